/*
 * Static entry points that forward each call unchanged to the EventDispatcher2 singleton, so
 * callers need no dispatcher reference. Each method also prints its elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

public class SdkFacade {
    public static void reportEvent(String category, String action, String label, int value, String payload) {
        long _methodStart = System.currentTimeMillis();
        // All five arguments go to dispatchEvent in the same order.
        EventDispatcher2.getInstance().dispatchEvent(category, action, label, value, payload);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016413L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void uploadEvents(int startId, int flags, int maxRetry, List<String> extra) {
        long _methodStart = System.currentTimeMillis();
        // Forwards to dispatchConfig with all four arguments in the same order, including the list
        // reference.
        EventDispatcher2.getInstance().dispatchConfig(startId, flags, maxRetry, extra);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016413L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logEvent(String token, String tag, String extra) {
        long _methodStart = System.currentTimeMillis();
        // Forwards to dispatchClick, passing the three strings through as given.
        EventDispatcher2.getInstance().dispatchClick(token, tag, extra);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016413L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int checkStatus(String nodeId, String side, String userTag, boolean broadcast, boolean fallback) {
        long _methodStart = System.currentTimeMillis();
        // The int returned by dispatchRequest is passed back as is, and both boolean flags are
        // forwarded without interpretation here.
        int _ret = EventDispatcher2.getInstance().dispatchRequest(nodeId, side, userTag, broadcast, fallback);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016413L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _ret;
    }
}
