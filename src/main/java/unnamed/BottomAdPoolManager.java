/*
 * Keeps a pool of preloaded bottom ads filled up to a minimum count for each ad position type, as
 * given by a BottomAdPoolConfig. A config comes in through setPoolConfig or setHighEcpmConfig, and
 * each also rebuilds the set of position types to watch. refresh, or loadPool directly, flattens
 * the config's success and error items into one working list, and loadList and loadNextItem take
 * items from its head one at a time. The next item starts from the ad load callback, so loads run
 * one after another. When the list is empty, checkAndLoad checks whether any type is still short
 * and, through handleFailure, schedules a 30-second retry until maxCacheCount failures in a row
 * are reached; the processing and delayed flags make loadPool refuse to start while a walk or a
 * retry is pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.BottomAdPoolConfigItem;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {

    /**
     * Public lower bound for the pool; it is also the starting value of maxCacheCount, so the
     * failure limit in handleFailure is never below 2.
     */
    public static final int MIN_CACHE_COUNT = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Retry delay of 30,000 ms that handleFailure passes to delayReload; delayReload's log divides
     * it by 1000, giving 30.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;
    private static final int DEFAULT_CACHE_COUNT = 2;
    /**
     * Eager singleton built when the class loads; the constructor is private, so getInstance is
     * the way other code reaches the shared state below.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Set to true by delayReload when a retry is posted and cleared by onDelayFinished; while it
     * is true, loadPool returns without loading.
     */
    private boolean delayed = false;
    /**
     * Count of walks in a row that ended with some type still below its minimum; reset to 0 when
     * every type is filled or when the count reaches maxCacheCount.
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);

    /**
     * Position types taken only from the config's success items and rebuilt on every config
     * change; checkAndLoad loops over these, so error-only types are never checked for shortage.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Current config; it stays null until one of the setters gets a non-null argument, and
     * loadPool does nothing while it is null.
     */
    private BottomAdPoolConfig poolConfig;
    // loads in flight per position type
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * Guards loadCounts: isLoadLimitReached reads under the read lock, and incrementCount and
     * decrementLoadCount write under the write lock, because ad callbacks may change counts while
     * a walk reads them.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Failure limit for handleFailure; setHighEcpmConfig can only raise it and setPoolConfig
     * leaves it alone, so a later config with smaller minimums keeps the larger limit.
     */
    private int maxCacheCount = MIN_CACHE_COUNT;
    /**
     * True from the moment loadList gets a non-empty list until loadList is called again with an
     * empty one, so a second loadPool cannot start a parallel walk over the same counts.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }

    /**
     * Builds a fresh BottomAdPoolConfig from the bean's success and error lists, replaces
     * poolConfig with it, rebuilds positionTypes and raises maxCacheCount. A null bean returns
     * early and leaves all state as it was.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs);
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Types must be rebuilt before the loop below, because the loop reads positionTypes to
        // size the failure limit.
        refreshPositionTypes(poolConfig);
        for (Integer type : positionTypes) {
            // Each watched type allows two more failures than its minimum. For example, a type
            // with minCacheAdCount 3 gives 5, and if maxCacheCount was 2 it becomes 5.
            int cacheCount = getMinCacheCount(type) + 2;
            maxCacheCount = Math.max(maxCacheCount, cacheCount);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs the given config as it is and rebuilds positionTypes; unlike setHighEcpmConfig it
     * does not touch maxCacheCount. A null argument is ignored.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.poolConfig = config;
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point of a walk. It stops early, in this order, when there is no config, when a walk
     * is already running, or when a retry is pending; otherwise it loads the flattened item list.
     */
    public void loadPool() {
        long start = System.currentTimeMillis();
        if (poolConfig == null) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isProcessing()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isDelayed()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // buildItemList returns a new list on every call, so the removals loadNextItem makes never
        // reach the config's own lists.
        List<BottomAdPoolConfigItem> items = buildItemList(poolConfig);
        if (!items.isEmpty()) {
            loadList(items);
        } else {
            // With no items at all, processing stays false and no retry is scheduled, so nothing
            // more happens until loadPool or refresh is called again.
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the cached high-eCPM config has expired, fetches it first and then runs loadPool;
     * otherwise it runs loadPool at once. The callback runs loadPool whether the fetch succeeds or
     * fails, so the walk always follows.
     */
    public void refresh() {
        long start = System.currentTimeMillis();
        boolean canLoadHighEcpm = canLoadHighEcpm();
        if (canLoadHighEcpm) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmAdCache.getInstance().fetchConfig(new ResultCallback4() {
                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    handleItems((List) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016451L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Reached from onSuccess with the fetch result; it starts the pool walk through
                // loadPool.
                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long callbackStart = System.currentTimeMillis();
                    loadPool();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016451L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long callbackStart = System.currentTimeMillis();
                    loadPool();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016451L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadPool();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread when the posted retry fires. delayed must be cleared before refresh,
     * because loadPool refuses to run while it is true; in the other order the retry would load
     * nothing.
     */
    private void onDelayFinished() {
        long start = System.currentTimeMillis();
        delayed = false;
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when HighEcpmAdCache reports the locally cached high-eCPM config as expired,
     * which tells refresh to fetch a new one first.
     */
    private boolean canLoadHighEcpm() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = AdConfigCache3.loadHighEcpmConfig();
        boolean expired = HighEcpmAdCache.getInstance().isConfigExpired(configBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Returns the single instance built in the static field; no lazy creation or locking is
     * needed.
     */
    public static BottomAdPoolManager getInstance() {
        long start = System.currentTimeMillis();
        BottomAdPoolManager instance = INSTANCE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private boolean isProcessing() {
        long start = System.currentTimeMillis();
        boolean value = processing.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A type needs loading when its cached count is below its minimum. For example, a cached count
     * of 1 with a minimum of 2 gives true, while a type whose minimum is 0 (error-only or unknown)
     * gives false for any count of 0 or more.
     */
    private boolean shouldLoad(int type) {
        long start = System.currentTimeMillis();
        int cacheCount = getCacheCount(type);
        int minCount = getMinCacheCount(type);
        boolean canLoad = cacheCount < minCount;
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheCount
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minCount
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + canLoad);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Success items go first and error items after them, and the walk follows this order. Either
     * list may be null or empty and is then skipped.
     */
    private List<BottomAdPoolConfigItem> buildItemList(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfigItem> items = new LinkedList<>();
        List<SuccessPositionConfigItem> successItems = config.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * An empty or null list ends the walk: processing is cleared and checkAndLoad decides whether
     * to retry. A non-empty list marks the walk as running and handles its head item.
     */
    private void loadList(List<BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        if (items == null || items.isEmpty()) {
            processing.set(false);
            LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // processing must be false before this call, because a retry can lead back into
            // loadPool, which refuses to run while processing is set.
            checkAndLoad();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        processing.set(true);
        loadNextItem(items);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks every watched type, without stopping at the first short one, so that shouldLoad logs
     * each; one short type is enough to count the walk as a failure.
     */
    private void checkAndLoad() {
        long start = System.currentTimeMillis();
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean outOfData = false;
        for (Integer type : positionTypes) {
            if (shouldLoad(type)) {
                outOfData = true;
            }
        }
        if (outOfData) {
            handleFailure();
        } else {
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every type has reached its minimum, so the failure streak starts over and no retry
            // is scheduled.
            failureCount.set(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the head of the working list. An item whose type is already filled, or whose type
     * already has as many loads in flight as its minimum, is dropped and the walk moves on at
     * once. Otherwise the in-flight count goes up and an ad load starts, and its callback carries
     * the walk on.
     */
    private void loadNextItem(List<BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfigItem item = items.get(0);
        int type = item.getAdPositionType();
        String poolId = item.getAdPoolId();
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        String typeKey = String.valueOf(type);
        boolean shouldLoad = shouldLoad(type);
        // isLoadLimitReached is only consulted when shouldLoad is true, because of the
        // short-circuit; the log message below shows which of the two reasons applied.
        if (!shouldLoad || isLoadLimitReached(typeKey, type)) {
            String msg = !shouldLoad
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            // The skipped item must leave the list before the recursive call, or loadList would
            // see the same head again and recurse without end. Each skipped item adds one loadList
            // and loadNextItem pair to the stack.
            items.remove(item);
            loadList(items);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The count goes up before the load starts, so a later item of the same type in this walk
        // sees the load as in flight, and the decrement in either callback always has a matching
        // increment.
        incrementCount(typeKey);
        TextHolder holder = new TextHolder(poolId);
        new AdLoadController2(AppBootstrap.getContext(), holder,
                new ViewStateHolder(), new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();
                // The in-flight count is released on success and on failure alike, so a failed
                // load does not keep blocking its type in isLoadLimitReached.
                decrementCountFor(BottomAdPoolManager.this, typeKey);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + type
                );
                // Resumes the walk from the ad callback; this is what makes the loads run one
                // after another rather than all at once.
                startLoad(BottomAdPoolManager.this, items);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016451L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(error);
                decrementCountFor(BottomAdPoolManager.this, typeKey);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + type
                );
                // A failed load still moves the walk on; whether the type is still short is
                // decided later by checkAndLoad.
                startLoad(BottomAdPoolManager.this, items);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016451L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).load(new BottomAdPoolItemHolder(item));
        // The working list is shared with the callbacks above, which resume from its head, so this
        // removal is what moves them on to the next item.
        items.remove(item);
        LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the anonymous listener uses to reach the private decrementLoadCount on the
     * given manager.
     */
    public static void decrementCountFor(BottomAdPoolManager manager, String typeKey) {
        long start = System.currentTimeMillis();
        manager.decrementLoadCount(typeKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the anonymous listener uses to reach the private loadList and continue the
     * walk on the same shared list.
     */
    public static void startLoad(BottomAdPoolManager manager, List items1) {
        long start = System.currentTimeMillis();
        manager.loadList(items1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts one more failed walk. Below the limit it posts a retry; at the limit it logs, resets
     * the streak and posts nothing. For example, with maxCacheCount 2 the first failure schedules
     * a retry, and the second resets to 0 and the pool waits for an outside refresh or loadPool.
     */
    private void handleFailure() {
        long start = System.currentTimeMillis();
        int fails = failureCount.incrementAndGet();
        if (fails >= maxCacheCount) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            failureCount.set(0);
        } else {
            delayReload(RETRY_DELAY_MS);
            LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + fails + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheCount);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the value that AdLoaderPool's default builder returns for the type's string key, with
     * false as the second argument, and uses it as the number of ads already cached for that type.
     */
    private int getCacheCount(int type) {
        long start = System.currentTimeMillis();
        int count = AdLoaderPool.getDefaultBuilder().getLoaderIndex(String.valueOf(type), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * The first success item with a matching type wins and gives its minCacheAdCount. Otherwise, a
     * matching error item logs its error message and gives 0. With no match, or with no config at
     * all, the result is also 0. A type that appears in both lists therefore uses the success
     * value.
     */
    private int getMinCacheCount(int type) {
        long start = System.currentTimeMillis();
        if (poolConfig != null) {
            List<SuccessPositionConfigItem> successItems = poolConfig.poolConfigs;
            if (successItems != null) {
                for (SuccessPositionConfigItem item : successItems) {
                    if (type == item.getAdPositionType()) {
                        int minCacheAdCount = item.minCacheAdCount;
                        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + minCacheAdCount);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016452L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return minCacheAdCount;
                    }
                }
            }
        }
        if (poolConfig != null) {
            List<ErrorPositionConfigItem> errorItems = poolConfig.errorPoolConfigs;
            if (errorItems != null) {
                for (ErrorPositionConfigItem item : errorItems) {
                    if (type == item.getAdPositionType()) {
                        LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.getAdPoolId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.errorMsg
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016452L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Plain read of the delayed flag for loadPool's guard.
     */
    private boolean isDelayed() {
        long start = System.currentTimeMillis();
        boolean value = delayed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Marks a retry as pending before posting it, so any loadPool call in between returns early.
     * After the given delay the main thread calls onDelayFinished, which clears the flag and runs
     * refresh.
     */
    private void delayReload(long delay) {
        long start = System.currentTimeMillis();
        delayed = true;
        ThreadDispatcher.postMainDelayed(() -> {
            onDelayFinished();
        }, delay);
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + delay / 1000
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the number of loads in flight for the type, counted as 0 if it has none, has
     * reached the type's minimum. For example, a minimum of 2 with 2 loads in flight gives true.
     * The minimum is read while the read lock is held.
     */
    private boolean isLoadLimitReached(String typeKey, int type) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            int count = loadCounts.getOrDefault(typeKey, 0);
            int minCount = getMinCacheCount(type);
            return count >= minCount;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears the set and refills it from the success items only. A null success list leaves the
     * set empty, so checkAndLoad then counts every walk as filled.
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<SuccessPositionConfigItem> successItems = config.poolConfigs;
        positionTypes.clear();
        if (successItems != null) {
            for (PositionConfigBean item : successItems) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether an ad source may serve an item, using the base pool list from the cached
     * source stats. It answers true when the item, the stats or the list is missing or empty, and
     * when no entry matches the item's type. Only the first entry whose adType matches is used.
     */
    public boolean isAdAllowed(String sourceCode, PositionConfigBean item) {
        long start = System.currentTimeMillis();
        AdConfig4 adConfig = AdConfigCache3.loadSourceStats();
        if (item == null || adConfig == null || adConfig.basePoolConfigList == null
                || adConfig.basePoolConfigList.size() == 0) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Builds a dump of every base pool entry's type and position ids, only in debug builds.
        if (AppBootstrap.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig4.PoolConfig p : adConfig.basePoolConfigList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(p.adType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (p.positionIds != null) {
                    for (String positionId : p.positionIds) {
                        builder.append(positionId);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugAll(TAG, builder.toString());
        }
        int type = item.getAdPositionType();
        for (AdConfig4.PoolConfig basePoolConfig : adConfig.basePoolConfigList) {
            if (type != basePoolConfig.adType) {
                continue;
            }
            // An entry with no position ids does not restrict its type, so every source is
            // allowed.
            if (basePoolConfig.positionIds == null || basePoolConfig.positionIds.isEmpty()) {
                LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016452L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The listed ids are sources to exclude. For example, an entry for type 3 listing a
            // and b gives false for source a and true for source c.
            boolean contains = basePoolConfig.positionIds.contains(sourceCode);
            boolean result = !contains;
            LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        LogUtil.debugAll(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Lowers the in-flight count by one, but never below 0. This is only reached from a load
     * callback, after incrementCount has already stored a value under the same key.
     */
    private void decrementLoadCount(String typeKey) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int newCount = Math.max(0, loadCounts.get(typeKey) - 1);
            loadCounts.put(typeKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The first load for a key starts from the default of 0 and stores 1; the write lock keeps the
     * read and the store together against a callback's decrement.
     */
    private void incrementCount(String typeKey) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int count = loadCounts.getOrDefault(typeKey, 0);
            int newCount = count + 1;
            loadCounts.put(typeKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
