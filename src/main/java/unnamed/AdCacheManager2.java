/*
 * Gathers cached ad entries from two loader pools, runs each entry through a chain of filters, and
 * keeps at most one entry per ad position type, preferring the higher price. MergingSource asks
 * AltPoolSource first and PrimaryPoolSource second, then merges their per-type maps; every merged
 * result is logged through dumpCache. refresh() collects with release set, which drops entries
 * marked used, and hands the map to the RefreshListener. loadAd() collects without release and
 * reports the entry for one position type to a LoadCallback on the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告信息收集和管理类
 */
public class AdCacheManager2 {
    //region 变量
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    //endregion

    //region 常量
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 1 * 60 * 1000 = 60000 ms; ExpiryFilter multiplies its minute count by this after widening to
     * long.
     */
    public static final int MILLIS_PER_MINUTE = 1 * 60 * MILLIS_PER_SECOND;
    // 默认缓存时间（分钟）
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    //endregion

    //region 变量
    private final AdSource source;
    /**
     * Built once in the constructor as ValidityFilter wrapping PriceFilter wrapping ExpiryFilter;
     * each filter runs the wrapped one first, so the expiry test is decided before price and
     * validity.
     */
    private final AdFilter filter;
    /**
     * May be null; refresh() then still collects, which logs and, with release set, evicts used
     * entries, but reports nothing.
     */
    private final RefreshListener listener;
    //endregion

    //region 方法

