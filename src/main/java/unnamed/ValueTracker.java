/*
 * Static helpers that each forward one value to the EventBus singleton, each through a different
 * post method; trackInt first wraps its int in a StringTypedResult.
 */
package unnamed;

public class ValueTracker {
    public static void trackObject(Object o) {
        long t = System.currentTimeMillis();
        // The object is passed to post as given.
        EventBus.getInstance().post(o);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708420016228L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void trackItem(Object item) {
        long t = System.currentTimeMillis();
        // Same pattern as trackObject, but through postItem.
        EventBus.getInstance().postItem(item);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708420016228L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void trackInt(int arg) {
        long t = System.currentTimeMillis();
        // A new StringTypedResult is built for each call before postResult.
        EventBus.getInstance().postResult(new StringTypedResult(arg));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708420016228L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
