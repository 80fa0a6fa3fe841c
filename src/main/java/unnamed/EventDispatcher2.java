/*
 * Process-wide fan-out of reporting calls to two ReportCallback2 listeners, a RequestRateLimiter
 * and a FrequencyCapFilter, both created in the constructor. Custom events, errors and
 * configuration go to both listeners, while a request stops at the first listener that returns a
 * positive value. getInstance lazily creates the shared instance with double-checked locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher2 {
    private static volatile EventDispatcher2 instance;
    /**
     * Fixed at construction in this order, so dispatchRequest consults the rate limiter before the
     * frequency cap.
     */
    private ArrayList<ReportCallback2> listeners = new ArrayList();

    public EventDispatcher2() {
        listeners.add(new RequestRateLimiter());
        listeners.add(new FrequencyCapFilter());
    }


    public void dispatchEvent(String a, String b, String c, int d, String e) {
        for (ReportCallback2 l : listeners) {
            l.reportCustom(a, b, c, d, e);
        }
    }

    /**
     * Each listener receives only its own settings: triggerCount and retryInterval go to the rate
     * limiter, and sampleRate and whiteList go to the frequency filter.
     */
    public void dispatchConfig(int triggerCount,int retryInterval,int sampleRate,List<String> whiteList){
        for (ReportCallback2 l : listeners) {
            if(l instanceof RequestRateLimiter){
                ((RequestRateLimiter)l).configure(triggerCount,retryInterval);
            }else if(l instanceof FrequencyCapFilter){
                ((FrequencyCapFilter)l).configure(sampleRate,whiteList);
            }
        }
    }

    /**
     * Forwards to each listener's reportError.
     */
    public void dispatchClick(String a, String b, String c) {
        for (ReportCallback2 l : listeners) {
            l.reportError(a, b, c);
        }
    }

    public static EventDispatcher2  getInstance() {
        // Reads the volatile field once into a local so the common path costs a single volatile
        // read; the second check under the lock stops two threads from each creating an instance.
        EventDispatcher2 local = instance;
        if (local == null) {
            synchronized (EventDispatcher2.class) {
                local = instance;
                if (local == null) {
                    instance = local = new EventDispatcher2();
                }
            }
        }
        return local;
    }

    /**
     * Returns the first positive result. If the rate limiter returns 3, the frequency filter is
     * never asked; zero or negative results fall through, and 0 is returned when neither listener
     * is positive.
     */
    public int dispatchRequest(String a, String b, String c, boolean d, boolean e) {
        for (ReportCallback2 l : listeners) {
            int r = l.reportEvent(a, b, c, d, e);
            if (r > 0) return r;
        }
        return 0;
    }

    public void logEvent(String tag, String body) {
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, body);
    }
}
