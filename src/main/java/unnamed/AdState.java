/*
 * Mutable holder for one ad request's status, retry counters, error details, cached readiness and
 * display content (title, image URLs), plus the listener to notify. isReady() is the only logic: a
 * cached result, when present, decides readiness; otherwise the enabled flag does.
 */
package unnamed;

import java.util.List;

public class AdState {

    /**
     * Defaults to one allowed retry; compared by callers against retryCount, which starts at zero.
     */
    public int maxRetries = 1;
    public long startTime;

    /**
     * Fields in an interface are implicitly static and final, so these codes are shared constants,
     * not per-instance state.
     */
    public  interface StatusCodes {

        public int SUCCESS = 200;
        public int FAILURE = -2;

        public int SERVER_ERROR = 500;

        public int UNKNOWN = -1;

    }

    public boolean enabled = true;
    public int errorCode;
    public String errorMessage;
    public boolean expired = false;
    public int retryCount = 0;
    public boolean cacheEnabled;
    /**
     * Boxed so null can mean no cached result, which makes isReady() fall back to enabled.
     */
    public Boolean cachedResult;
    public List<String> imageUrls;
    public String title;

    public AdEventListener2 callback;

    // A cached result takes precedence over the enabled flag.
    public boolean isReady() {
        final long start = System.currentTimeMillis();
        // Unboxing happens only after the null check, so a missing cache never throws here.
        if (cachedResult != null) {
            boolean result = cachedResult;
            final long elapsed = System.currentTimeMillis() - start;
            // Prints only when the measured duration exceeds the fixed threshold; the returned
            // value is unaffected either way.
            if (elapsed > 1708420016551L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        boolean result = enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016551L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
