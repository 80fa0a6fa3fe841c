/*
 * Contract for writing named events that carry a JSON payload, and for flushing them.
 */
package unnamed;

import org.json.JSONObject;

public interface EventWriter {
   void write(String name, JSONObject data);

   void flush();
}