    public static void dumpCache(HashMap<Integer,AdCacheEntry> result) {
        // Entry point used by MergingSource after every merge; it only logs, never changes the
        // map.
        long startMillis = System.currentTimeMillis();

        AdCacheManager2.logEntries(result);
        long endMillis = System.currentTimeMillis();
        long runTime = (endMillis - startMillis);
        if (runTime > 1708420016302L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line per entry that has a loader, or a single line when the map is empty;
     * entries whose value or loader is null are skipped.
     */
    private static void logEntries(HashMap<Integer,AdCacheEntry> entries ) {
        long startMillis = System.currentTimeMillis();

        if(entries.size() >0 ) {
            for(Integer k:entries.keySet()) {
                AdCacheEntry entry = entries.get(k);
                AdLoader loader = entry!=null?entry.loader:null;
                if(loader != null ) {
                    String logExt;
                    // The state label is picked in a fixed order: bidding wins over loading, and
                    // any loader that is neither gets the third label.
                    if(loader.isBidding()) {
                        logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if(loader.isLoading()) {
                        logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtil.debugAll(LOG_TAG,(StringDecoder.decode(new byte[]{},new byte[]{}))+logExt+StringDecoder.decode(new byte[]{},new byte[]{})+k+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getPrice());
                }
            }
        } else {
            LogUtil.debugAll(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long endMillis = System.currentTimeMillis();
        long runTime = (endMillis - startMillis);
        if (runTime > 1708420016302L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发起广告收集
    @WorkerThread
    public void refresh() {
        // Collects with release = true, so entries flagged used are merged, then removed from the
        // result before the listener sees it.
        long startMillis = System.currentTimeMillis();

        HashMap<Integer, AdCacheEntry> result = this.source.collect(this.filter, true);
        if ( this.listener != null ) {
            // MergingSource never returns null, but the null guard keeps the listener contract
            // (non-null map) if the source is swapped.
            if (result == null) {
                result = new HashMap<>();
            }
            this.listener.onRefresh(result);
        }
        long endMillis = System.currentTimeMillis();
        long runTime = (endMillis - startMillis);
        if (runTime > 1708420016302L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取可用的广告源
    @WorkerThread
    public void loadAd(final int positionType , final LoadCallback loadCallback) {
        // Runs the collection on the calling worker thread, then hands the answer to the main
        // thread; the callback is called exactly once, with null or with a RetryConfig.
        long startMillis = System.currentTimeMillis();

        // release = false here: used entries are not evicted, and on equal prices the newer load
        // wins in MergingSource.mergeEntry.
        HashMap<Integer,AdCacheEntry> eligibleSrouces = this.source.collect(this.filter, false);
        // The map is keyed by loader position type, so this lookup returns the single best entry
        // kept for that type.
        AdCacheEntry entry = eligibleSrouces.get(positionType);
        if ( entry == null ) {
            LogUtil.debugAll(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
            // No cached entry for this type: the callback still runs on the main thread and gets
            // null.
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long startMillis = System.currentTimeMillis();

                    loadCallback.onLoaded(null);
                    long endMillis = System.currentTimeMillis();
                    long runTime = (endMillis - startMillis);
                    if (runTime > 1708420016302L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long startMillis = System.currentTimeMillis();

                    // Copies the type, price and remaining time out of the entry when the
                    // main-thread task runs, not when loadAd() collected it.
                    loadCallback.onLoaded(new RetryConfig(entry.loader.getPositionType(), entry.loader.getPrice(), entry.getRemainingTime()));
                    long endMillis = System.currentTimeMillis();
                    long runTime = (endMillis - startMillis);
                    if (runTime > 1708420016302L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endMillis = System.currentTimeMillis();
        long runTime = (endMillis - startMillis);
        if (runTime > 1708420016302L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //endregion
    public AdCacheManager2(RefreshListener listener) {

        this.listener = listener;
        // Chain order matters for logging and cost: accept() on ValidityFilter calls PriceFilter,
        // which calls ExpiryFilter (whose next is null) before any of them applies its own test.
        this.filter = new AdCacheManager2.ValidityFilter(new AdCacheManager2.PriceFilter(new AdCacheManager2.ExpiryFilter(null)));
        // Source order decides ties: AltPoolSource results are merged first, so with release set
        // an equal-priced PrimaryPoolSource entry does not replace them.
        this.source = new AdCacheManager2.MergingSource(new AdCacheManager2.AltPoolSource(), new AdCacheManager2.PrimaryPoolSource());
    }

    /** Told the cached ads found by refresh(), by ad position type. */
    public interface RefreshListener {
        /**
         * Keys are loader position types; the map has at most one entry per type and may be empty.
         */
        void onRefresh(HashMap<Integer, AdCacheEntry> result);
    }

    /** Told what cached ad loadAd() found for a position type (null when none). */
    public interface LoadCallback {
        void onLoaded(RetryConfig config);
    }

    public static interface AdSource {
        /**
         * Returns a map from position type to chosen entry; release set means entries flagged used
         * are handled for removal by the merging source.
         */
        HashMap<Integer,AdCacheEntry> collect(AdCacheManager2.AdFilter filter, boolean release);
    }
    public static interface AdFilter {
        /**
         * Returns true when the entry should be kept in the collected result.
         */
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Combines several sources into one map, resolving collisions on the same position type by
     * price and then by release mode.
     */
    public static final class MergingSource implements AdCacheManager2.AdSource {
        private final List<AdSource> sources;
        private MergingSource(AdSource... sources) {
            // The varargs array backs the fixed-size list, so the set of sources cannot change
            // after construction.
            this.sources = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer,AdCacheEntry> collect(AdCacheManager2.AdFilter filter, boolean release) {
            long startMillis = System.currentTimeMillis();

            // A fresh map per call; sources' own maps are read but never modified.
            HashMap<Integer,AdCacheEntry> merged = new HashMap<>();
            for ( AdCacheManager2.AdSource source : this.sources ) {
                HashMap<Integer,AdCacheEntry> collected = source.collect(filter, release);
                if ( collected != null ) {
                    for (Map.Entry<Integer,AdCacheEntry> entry : collected.entrySet() ) {
                        // A source returning null is skipped; each of its entries is merged one at
                        // a time, so later sources can only win by the rules in mergeEntry.
                        mergeEntry(merged, entry.getKey(), entry.getValue(), release);
                    }
                }
            }
            // Eviction runs after all sources are merged, so a used flag set during a tie is seen
            // before removal.
            if ( release ) {
                evictFlagged(merged);
            }
            AdCacheManager2.dumpCache(merged);
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016301L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return merged;
        }

        /**
         * Puts the source entry when the key is absent. Otherwise prices decide: e.g. existing
         * 30.0 and source 45.0 gives compare 1, so the source replaces it; source 20.0 gives -1
         * and the existing entry stays. A missing existing loader counts as price 0.0.
         */
        private void mergeEntry(HashMap<Integer,AdCacheEntry> target, Integer key, AdCacheEntry sourceEntry, boolean release) {
            long startMillis = System.currentTimeMillis();

            if ( !target.containsKey(key) ) {
                target.put(key, sourceEntry);
            } else {
                AdCacheEntry entry = target.get(key);
                double entryEcpm = entry!=null && entry.loader!=null?entry.loader.getPrice():0.0;
                int result = Double.compare(sourceEntry.loader.getPrice(), entryEcpm);
                if ( result > 0 ) {
                    target.put(key, sourceEntry);
                } else if(result == 0) {
                    // Equal price with release: the existing entry stays but inherits a used flag
                    // from either side, so evictFlagged removes the type even if only the losing
                    // copy was used.
                    if (release) {
                        if(entry.getUsed() || sourceEntry.getUsed()) {
                            entry.setUsed(true);
                        }
                    } else {
                        // Equal price without release: the entry with the later load time replaces
                        // the earlier one; on equal load times the existing entry stays.
                        if(entry.getLoadTime() < sourceEntry.getLoadTime()) {
                            target.put(key, sourceEntry);
                        }
                    }
                }
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016301L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry flagged used and logs each removal; a null or empty map is left
         * alone.
         */
        private void evictFlagged(HashMap<Integer,AdCacheEntry> target) {
            long startMillis = System.currentTimeMillis();

            if ( target != null && target.size() > 0 ) {
                // Keys are gathered first and removed afterwards, because removing while iterating
                // entrySet would throw ConcurrentModificationException.
                List<Integer> deleteList = new ArrayList<>();
                for ( Map.Entry<Integer,AdCacheEntry> entry : target.entrySet() ) {
                    if ( entry.getValue().getUsed() ) {
                        deleteList.add(entry.getKey());
                    }
                }
                if ( deleteList.size() > 0 ) {
                    for ( Integer key : deleteList ) {
                        AdCacheEntry entry = target.remove(key);
                        if (entry != null) {
                            AdLoader loader = entry.loader;

                            String logExt;
                            if (loader.isBidding()) {
                                logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (loader.isLoading()) {
                                logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                logExt = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logExt + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016301L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Reads the loader pool returned by AdLoaderPool.getRequestType() and picks at most one
     * accepted entry from each of its sorted sets.
     */
    public static final class AltPoolSource implements AdCacheManager2.AdSource {
        private AltPoolSource() {}

        @Override
        public HashMap<Integer,AdCacheEntry> collect(AdCacheManager2.AdFilter filter, boolean release) {
            long startMillis = System.currentTimeMillis();

            // Each element is one sorted set of entries; an empty collection only logs and yields
            // an empty map.
            Collection<? extends SortedSet<AdCacheEntry>> loaderSets = AdLoaderPool.getRequestType().getAllSets();
            if ( loaderSets.size() == 0 ) {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer,AdCacheEntry> entries = new HashMap<>();
            for (SortedSet<AdCacheEntry> adCacheEntries : loaderSets) {
                for (AdCacheEntry entry : adCacheEntries) {
                    // Only the first entry that passes the filter in each set is used; the break
                    // below stops the scan of that set whether or not it was stored.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionType = loader.getPositionType();
                        // With release, a used entry overwrites any entry another set already
                        // placed for the same position type, so it reaches MergingSource and can
                        // be evicted.
                        if (release && entry.getUsed() ) {
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            entries.put(positionType, entry);
                            break;
                        }
                        // Otherwise the first set to supply a type keeps it; later sets with the
                        // same type are ignored.
                        if (entries.get(positionType) == null) {
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            entries.put(positionType, entry);
                        }
                        break;
                    }
                }
            }

            // Logs the chosen entries per type, or one line when nothing was accepted.
            if (entries.size() > 0) {
                for (Integer key:entries.keySet()) {
                    AdCacheEntry entry = entries.get(key);
                    AdLoader loader = entry!=null?entry.loader:null;
                    if (loader != null) {
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016301L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entries;
        }
    }
    /**
     * Same selection rules as AltPoolSource, but reads the pool returned by
     * AdLoaderPool.getDefaultPlacement().
     */
    public static final class PrimaryPoolSource implements AdCacheManager2.AdSource {
        private PrimaryPoolSource() {}

        @Override
        public HashMap<Integer,AdCacheEntry> collect(AdCacheManager2.AdFilter filter, boolean release) {
            long startMillis = System.currentTimeMillis();

            // An empty collection only logs; the loop below then does nothing and an empty map is
            // returned.
            Collection<? extends SortedSet<AdCacheEntry>> loaderSets = AdLoaderPool.getDefaultPlacement().getAllSets();
            if ( loaderSets.size() == 0 ) {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer,AdCacheEntry> entries = new HashMap<>();
            for (SortedSet<AdCacheEntry> adCacheEntries : loaderSets) {
                // Iteration follows the set's sort order, so which accepted entry is taken first
                // depends on that ordering.
                for (AdCacheEntry entry : adCacheEntries) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionType = loader.getPositionType();
                        // Used entries overwrite earlier picks for their type only when release is
                        // set; without release they compete like any other entry.
                        if (release && ( entry.getUsed())) {
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            entries.put(positionType, entry);
                            break;
                        }
                        if (entries.get(positionType) == null) {
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            entries.put(positionType, entry);
                        }
                        break;
                    }
                }
            }
            if (entries.size() > 0) {
                for (Integer key:entries.keySet()) {
                    AdCacheEntry entry = entries.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016302L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entries;
        }
    }

    /**
     * Shared link for the filter chain: holds the wrapped filter and reads the request-frequency
     * config that the price and expiry tests use.
     */
    public static abstract class BaseFilter implements AdCacheManager2.AdFilter {
        /**
         * Null ends the chain; subclasses then treat the wrapped check as passed.
         */
        public AdCacheManager2.AdFilter next;
        public BaseFilter(AdFilter filter) {
            this.next = filter;
        }

        /**
         * Returns null when the cached stats or their config are missing; callers fall back to
         * their own defaults.
         */
        public AdConfig4.AdReqFreqConfig getConfig() {
            long startMillis = System.currentTimeMillis();

            // Calls loadSourceStats() twice, once for the null check and once for the field, so
            // each call reads the cache afresh.
            AdConfig4.AdReqFreqConfig adReqFreqConfig = AdConfigCache3.loadSourceStats() != null ? AdConfigCache3.loadSourceStats().adReqFreqConfig :null;
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016300L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReqFreqConfig;
        }
    }

    /**
     * Rejects entries whose loader reports itself invalid, after the wrapped filters accept them.
     */
    public static final class ValidityFilter extends BaseFilter {

        public ValidityFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long startMillis = System.currentTimeMillis();

            // If the wrapped filter rejects, the invalid check and its log line are skipped and
            // false is returned.
            boolean result = this.next == null || this.next.accept(entry);
            if ( result ) {
                // Reads entry.loader without a null check, so every entry reaching here must carry
                // a loader.
                result = ! entry.loader.isInvalid();
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isInvalid()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ( result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016301L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Keeps an entry only when its position type has a configured price floor and its price
     * reaches it.
     */
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdCacheEntry entry ) {
            long startMillis = System.currentTimeMillis();

            // The floor check runs only after the wrapped ExpiryFilter has accepted the entry.
            boolean result = this.next==null || this.next.accept(entry);
            if ( result ) {
                AdLoader loader = entry.loader;
                int positionType = loader.getPositionType();
                double ecpm = loader.getPrice();
                // With no config or no list, found stays false below and the entry is rejected.
                List<AdConfig4.PositionEcpm> list = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean found = false;
                if (list != null) {
                    for (AdConfig4.PositionEcpm positionEcpm : list) {
                        if (positionType == positionEcpm.positionType) {
                            found = true;
                            // The first config row with a matching type decides: e.g. price 50.0
                            // against floor 40.0 passes, 35.0 fails; equal values pass.
                            result = ecpm >= positionEcpm.ecpm;
                            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionEcpm.ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + ( result ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // A position type with no config row is always rejected, even when no row matched
                // because the list was empty.
                if (!found) {
                    result = false;
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016300L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Accepts entries that have been cached at least the configured number of minutes and are not
     * flagged for refresh.
     */
    public static final class ExpiryFilter extends BaseFilter {

        public ExpiryFilter(AdFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long startMillis = System.currentTimeMillis();

            boolean result = this.next == null || this.next.accept(entry);
            if ( result ) {
                // Uses highPriceCacheTime from config when present, else 10 minutes.
                int timeoutMinutes = DEFAULT_EXPIRY_MINUTES;
                if ( getConfig() != null ) {
                    timeoutMinutes = getConfig().highPriceCacheTime;
                }
                long loadTime = entry.getLoadTime();
                // Age is measured against SystemClock.elapsedRealtime(), so the entry's load time
                // has to be on that same clock.
                long duration = SystemClock.elapsedRealtime() - loadTime;
                int positionType = entry.loader.getPositionType();
                String sourceName = entry.loader.getSourceName();
                // An entry that asks to be refreshed is rejected regardless of its age.
                if ( entry.shouldRefresh() ) {
                    LogUtil.debugAll( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ( duration / MILLIS_PER_SECOND )
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // Example: 10 minutes gives 600000 ms; an entry loaded 720000 ms ago passes,
                    // one loaded 300000 ms ago does not. The cast keeps the product in long.
                    result = duration >= timeoutMinutes * (long) MILLIS_PER_MINUTE;
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(duration / MILLIS_PER_SECOND)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append( timeoutMinutes )
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append( result ? StringDecoder.decode(new byte[]{},
                                    new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            }
            long endMillis = System.currentTimeMillis();
            long runTime = (endMillis - startMillis);
            if (runTime > 1708420016302L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
