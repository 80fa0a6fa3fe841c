/*
 * Starts or stops an ad cache monitor in response to config events delivered through the default
 * EventBus. register must run before any event can arrive, and unregister stops delivery. Between
 * them, each config event that carries a request-frequency section either creates, initializes and
 * starts a single monitor when its recycle status is 1, or stops, releases and drops the current
 * monitor for any other value. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheMonitorController {

    /**
     * Null whenever monitoring is off; a non-null value means init and start have already been
     * called on it.
     */
    private AdCacheMonitor monitor;

    public void register() {
        long startTime = System.currentTimeMillis();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void unregister() {
        long startTime = System.currentTimeMillis();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivered on the main thread, so the null checks and reassignment of monitor are not
     * interleaved with each other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigGate globalConfig2Event) {
        long startTime = System.currentTimeMillis();
        AdConfig4 data = globalConfig2Event.getConfig();
        // A missing config or a missing frequency section leaves the current monitor untouched,
        // whether it is running or not.
        if (data != null) {
            AdConfig4.AdReqFreqConfig adReqFreqConfig = data.adReqFreqConfig;
            if (adReqFreqConfig != null) {

                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // Repeated events with status 1 start nothing new, so at most one monitor
                    // exists at a time.
                    if (monitor == null) {
                        monitor = new AdCacheMonitor();
                        monitor.init();
                        monitor.start();
                    }
                } else {
                    if (monitor != null) {
                        // The monitor is stopped before it is released.
                        monitor.stop();
                        monitor.release();
                    }
                    // Cleared even when it was already null, so a later status of 1 builds a fresh
                    // monitor.
                    monitor = null;
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016524L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
