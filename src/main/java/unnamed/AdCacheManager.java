/*
 * Keeps a process-wide cache of ad loaders keyed by the id from TextHolder.getText(), each stamped
 * with its load time so that entries older than the configured duration count as stale. doLoad
 * returns early for ids that are cached and fresh or already loading, queues the request once five
 * loads are active, and otherwise starts an AdLoadController2 and marks the holder active. When a
 * load succeeds or fails, the listener frees that active slot, starts the next queued request on
 * the current top activity, and may run a pass that reloads stale entries. Callers read cached
 * loaders with getLoader, or remove them with takeLoader or removeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理器，支持并发广告加载控制、自动补加载、过期刷新和缓存管理。
 */
public class AdCacheManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cap on loads in flight, compared with the size of activeRequests in doLoad; with five
     * active, a sixth request goes to pendingRequests instead of starting.
     */
    private static final int MAX_ACTIVE_ADS = 5;

    // 默认缓存时间为 45 分钟
    private static long cacheDurationMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Time of the last refreshExpired pass; it starts at 0, so the first pass only needs the
     * active set and the queue to be empty.
     */
    private volatile long lastRefreshTime;

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static AdCacheManager instance;

    /**
     * Cached loader per ad id; loadTimes holds the millisecond timestamp of the same load, and
     * isStale treats a missing timestamp as stale.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Loads in flight; add, remove and scan go through the lock, and entries are matched by
     * getText(), so two holders with the same id count as one load.
     */
    private volatile Set<TextHolder> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * FIFO of requests that hit the cap; the queue is unbounded, so add always succeeds, and one
     * entry is drained per finished load.
     */
    private Queue<TextHolder> pendingRequests = new LinkedBlockingQueue<>();

    private AdCacheManager() {
        // 私有构造
    }

    public static AdCacheManager getInstance() {
        // The start time and elapsed-time check wrapped around each method body print a message
        // only above a fixed threshold and do not change any result.
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdCacheManager.class) {
                    if (instance == null) {
                        instance = new AdCacheManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置缓存广告失效的时间（分钟）。
     *
     * @param minutes 缓存时长
     */
    public void setCacheDuration(int minutes) {
        long startTime = System.currentTimeMillis();
        // Takes effect at once for entries already cached and for the refresh interval, e.g. 10
        // gives 600,000 ms; 0 or a negative value makes every entry stale on the next check, since
        // the age comparison uses >=.
        cacheDurationMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定广告是否缓存已过期。
     *
     * @param id 广告ID
     * @return true 表示已过期
     */
    private boolean isStale(String id) {
        long startTime = System.currentTimeMillis();
        Long ts = loadTimes.get(id);
        // Example: loaded at 1,000,000 ms with the default 2,700,000 ms duration, the entry is
        // stale from 3,700,000 ms on, because the age at that moment equals the duration.
        boolean stale = ts == null || System.currentTimeMillis() - ts >= cacheDurationMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stale;
    }

    /**
     * 刷新过期广告，并尝试补加载。
     */
    private void refreshExpired() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Runs only when a full duration has passed since the last pass and nothing is loading or
        // queued, so the reloads below start on an idle pipeline.
        if (now - lastRefreshTime >= cacheDurationMillis && activeRequests.size() == 0 && pendingRequests.size() == 0) {
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the reloads start, so a refreshExpired call reached while they run finds
            // the interval not yet elapsed.
            lastRefreshTime = now;
            for (String id : loaders.keySet()) {
                if (loaders.get(id) == null || isStale(id)) {
                    // Without a top activity the stale entries are left for a later pass;
                    // otherwise the reload goes through preload, so doLoad's duplicate and cap
                    // checks still apply, and the old entry stays in loaders until onAdLoaded
                    // replaces it.
                    Activity activity = AppBootstrap.getTopActivity();
                    if (activity != null) {
                        AdLoader l = loaders.get(id);
                        if (l != null) {
                            preload(activity, l.getTextHolder());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加一个广告请求到待加载队列。
     *
     * @param holder 广告 TextHolder
     */
    private void enqueue(TextHolder holder) {
        long startTime = System.currentTimeMillis();
        pendingRequests.add(holder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断一个广告是否已在加载中。
     *
     * @param holder 广告 TextHolder
     * @return true 表示正在加载
     */
    private boolean hasActiveRequest(TextHolder holder) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextHolder active : activeRequests) {
                // Matching is by id text, not by holder identity, so a new TextHolder for an id
                // already loading is seen as a duplicate.
                if (active.getText().equals(holder.getText())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加入一个活跃加载请求。
     *
     * @param holder 广告 TextHolder
     */
    private void addActive(TextHolder holder) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(holder);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除一个已完成或失败的加载请求。
     *
     * @param id 广告ID
     */
    private void removeActive(String id) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from the
            // HashSet while iterating it would throw ConcurrentModificationException; every holder
            // with that id is removed.
            List<TextHolder> toRemove = new ArrayList<>();
            for (TextHolder active : activeRequests) {
                if (active.getText().equals(id)) {
                    toRemove.add(active);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 实际执行广告加载逻辑。
     *
     * @param activity   上下文
     * @param holder     广告 TextHolder
     * @param showNow    加载状态中的 active 标志
     */
    public void doLoad(Activity activity, TextHolder holder, boolean showNow) {
        long startTime = System.currentTimeMillis();
        // Without a usable activity the request is dropped, not queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String id = holder.getText();

        // A fresh cached loader ends the call; a stale one falls through and is reloaded.
        if (loaders.get(id) != null && !isStale(id)) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An in-flight load for the same id ends the call, so one id never has two loads at once.
        if (hasActiveRequest(holder)) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The queued holder later goes back through preload and doLoad, so the cache and duplicate
        // checks run again before it loads.
        if (activeRequests.size() >= MAX_ACTIVE_ADS) {
            enqueue(holder);
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        // The state is marked ready, and its active flag comes from showNow; preload always passes
        // false.
        ViewStateHolder state = new ViewStateHolder();
        state.setReady(true);
        state.setActive(showNow);

        AdLoadController2 controller = new AdLoadController2(activity, holder, state);

        controller.setAdListener(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLoader loader = controller.getLoader();
                if (loader != null) {
                    // The controller's cache loader is stored with a fresh timestamp; removeActive
                    // runs before loadNextPending so the freed slot counts against the cap when
                    // the next request is checked.
                    loaders.put(id, loader.getCacheLoader());
                    loadTimes.put(id, System.currentTimeMillis());
                    LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    removeActive(id);
                    loadNextPending();
                    refreshExpired();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016296L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long callbackStart = System.currentTimeMillis();
                // On failure nothing is cached, but the slot is still freed and the queue
                // advanced, so one failed id does not stall the requests waiting behind it.
                removeActive(id);
                loadNextPending();
                LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                refreshExpired();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016296L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        // The holder is marked active after the listener is set and before start, so a callback
        // fired while start runs finds the entry to remove.
        addActive(holder);
        controller.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发一个缓存加载。
     *
     * @param activity 上下文
     * @param holder   广告 TextHolder
     */
    public void preload(Activity activity, TextHolder holder) {
        long startTime = System.currentTimeMillis();
        // Same as doLoad with showNow false.
        doLoad(activity, holder, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 批量预加载多个广告位。
     *
     * @param activity 上下文
     * @param adIds    广告ID列表
     */
    public void preloadAll(Activity activity, List<String> adIds) {
        long startTime = System.currentTimeMillis();
        // A null or empty list does nothing; ids after the fifth concurrent load go to the queue.
        if (adIds != null && !adIds.isEmpty()) {
            for (String id : adIds) {
                preload(activity, new TextHolder(id));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试获取一个缓存的广告控制器（含过期判断）。
     *
     * @param id 广告ID
     * @return AdLoader 或 null
     */
    public AdLoader getLoader(String id) {
        long startTime = System.currentTimeMillis();
        // A stale entry is returned as null but stays in the map.
        AdLoader loader = loaders.get(id);
        if (loader != null && !isStale(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 取出并移除一个广告控制器。
     *
     * @param id 广告ID
     * @return AdLoader 或 null
     */
    public AdLoader takeLoader(String id) {
        long startTime = System.currentTimeMillis();
        if (id == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only a fresh entry is removed and returned; a stale one stays cached and null is
        // returned.
        if (getLoader(id) != null) {
            AdLoader loader = loaders.remove(id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 从缓存中移除指定的广告控制器。
     *
     * @param id     广告ID
     * @param loader 对应的 AdLoader
     */
    public void removeLoader(String id, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Compares by reference, so the entry is removed only if the map still holds this exact
        // loader, not one stored later for the same id.
        if (loaders.get(id) == loader) {
            loaders.remove(id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 一个广告加载结束后触发下一个待加载请求 */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        // Without a top activity the queue is not polled and the request waits for the next
        // finished load.
        Activity activity = AppBootstrap.getTopActivity();
        if (activity != null) {
            TextHolder p = pendingRequests.poll();
            // A polled holder with empty or null text is dropped and nothing is loaded in its
            // place.
            if (p != null && !TextUtils.isEmpty(p.getText())) {
                preload(activity, p);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
