/*
 * Placeholder reporter: both methods ignore their arguments, sending and storing nothing, and only
 * run the timing check.
 */
package unnamed;

import android.content.Context;

public class StubReporter {

    public static String getPlaceholderTag(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns an empty string, never null, whatever context is passed.
        return "";
    }

    /**
     * The context and tag are both unused, so any value, null included, has no effect.
     */
    public static void reportPlaceholder(Context context, String tag) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420017279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
