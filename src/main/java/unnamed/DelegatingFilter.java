/*
 * Wraps another JsonFilter and forwards each accept call to it, rejecting everything when no next
 * filter was given. Each call is timed, and the time is printed only above a fixed threshold.
 */
package unnamed;

import java.io.PrintStream;

import org.json.JSONObject;

public class DelegatingFilter implements JsonFilter {
    private final JsonFilter next;

    public DelegatingFilter(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String cmd, JSONObject json) {
        long startTime = System.currentTimeMillis();
        JsonFilter jsonFilter = this.next;
        // Short-circuiting makes a null next return false without making any call.
        boolean result = jsonFilter != null && jsonFilter.accept(cmd, json);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016940L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
