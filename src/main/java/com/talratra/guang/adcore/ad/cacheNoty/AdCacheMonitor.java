/*
 * Runs a repeating check on its own HandlerThread: init builds the thread, handler and
 * AdCacheManager2 once, start posts tick, and tick calls refresh and reposts itself until stop
 * clears running. release stops, quits the thread and drops all three, so init must run again
 * before the next start.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import unnamed.AdCacheEntry;
import unnamed.AdCacheManager2;

/**
 * Watches the cached high-price ads that were never shown (on when the global config's
 * highPriceUnshowRecycleStatus is 1): every {@link #INTERVAL_MS} it collects them from the ad pools with
 * AdCacheManager2, which recycles the expired ones.
 */
public class AdCacheMonitor implements AdCacheManager2.RefreshListener {
    public static final long INTERVAL_MS = AdCacheManager2.MILLIS_PER_MINUTE;

    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager2 cacheManager;
    /**
     * Written on the caller's thread and read by tick on the monitor thread, hence volatile.
     */
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already dequeued when stop runs sees false here and does not repost itself.
            if (!running) {
                return;
            }
            cacheManager.refresh();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void init() {
        if (cacheManager == null) {
            cacheManager = new AdCacheManager2(this);
            thread = new HandlerThread("ad-cache-monitor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void start() {
        // Does nothing before init or while already running, so calling start twice still leaves a
        // single tick chain.
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.post(tick);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void release() {
        stop();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        cacheManager = null;
    }

    /** The unshown cached ads found by a check: the pools have recycled the expired ones, nothing else is done. */
    @Override
    public void onRefresh(HashMap<Integer, AdCacheEntry> result) {
    }
}
