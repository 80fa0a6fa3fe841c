/*
 * Overrides ServiceHolder's onEvent and discards the context, event name and JSON params it
 * receives; the method does nothing except measure its own elapsed time.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Event handler that ignores the events it receives
 */
public class ReportListener extends ServiceHolder {

    /**
     * Does not call the superclass version, so no event is forwarded or stored, whatever the
     * arguments hold.
     */
    @Override
    public void onEvent(Context context, String name, JSONObject params) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016943L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
