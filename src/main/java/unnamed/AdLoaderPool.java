/*
 * Keeps cached ad loaders in sorted concurrent sets keyed by string, and decides which to hand
 * out, which to drop and which to trim. Loaders enter through addLoader3 (or put) and
 * mergeLoaders, which add entries to the set for a key and then call trimCache to cut surplus
 * unused bidding-type-0 entries beyond a count read from AdConfig2. Read paths such as takeLoader,
 * takeLoaders, hasMatching and countLoaders first run cleanInvalid, which removes entries that
 * need refresh or whose loader is used, reports the removals and may pass a removed loader to
 * AdLoaderHelper.runAdLoad. takeLoader and takeLoaders then narrow the choice through
 * pickMatchedEntry by request tag, placement and load time. All of this shares the loaderSets map,
 * whose sets getLoaderSet, getLoaders and getAllSets hand out live; the nested Providers class and
 * the static factories supply shared or new instances of related pool types.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Keeps cached ad loaders grouped by key and picks, trims and removes them.
 */
public abstract class AdLoaderPool {
    /**
     * Prefix for every message this class writes through LogUtil.infoLog and LogUtil.warn with
     * logTag; the tag-taking constructor extends it, which works because field initializers run
     * before the constructor body.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, trimCache returns at once, so neither addLoader3 nor mergeLoaders limits how many
     * entries a set keeps; cleanInvalid still removes refresh-due and used entries.
     */
    public boolean trimDisabled = false;
    /**
     * Per-key sets of cache entries. A ConcurrentSkipListSet built without a comparator orders by
     * AdCacheEntry's natural ordering and uses that same comparison, not equals, for add, contains
     * and remove; first() is what findTopEntry and trimCache treat as the head. ConcurrentHashMap
     * rejects null values, so a null from get right after containsKey only happens when the key
     * was removed in between.
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Writes one info log line with the request slot, tag and placement, followed by each entry's
     * request tag, position, ad id, source name, ecpm and load time; pickMatchedEntry calls it
     * right after sorting, so the line shows the ranking the head was taken from.
     */
    private void logSortedEntries(List<AdCacheEntry> sortedEntries, String adslotId, String tag, String placementId) {
        long startTime = System.currentTimeMillis();
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(adslotId);
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(tag);
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(placementId);
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Entries are written in list order, which at the only call site is the order the
        // comparator in pickMatchedEntry produced.
        for (AdCacheEntry entry : sortedEntries) {
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.loader.getRequestTag());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.loader.getRequestPosition());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.loader.getAdId());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.loader.getSource().getName());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.loader.getEcpm());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(entry.getLoadTime());
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.infoLog(logTag, infoBuilder.toString());
        // Like most methods here, this one measures its own wall-clock time and prints only when
        // the elapsed milliseconds exceed the fixed constant in the comparison.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry to hand out for a request, starting from entry. With both tag and
     * placement empty, entry comes back unchanged. Otherwise it gathers entry plus the eligible
     * peers that share entry's ecpm level, ranks them by request tag match, then placement match,
     * then older load time, and returns the head; if no peer qualifies, entry itself is returned.
     * takeLoader and takeLoaders call it with the entry they settled on and the slot's live set.
     */
    private AdCacheEntry pickMatchedEntry(AdConfig5 requestInfo, AdCacheEntry entry, ConcurrentSkipListSet<AdCacheEntry> queue) {
        AdCacheEntry highEcpmEntry = entry;
        long startTime = System.currentTimeMillis();
        String adslotId = requestInfo.getSlotId();
        String tag = requestInfo.getTag();
        String placementId = requestInfo.getPlacement();
        boolean isAutoLoad = requestInfo.isAutoLoad();
        boolean isCache = requestInfo.isCacheEnabled();
        // Either a tag or a placement is enough to start the peer search; with neither there is
        // nothing to rank by beyond the order the caller already used.
        if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(placementId)) {
            List<AdCacheEntry> sameLevelEntries = new ArrayList<>();
            // Peers must have exactly this level; the comparison below is a plain double
            // inequality.
            double ecpmLevel = entry.loader.getEcpmLevel();
            // Walks the live set in its ordering, so peers are the entries met before the first
            // candidate of a different level.
            for (AdCacheEntry candidate : queue) {
                AdLoader loader = candidate.loader;
                // Null loaders, entries due for refresh, used loaders and the starting entry
                // itself are never peers; the starting entry is added separately so it appears
                // exactly once.
                if (loader == null || candidate.shouldRefresh() || loader.isUsed() || candidate == entry) {
                    continue;
                }
                // Same exclusion takeLoader applies: for a request that is not auto-load, with
                // bidding enabled, loaders that isUsable accepts (bidding type 0, no bid result)
                // are only logged and skipped.
                if (!isAutoLoad && isFeatureEnabled() && isUsable(loader)) {
                    LogUtil.infoLog(logTag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
                // With caching requested, a loader that AdLoadCache.isLoadValid accepts is left in
                // the cache rather than offered as a peer.
                if (isCache && AdLoadCache.isLoadValid(loader)) {
                    continue;
                }
                // matching stops at the first candidate of another level
                if (ecpmLevel != loader.getEcpmLevel()) {
                    // Because this is a break and the walk starts at the set's beginning, a
                    // non-skipped candidate of another level that sits before entry ends the scan
                    // with no peers collected, and entry is returned as is.
                    break;
                }
                // The starting entry goes in only once a first peer is found, so an empty list
                // means no peer and the list never holds entry alone.
                if (sameLevelEntries.size() == 0) {
                    sameLevelEntries.add(entry);
                }
                sameLevelEntries.add(candidate);
            }
            if (sameLevelEntries.size() > 0) {
                // Worked example with tag "a" and placement "p": X (tag a, load 50), Y (tag b,
                // position p, load 10), Z (neither, load 0) and W (tag a, load 20) sort to W, X,
                // Y, Z, since tag matches rank first with the older W ahead of X, then the
                // placement match Y, then Z. Equal load times never yield 0; the comparator
                // returns 1, placing the first argument after the second.
                Collections.sort(sameLevelEntries, (o1, o2) -> {
                    long compareStart = System.currentTimeMillis();
                    boolean o1RequestTagEqual = o1.loader.getRequestTag().equals(tag);
                    boolean o2RequestTagEqual = o2.loader.getRequestTag().equals(tag);
                    String o1Position = o1.loader.getRequestPosition();
                    int o2RequestPositionEqual = 0;
                    int result = 1;
                    int o1RequestPositionEqual;
                    // A placement counts as matched only when the loader's position is non-null
                    // and equal to placementId; the match is held as a 0 or 1 int.
                    if (o1Position != null && o1.loader.getRequestPosition().equals(placementId)) {
                        o1RequestPositionEqual = 1;
                    } else {
                        o1RequestPositionEqual = 0;
                    }
                    int o1Matched = o1RequestPositionEqual;
                    if (o2.loader.getRequestPosition() != null && o2.loader.getRequestPosition().equals(placementId)) {
                        o2RequestPositionEqual = 1;
                    }
                    int o2Matched = o2RequestPositionEqual;
                    // Both entries match the tag: the one with the smaller load time comes first.
                    if (o1RequestTagEqual && o2RequestTagEqual) {
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            result = -1;
                        }
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    // Exactly one tag match decides the order before placement is looked at.
                    if (o1RequestTagEqual) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o2RequestTagEqual) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    // Neither tag matches, so placement decides next; when both match placement,
                    // the older entry comes first again.
                    if (o1Matched != 0 && o2Matched != 0) {
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            result = -1;
                        }
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    if (o1Matched != 0) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o2Matched != 0) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    // Neither tag nor placement separates the two, so only load time orders them,
                    // older first.
                    if (o1.getLoadTime() < o2.getLoadTime()) {
                        result = -1;
                    }
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1708420016466L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                logSortedEntries(sameLevelEntries, adslotId, tag, placementId);
                // The head of the ranking replaces the starting entry as the result.
                highEcpmEntry = sameLevelEntries.get(0);
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmEntry.loader.getRequestTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmEntry.loader.getAdId());
            } else {
                // No same-level peer was collected, so the starting entry is logged and returned
                // unchanged.
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmEntry;
    }

    /**
     * Checks a loader's preload flags against the stage findLoader was asked for: stage 1 wants a
     * loader that is preloaded or pre-cached, any other stage one that is neither. For example, a
     * pre-cached loader matches stage 1 but not stage 0 or stage 2.
     */
    private boolean matchesPreloadState(AdLoader loader, int stage) {
        long startTime = System.currentTimeMillis();
        boolean matched = false;
        if (stage == 1) {
            if (loader.isPreloaded() || loader.isPreCached()) {
                matched = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matched;
        }
        // Every stage other than 1, negative values included, lands here.
        if (!loader.isPreloaded() && !loader.isPreCached()) {
            matched = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Called after an entry leaves a set. With bidding disabled it only logs. With bidding
     * enabled, a bidding-type-0 loader that still has a load task is passed to
     * AdLoaderHelper.runAdLoad together with topLoader; without a task a warning is logged, and
     * loaders of other bidding types are only logged. topLoader may be null, as takeLoader and
     * takeLoaders pass it.
     */
    private void notifyRemoved(AdLoader loader, AdLoader topLoader) {
        long startTime = System.currentTimeMillis();
        // The bidding flag is read from AdConfig2 on each call, so a config change applies from
        // the next removal on.
        if (!AdConfig2.getInstance().isBidEnabled()) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getRequestTag() + " " + loader.getAdId() + " " + loader.getEcpmLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestTag() + " " + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only bidding type 0 leads to runAdLoad; other types fall through to the final log line.
        if (loader != null && loader.getBiddingType() == 0) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestTag() + " " + loader.getAdId()
                    + " " + loader.getEcpmLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // runAdLoad is reached only when the loader still has a load task.
            if (loader.getLoadTask() != null) {
                AdLoaderHelper.runAdLoad(loader, topLoader);
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestTag() + " " + loader.getAdId()
                    + " " + loader.getEcpmLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestTag() + " " + loader.getAdId()
                + " " + loader.getEcpmLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a removal event for a loader with the given reason code; in this class, 1 marks an
     * entry removed for needing refresh and 2 one removed because its loader was used, from
     * cleanInvalid and takeLoader. A null loader reports nothing.
     */
    private void reportRemoval(AdLoader loader, int reason) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig statistics = loader.getStatistics();
        String cacheKey;
        // The session key comes from the load task; without a task there is none and no dump is
        // attached.
        if (loader.getLoadTask() != null) {
            cacheKey = loader.getLoadTask().getSessionKey();
        } else {
            cacheKey = null;
        }
        // Both callers report before removing the entry, so when the loader's session key names
        // the set it lives in, the dump attached to its statistics still lists it.
        if (!TextUtils.isEmpty(cacheKey)) {
            statistics.setCacheDump(dumpSet(cacheKey));
        }
        EventReporter3.reportEvent(statistics, reason, loader.getAdId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever loader has the higher ecpm, keeping loader on a tie; if one is null the
     * other is returned, and two nulls give null. Example: ecpm 3.0 against 2.5 returns loader,
     * 2.0 against 2.5 returns topLoader.
     */
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader topLoader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return topLoader;
        }
        if (topLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Written as a negated greater-or-equal, so when either ecpm is NaN the comparison is
        // false and topLoader is chosen.
        if (!(loader.getEcpm() >= topLoader.getEcpm())) {
            loader = topLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Finds, among the sets whose keys relate to preEntry's load task, the head entry with the
     * highest ecpm. Three candidate keys come from the task: a prefixed load state, a prefixed
     * task index and the display id. Each matching non-empty set offers its first(), and only a
     * strictly higher ecpm replaces the current best, so on a tie the key met first in map
     * iteration wins. Null comes back when no such key holds a non-empty set; cleanInvalid calls
     * this before removing the stale entry, so the stale entry itself can be the result.
     */
    private AdCacheEntry findTopEntry(AdCacheEntry preEntry) {
        long startTime = System.currentTimeMillis();
        AdLoadController2 task = preEntry.loader.getLoadTask();
        String scenesKey = "";
        String stageKey = task != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + preEntry.loader.getLoadTask().getLoadState() : "";
        String typeKey = preEntry.loader.getLoadTask() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + preEntry.loader.getLoadTask().getIndex() : "";
        if (preEntry.loader.getLoadTask() != null) {
            scenesKey = preEntry.loader.getLoadTask().getDisplayId();
        }
        AdCacheEntry topEntry = null;
        // A set emptied between the size check and first() makes first() throw
        // NoSuchElementException; the catch ends the whole scan and returns the best found up to
        // then.
        try {
            for (String key : loaderSets.keySet()) {
                // Only the three task-derived keys are considered; every other key is passed over.
                if (!key.equals(stageKey) && !key.equals(typeKey) && !key.equals(scenesKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(key);
                if (queue != null && queue.size() != 0) {
                    if (topEntry == null) {
                        topEntry = queue.first();
                        continue;
                    }
                    if (topEntry.loader.getEcpm() < queue.first().loader.getEcpm()) {
                        topEntry = queue.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return topEntry;
    }

    /**
     * Cuts a set down when it holds more entries than AdConfig2's getRetryLimit value, and only
     * while trimming is enabled. Non-trimmable entries are kept even when due for refresh; other
     * refresh-due entries are removed and passed to notifyRemoved; used entries and those of
     * non-zero bidding type are kept. Unused bidding-type-0 entries are ranked by ecpm, the best
     * limit-many stay, and each surplus one is removed unless a task accepts it or it still has
     * pending work.
     */
    private void trimCache(ConcurrentSkipListSet<AdCacheEntry> loaders, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (trimDisabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaders != null && loaders.size() >= 1) {
            AdLoader topLoader;
            // The top loader is the one passed in, or the set's head when none is; its load task
            // is offered the surplus entries below.
            if (loader == null) {
                topLoader = loaders.first().loader;
            } else {
                topLoader = loader;
            }
            // The limit is applied twice: first to the whole set's size, then to the number of
            // bidding-type-0 candidates.
            int adCount = AdConfig2.getInstance().getRetryLimit();
            // Sets at or under the limit are left untouched, refresh-due entries included.
            if (loaders.size() > adCount) {
                ConcurrentSkipListSet<AdCacheEntry> ret = new ConcurrentSkipListSet<>();
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size());
                // Head captured before any removal; its loader is what notifyRemoved receives for
                // every entry removed in this pass.
                AdCacheEntry topCacheEntry = loaders.first();
                List<AdCacheEntry> bidloaders = new ArrayList<>();
                // Each entry ends up either in ret or removed from loaders; ret becomes the
                // replacement content below.
                for (AdCacheEntry entry : loaders) {
                    AdLoader entryLoader = entry.loader;
                    // This check comes before the refresh check, so a non-trimmable entry is never
                    // removed here.
                    if (!entryLoader.isTrimmable()) {
                        ret.add(entry);
                        continue;
                    }
                    // Removing from the live set while iterating it is allowed because the
                    // skip-list set's iterator is weakly consistent.
                    if (entry.shouldRefresh()) {
                        boolean isRemove = loaders.remove(entry);
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getRequestTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpmLevel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemove
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        notifyRemoved(entryLoader, topCacheEntry.loader);
                    } else if (entryLoader.getBiddingType() == 0 && !entryLoader.isUsed()) {
                        bidloaders.add(entry);
                    } else {
                        ret.add(entry);
                    }
                }
                // Descending ecpm; on equal ecpm the comparator returns 1 when o1 loaded no later
                // than o2, so the more recently loaded entry comes first. Example: A (ecpm 5, load
                // 10) and B (ecpm 5, load 20) order as B, A, and C (ecpm 7) precedes both.
                Collections.sort(bidloaders, (o1, o2) -> {
                    long compareStart = System.currentTimeMillis();
                    double o1Ecpm = o1.loader.getEcpm();
                    double o2Ecpm = o2.loader.getEcpm();
                    int result = -1;
                    if (o1Ecpm > o2Ecpm) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708420016466L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (o1.getLoadTime() <= o2.getLoadTime()) {
                        result = 1;
                    }
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1708420016466L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidloaders.size());
                // Example with a limit of 2 and candidates at ecpm 9, 7 and 4: 9 and 7 go to ret,
                // and 4 is removed only if neither task accepts it and its pending count is zero
                // or less. With only two candidates all are kept.
                if (bidloaders.size() > adCount) {
                    int i = 0;
                    for (AdCacheEntry entry : bidloaders) {
                        if (++i <= adCount) {
                            ret.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // The two attach attempts are separate statements, so the entry's
                            // bound task is also tried when topLoader's task already accepted the
                            // loader.
                            boolean attachedToTop = topLoader.getLoadTask() != null && topLoader.getLoadTask().tryAttachLoader(entryLoader);
                            boolean attachedToOwn = entryLoader.getBoundTask() != null && entryLoader.getBoundTask().tryAttachLoader(entryLoader);
                            // Removal needs all three to fail: no attach to topLoader's task, no
                            // attach to the bound task, and no pending work.
                            if (!attachedToTop && !attachedToOwn && entryLoader.getPendingCount() <= 0) {
                                boolean isRemove = loaders.remove(entry);
                                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getRequestTag()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpmLevel()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemove
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                notifyRemoved(entryLoader, topCacheEntry.loader);
                            } else {
                                // An attached or still-pending surplus entry stays and is logged
                                // instead.
                                ret.add(entry);
                                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getRequestTag()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpmLevel()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // Candidates at or under the limit all stay.
                    ret.addAll(bidloaders);
                }
                // Since every entry is either put in ret or removed from loaders, the sizes differ
                // only when a removal missed or the set changed during the pass; then loaders is
                // rebuilt from ret. An empty ret never clears the set.
                if (ret.size() > 0 && ret.size() != loaders.size()) {
                    loaders.clear();
                    loaders.addAll(ret);
                }
                // The debug listing shows each kept entry's age in whole seconds, taken as
                // SystemClock.elapsedRealtime minus the entry's load time.
                if (AppBootstrap.isDebug()) {
                    for (AdCacheEntry entry : loaders) {
                        AdLoader entryLoader = entry.loader;
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getRequestTag())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getBiddingType() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getEcpm())
                                .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes consecutive cache indexes onto the loaders in set order, starting at startIndex; with
     * three entries and a start of 1 they get 1, 2 and 3. A null set is ignored. addLoader3 calls
     * it after each add and trim, so indexes follow the order that remains.
     */
    private void updateIndexes(ConcurrentSkipListSet<AdCacheEntry> queue, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (queue == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdCacheEntry entry : queue) {
            entry.loader.setCacheIndex(startIndex);
            startIndex++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a slot key, runs cleanInvalid on its set and returns true when at least one remaining
     * entry has a loader of bidding type above 0; null or unknown keys give false.
     */
    private boolean hasNonBidLoader(String adslotId) {
        long startTime = System.currentTimeMillis();
        if (adslotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderSets.containsKey(adslotId)) {
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
            if (queue != null && !queue.isEmpty()) {
                cleanInvalid(queue);
            }
            // The matches are collected only to test whether any exist.
            List<AdCacheEntry> matching = new ArrayList<>();
            if (queue != null) {
                for (AdCacheEntry entry : queue) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getBiddingType() > 0) {
                        matching.add(entry);
                    }
                }
            }
            boolean found = !matching.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return found;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the first loader, in set order, from the set stored under tag that is not due for
     * refresh, is unused, has slotId as its slot id and matches status through
     * matchesPreloadState. The map is looked up by tag here while slotId is compared with each
     * loader. Null slotId, an unknown tag or no match give null; nothing is cleaned, removed or
     * marked taken.
     */
    public AdLoader findLoader(String tag, String slotId, int status) {
        long startTime = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderSets.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(tag);
        if (queue == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (AdCacheEntry entry : queue) {
            if (!entry.shouldRefresh()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isUsed() && slotId.equals(loader.getSlotId())
                        && matchesPreloadState(loader, status)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016465L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the live set stored under tag, not a copy, so changes the caller makes show up in
     * the pool. With needClean it first runs cleanInvalid on a non-empty set, which may report
     * removals and call onEmpty. A null or unknown tag gives null.
     */
    public Set<AdCacheEntry> getLoaderSet(String tag, boolean needClean) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderSets.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(tag);
        if (needClean && queue != null && queue.size() > 0) {
            cleanInvalid(queue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Removes entries that need refresh or whose loader is used, reporting each with reason 1 or
     * 2. For a refresh-due entry it looks up the best related head through findTopEntry before
     * removing, then passes that loader to notifyRemoved; used entries get no notification.
     * Unused, fresh entries stay. If this pass removed anything and left the set empty, onEmpty
     * receives the priority type of the last entry visited.
     */
    public void cleanInvalid(ConcurrentSkipListSet<AdCacheEntry> queue) {
        long startTime = System.currentTimeMillis();
        if (queue == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isneedTryTopid = false;
        int typesStage = -1;
        // The weakly consistent iterator tolerates the removals made inside the loop.
        for (AdCacheEntry entry : queue) {
            AdLoader loader = entry.loader;
            // Overwritten for every visited entry, kept or not, so onEmpty gets the last one's
            // priority type.
            typesStage = loader.getPriorityType();
            if (entry.shouldRefresh()) {
                reportRemoval(loader, 1);
                // Looked up before the removal, so the result can be this very entry when it heads
                // a related set.
                AdCacheEntry bestCacheEntry = findTopEntry(entry);
                boolean isRemove = queue.remove(entry);
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmLevel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemove);
                AdLoader bestLoader = bestCacheEntry != null ? bestCacheEntry.loader : null;
                notifyRemoved(entry.loader, bestLoader);
            } else {
                if (!loader.isUsed()) {
                    continue;
                }
                reportRemoval(loader, 2);
                queue.remove(entry);
            }
            // Reached only after a removal; kept entries leave the loop through the continue
            // above.
            isneedTryTopid = true;
        }
        // A set that was already empty, or from which nothing was removed, does not trigger
        // onEmpty.
        if (isneedTryTopid && queue.size() == 0) {
            onEmpty(typesStage);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook that cleanInvalid and takeLoader call when they empty a set, with the priority type of
     * the last entry they visited; here it only does the timing check, and subclasses can override
     * it.
     */
    public void onEmpty(int priorityTypes) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one loader under adslotId. Loaders that are null, not successfully loaded or already
     * used are dropped, the last two with a debug log. The load task's flags choose the cache mark
     * and whether the set is trimmed afterwards. What goes into the set is
     * loader.getCacheLoader(), wrapped as an entry, while trimming uses the original loader as top
     * loader; cache indexes are then renumbered and the set is stored under the key again.
     */
    public void addLoader3(String adslotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean loaded = loader.isLoadSucceed();
        if (!loaded) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(logTag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isUsed()) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(logTag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadController2 spaceConfig = loader.getLoadTask();
        boolean needTrim;
        // Priority or forced cache gives markPriorityCache and a trim; otherwise delayed cache
        // gives markDelayedCache and refresh cache gives markRefreshCache, both without trim; any
        // other task is trimmed unmarked, as is a loader without a task. Priority and forced are
        // checked first, so a task flagged both priority and delayed is trimmed.
        if (spaceConfig != null) {
            if (!spaceConfig.isPriorityCache() && !spaceConfig.isForcedCache()) {
                if (spaceConfig.isDelayedCache()) {
                    loader.markDelayedCache();
                    needTrim = false;
                } else if (!spaceConfig.isRefreshCache()) {
                    needTrim = true;
                } else {
                    loader.markRefreshCache();
                    needTrim = false;
                }
            } else {
                loader.markPriorityCache();
                needTrim = true;
            }
        } else {
            needTrim = true;
        }
        AdLoader cacheLoader = loader.getCacheLoader();
        ConcurrentSkipListSet<AdCacheEntry> queue;
        // An existing set is reused; a new key gets a new set stored at once, so other readers see
        // it before the entry is added.
        if (loaderSets.containsKey(adslotId)) {
            queue = loaderSets.get(adslotId);
            // If the key vanished between containsKey and get, a fresh set is used and stored by
            // the put further down.
            if (queue == null) {
                queue = new ConcurrentSkipListSet<>();
            }
        } else {
            queue = new ConcurrentSkipListSet<>();
            loaderSets.put(adslotId, queue);
        }
        // The skip-list set adds by its ordering, so an entry ranked equal to one already present
        // is not added.
        queue.add(AdCacheEntry.wrap(cacheLoader));
        if (AppBootstrap.isDebug()) {
            LogUtil.infoLog(logTag, new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheLoader.getAdId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheLoader.getEcpmLevel())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheLoader.getLoadTask() != null ? cacheLoader.getLoadTask().getDisplayId() : "")
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        // Trimming receives the original loader, whose load task is the one offered surplus
        // entries.
        if (needTrim) {
            trimCache(queue, loader);
        }
        // Indexes start at 1 when the task has incremental preload and the loader has a
        // controller, otherwise at 0.
        updateIndexes(queue, spaceConfig != null && spaceConfig.isIncrPreload() && loader.getController() != null ? 1 : 0);
        // Stores the set again, which matters for a fresh set made after the key vanished; for an
        // existing key it is the same set object.
        loaderSets.put(adslotId, queue);
        if (AppBootstrap.isDebug()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges with no same-request filter, so used entries in value are added too; value is emptied
     * afterwards.
     */
    public void putLoaders(String key, Set<AdCacheEntry> value) {
        long startTime = System.currentTimeMillis();
        mergeLoaders(key, value, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves entries from sets into the set stored under adslotId, then trims and empties sets.
     * When sameRequestLoaders is given, used entries from sets are first added to it, and any
     * entry it contains, entries left from earlier calls included, is skipped with a warning
     * instead of being added. Without it every entry is added, used ones included. A null or empty
     * sets only logs.
     */
    public void mergeLoaders(String adslotId, Set<AdCacheEntry> sets, Set<AdCacheEntry> sameRequestLoaders) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sets != null && !sets.isEmpty()) {
            for (AdCacheEntry entry : sets) {
                // This collection step runs over all of sets before anything is added, so the
                // filter below already holds this call's used entries.
                if (entry != null && entry.loader.isUsed() && sameRequestLoaders != null) {
                    sameRequestLoaders.add(entry);
                }
            }
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sets.toString());
            // A new key gets a new set stored before entries are added.
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
            if (queue == null) {
                queue = new ConcurrentSkipListSet<>();
                loaderSets.put(adslotId, queue);
            }
            if (sameRequestLoaders != null && sameRequestLoaders.size() != 0) {
                for (AdCacheEntry entry : sets) {
                    // Membership is decided by sameRequestLoaders' own contains, whatever kind of
                    // set the caller passed.
                    if (!sameRequestLoaders.contains(entry)) {
                        queue.add(entry);
                        continue;
                    }
                    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + entry.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                queue.addAll(sets);
            }
            // The top loader is the first element from sets' iterator, so which loader it is
            // depends on the caller's set type; sets is non-empty here, so next() has an element,
            // and trimming runs even when every entry was skipped.
            trimCache(queue, sets.iterator().next().loader);
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
            // Empties the caller's set, which therefore has to be modifiable; its entries now live
            // only in the pool.
            sets.clear();
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sets.toString());
        } else {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the set under key but leaves the key mapped, so containsKey stays true and later
     * adds reuse the same set object; null or unknown keys do nothing, and no removal is reported
     * or notified.
     */
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(key);
            if (queue != null) {
                queue.clear();
                if (AppBootstrap.isDebug()) {
                    LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filtering by isUsable applies only when bidding is enabled, because ignoreFilters is passed
     * as the negated bidding flag.
     */
    public boolean hasLoader2(String slotId, String tag, String placement) {
        long startTime = System.currentTimeMillis();
        boolean matched = hasMatching(slotId, tag, placement, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Passes null for tag and placement, so in the allowed-list branch of hasMatching no entry can
     * match by tag or position.
     */
    public boolean hasLoaderWithFlag(String adslotId, boolean ignoreFilters) {
        long startTime = System.currentTimeMillis();
        boolean matched = hasMatching(adslotId, null, null, ignoreFilters);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Same bidding-dependent filter as hasLoader2, without tag or placement to match against.
     */
    public boolean hasLoaderFor(String adslotId) {
        long startTime = System.currentTimeMillis();
        boolean matched = hasMatching(adslotId, null, null, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Reads AdConfig2's bidding flag on every call; nothing is cached, so results follow config
     * changes at once.
     */
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isbid = AdConfig2.getInstance().isBidEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isbid;
    }

    /**
     * Runs cleanInvalid on the slot's set, then counts entries with a non-null loader; unless
     * ignoreFilters, entries that isUsable accepts are left out. Example: three entries of which
     * one is bidding type 0 without a bid result count 2 filtered and 3 unfiltered. Null or
     * unknown keys give 0.
     */
    public int countLoaders(String adslotId, boolean ignoreFilters) {
        long startTime = System.currentTimeMillis();
        if (adslotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderSets.containsKey(adslotId)) {
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
            if (queue != null && !queue.isEmpty()) {
                cleanInvalid(queue);
            }
            List<AdCacheEntry> matching = new ArrayList<>();
            if (queue != null) {
                for (AdCacheEntry entry : queue) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (ignoreFilters) {
                            matching.add(entry);
                            continue;
                        }
                        if (isUsable(loader)) {
                            continue;
                        }
                        matching.add(entry);
                    }
                }
            }
            int count = matching.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * True only for a non-null loader of bidding type 0 without a bid result; every caller in this
     * class uses it to exclude such loaders when filtering.
     */
    public boolean isUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean usable = loader != null && loader.getBiddingType() == 0 && !loader.hasBidResult();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * Tells whether the slot's set, after cleanInvalid, holds an entry that could serve a request.
     * For a slot key with the prefix and a tag on AdConfig2's allowed list, an entry qualifies
     * when its request tag equals tag or its request position equals placement, and, unless
     * ignoreFilters, isUsable rejects it. For other slots, ignoreFilters makes any non-empty set
     * count; otherwise an entry of bidding type above 0 is needed, so an unfiltered check on a set
     * of only bidding-type-0 loaders is false.
     */
    public boolean hasMatching(String adslotId, String tag, String placement, boolean ignoreFilters) {
        long startTime = System.currentTimeMillis();
        if (adslotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderSets.containsKey(adslotId)) {
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
            if (queue != null && !queue.isEmpty()) {
                cleanInvalid(queue);
            }
            if (queue != null && !queue.isEmpty()) {
                if (adslotId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfig2.getInstance().isInAllowedList(tag)) {
                    for (AdCacheEntry entry : queue) {
                        AdLoader loader = entry.loader;
                        // && binds tighter than ||, so either a non-empty equal request tag or a
                        // non-empty equal position is enough.
                        boolean tagMatched = !TextUtils.isEmpty(loader.getRequestTag()) && loader.getRequestTag().equals(tag)
                                || !TextUtils.isEmpty(loader.getRequestPosition()) && loader.getRequestPosition().equals(placement);
                        // Skips an entry that fails the tag or placement match, or that isUsable
                        // accepts while filtering is on.
                        if (!ignoreFilters && isUsable(loader) || !tagMatched) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Any non-empty set counts here, with no per-entry check.
                    if (ignoreFilters) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (AdCacheEntry entry : queue) {
                        if (entry.loader.getBiddingType() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708420016465L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Picks one loader for a request from the slot's set, or returns null. After cleanInvalid it
     * walks the set in order; in the prefixed, allowed-list case only entries matching tag or
     * placement count. Refresh-due and used entries met on the way are reported and removed. For
     * the first unused entry that passes the bidding filter, pickMatchedEntry may substitute a
     * better same-level peer; a pick that AdLoadCache.isLoadValid accepts while caching is on is
     * passed over. The returned loader stays in the set, is marked taken unless muted, and gets a
     * cache ecpm of -1.
     */
    public AdLoader takeLoader(AdConfig5 requestInfo) {
        long startTime = System.currentTimeMillis();
        String adslotId = requestInfo.getSlotId();
        boolean muted = requestInfo.isMuted();
        String tag = requestInfo.getTag();
        String placementId = requestInfo.getPlacement();
        AdLoader refLoader = requestInfo.getLoader();
        boolean isCache = requestInfo.isCacheEnabled();
        boolean isAutoLoad = requestInfo.isAutoLoad();
        // An unknown slot gives null at once, without cleaning.
        if (!loaderSets.containsKey(adslotId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
        if (queue != null && !queue.isEmpty()) {
            cleanInvalid(queue);
            // When cleaning emptied the set, cleanInvalid has already called onEmpty, and null is
            // returned.
            if (queue.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016465L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Same prefix and allowed-list rule hasMatching uses for tag or placement matching.
            boolean multiEnab = adslotId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfig2.getInstance().isInAllowedList(tag);
            Iterator<AdCacheEntry> iterator = queue.iterator();
            int lastSecTypes = -1;
            boolean isRemoved = false;
            boolean isNeedTryRefLoader = false;
            while (iterator.hasNext()) {
                AdCacheEntry presetCacheEntry = iterator.next();
                AdLoader loader = presetCacheEntry.loader;
                // Kept for every visited entry, so onEmpty below gets the last one's priority
                // type.
                lastSecTypes = loader.getPriorityType();
                boolean tagMatched = !TextUtils.isEmpty(loader.getRequestTag()) && loader.getRequestTag().equals(tag)
                        || !TextUtils.isEmpty(loader.getRequestPosition()) && loader.getRequestPosition().equals(placementId);
                // Entries that do not match are skipped, not removed.
                if (multiEnab && !tagMatched) {
                    continue;
                }
                // A refresh-due entry is reported with reason 1 before removal and then notified
                // with no top loader.
                if (presetCacheEntry.shouldRefresh()) {
                    if (AppBootstrap.isDebug()) {
                        if (muted) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    reportRemoval(loader, 1);
                    iterator.remove();
                    notifyRemoved(loader, null);
                } else {
                    if (!loader.isUsed()) {
                        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                        // Same exclusion as in pickMatchedEntry, so such loaders are neither
                        // picked nor removed.
                        if (!isAutoLoad && isFeatureEnabled() && isUsable(loader)) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpmLevel())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            continue;
                        }
                        // The pick may be a different entry than the one this iteration is on.
                        AdLoader pickedLoader = pickMatchedEntry(requestInfo, presetCacheEntry, queue).loader;
                        if (isCache && AdLoadCache.isLoadValid(pickedLoader)) {
                            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickedLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickedLoader.getPriorityType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickedLoader.getSlotId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When the request's own reference loader is the load-valid pick, no
                            // event is reported yet; the flag records it so that if a different
                            // loader is returned later, refLoader gets its code 1 report then.
                            if (refLoader != null && pickedLoader == refLoader) {
                                isNeedTryRefLoader = true;
                                continue;
                            }
                            // Any other load-valid pick is reported at once and the walk moves to
                            // the next entry.
                            EventReporter3.reportEventWithCode(pickedLoader.getStatistics(), 1);
                            continue;
                        }
                        // refLoader is non-null here, since the flag is set only when refLoader is
                        // non-null.
                        if (isNeedTryRefLoader && pickedLoader != refLoader) {
                            EventReporter3.reportEventWithCode(refLoader.getStatistics(), 1);
                        }
                        if (AppBootstrap.isDebug()) {
                            if (muted) {
                                LogUtil.infoLog(logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pickedLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(pickedLoader.getLoadTask() != null ? pickedLoader.getLoadTask().getDisplayId() : "")
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtil.infoLog(logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pickedLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(pickedLoader.getLoadTask() != null ? pickedLoader.getLoadTask().getDisplayId() : "")
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (AppBootstrap.isDebug()) {
                            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                        }
                        // Muted requests get the loader without it being marked taken.
                        if (!muted) {
                            pickedLoader.markTaken();
                        }
                        // The statistics' cache ecpm is reset to -1 whether or not the request is
                        // muted.
                        pickedLoader.getStatistics().setCacheEcpm(-1.0);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016465L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return pickedLoader;
                    }
                    if (AppBootstrap.isDebug()) {
                        if (muted) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() != null ? loader.getLoadTask().getDisplayId() : "")
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // Only used entries reach this point: reported with reason 2 and removed
                    // through the iterator.
                    reportRemoval(loader, 2);
                    iterator.remove();
                }
                // Set only by the two removal branches; the continue paths skip it.
                isRemoved = true;
            }
            // onEmpty runs only when this walk removed something and the set ended up empty.
            if (isRemoved && queue.size() == 0) {
                onEmpty(lastSecTypes);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Takes up to two loaders for a request and returns them in a two-slot array that is never
     * null; unfilled slots stay null. After cleanInvalid the walk removes refresh-due entries
     * (with notifyRemoved) and used ones without reporting, passes over load-valid ones while
     * caching is on, and takes the rest in set order until two are held. With a tag or placement,
     * pickMatchedEntry on the last taken entry may reorder or replace the picks. Unless muted
     * every filled slot is marked taken; taken loaders stay in the set.
     */
    public AdLoader[] takeLoaders(AdConfig5 requestInfo) {
        long startTime = System.currentTimeMillis();
        String adslotId = requestInfo.getSlotId();
        boolean muted = requestInfo.isMuted();
        String requestTag = requestInfo.getTag();
        String placementId = requestInfo.getPlacement();
        AdLoader refLoader = requestInfo.getLoader();
        boolean isCache = requestInfo.isCacheEnabled();
        AdLoader[] loaderArray = new AdLoader[2];
        if (!loaderSets.containsKey(adslotId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderArray;
        }
        ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
        AdCacheEntry lastTaken;
        int takenCount;
        if (queue != null && !queue.isEmpty()) {
            cleanInvalid(queue);
            if (queue.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016465L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderArray;
            }
            Iterator<AdCacheEntry> it = queue.iterator();
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean multiEnab = adslotId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfig2.getInstance().isInAllowedList(requestTag);
            int index = 0;
            takenCount = 0;
            lastTaken = null;
            // index counts taken loaders only; skipped or removed entries do not advance it, so
            // the walk can go past many entries.
            while (it.hasNext() && index < 2) {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
                AdCacheEntry presetCacheEntry = it.next();
                AdLoader loader = presetCacheEntry.loader;
                boolean tagMatched = !TextUtils.isEmpty(loader.getRequestTag()) && loader.getRequestTag().equals(requestTag)
                        || !TextUtils.isEmpty(loader.getRequestPosition()) && loader.getRequestPosition().equals(placementId);
                // Non-matching entries are skipped and left in the set.
                if (multiEnab && !tagMatched) {
                    continue;
                }
                if (presetCacheEntry.shouldRefresh()) {
                    if (AppBootstrap.isDebug()) {
                        if (muted) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    it.remove();
                    notifyRemoved(loader, null);
                } else if (loader.isUsed()) {
                    if (AppBootstrap.isDebug()) {
                        if (muted) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    it.remove();
                } else if (isCache && AdLoadCache.isLoadValid(loader)) {
                    // A load-valid entry is neither taken nor removed; it is reported with code 1
                    // unless it is the request's reference loader, which is only logged.
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (refLoader != null && loader == refLoader) {
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getRequestTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter3.reportEventWithCode(loader.getStatistics(), 1);
                    }
                } else {
                    if (AppBootstrap.isDebug()) {
                        if (muted) {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtil.infoLog(logTag, new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    if (AppBootstrap.isDebug()) {
                        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                    }
                    loader.getStatistics().setCacheEcpm(-1.0);
                    // Records the take: the loader fills the next slot, both counters advance, and
                    // lastTaken remembers its entry for pickMatchedEntry.
                    takenCount = index + 1;
                    loaderArray[index] = loader;
                    index = takenCount;
                    lastTaken = presetCacheEntry;
                }
            }
        } else {
            takenCount = 0;
            lastTaken = null;
        }
        // Reordering happens only when at least one loader was taken and the request has a tag or
        // placement.
        if (takenCount > 0 && (!TextUtils.isEmpty(requestTag) || !TextUtils.isEmpty(placementId))) {
            // Peers are collected around the last taken entry, so they share its ecpm level, which
            // is the second pick's when two were taken.
            AdLoader pickedLoader = pickMatchedEntry(requestInfo, lastTaken, queue).loader;
            // Examples: A and B both at level 3 and a different pick C give C, A with B left out;
            // A at level 3, B at level 2 and a pick C give A, C; same levels with the pick equal
            // to B swap to B, A; a pick equal to A keeps the order.
            if (takenCount == 2) {
                AdLoader loader1 = loaderArray[0];
                AdLoader loader2 = loaderArray[1];
                if (pickedLoader != loader1 && pickedLoader != loader2) {
                    if (loader1.getEcpmLevel() == loader2.getEcpmLevel()) {
                        loaderArray[0] = pickedLoader;
                        loaderArray[1] = loader1;
                    } else {
                        loaderArray[1] = pickedLoader;
                    }
                } else if (loader1.getEcpmLevel() == loader2.getEcpmLevel() && loader2 == pickedLoader) {
                    AdLoader first = loaderArray[0];
                    loaderArray[0] = loaderArray[1];
                    loaderArray[1] = first;
                }
            } else {
                // With one loader taken, the pick fills slot 0; it is that same loader when no
                // better peer was found.
                loaderArray[0] = pickedLoader;
            }
        }
        // Marks whatever the array finally holds, so a loader swapped in by pickMatchedEntry is
        // marked too.
        if (!muted) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader = loaderArray[i];
                if (loader != null) {
                    loader.markTaken();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderArray;
    }

    /**
     * Text snapshot of the set under key: a header, then the key and each entry's ad id with
     * separators; an unknown key gives only the header. reportRemoval attaches this to a loader's
     * statistics.
     */
    public String dumpSet(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder res = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
        if (set != null) {
            res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            res.append(key);
            res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : set) {
                res.append(entry.loader.getAdId());
                res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String strDump = res.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strDump;
    }

    /**
     * Dumps every key that does not start with the prefix string, each followed by its set's
     * toString and a blank line; dumpPrefixed lists the prefixed keys instead.
     */
    public String dumpAll() {
        long startTime = System.currentTimeMillis();
        StringBuffer allDumpBuff = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSets.keySet()) {
            // Prefixed keys are left to dumpPrefixed.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null) {
                allDumpBuff.append(key);
                allDumpBuff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                allDumpBuff.append(set.toString());
                allDumpBuff.append("\n");
                allDumpBuff.append("\n");
            }
        }
        String allDumpStr = allDumpBuff.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allDumpStr;
    }

    /**
     * Counterpart of dumpAll, listing only keys that start with the prefix string, in the same
     * key, set and blank line layout.
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer prefixedDumpBuff = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
                if (set != null) {
                    prefixedDumpBuff.append(key);
                    prefixedDumpBuff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prefixedDumpBuff.append(set.toString());
                    prefixedDumpBuff.append("\n");
                    prefixedDumpBuff.append("\n");
                }
            }
        }
        String prefixedDumpStr = prefixedDumpBuff.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefixedDumpStr;
    }

    /**
     * Fallback for removeLoader2 when removal by ordering missed: finds the first entry whose
     * loader is the very same object as newCache's loader, drops it from a copy, and stores a new
     * set built from the rest under adslotId. The map then points at a new set object, so anyone
     * holding the old set from getLoaderSet or getAllSets still sees the old contents, that entry
     * included. With no match the rebuilt set replaces the old one with the same entries.
     */
    private void requeueLoader(String adslotId, ConcurrentSkipListSet<AdCacheEntry> sets, AdCacheEntry newCache) {
        long startTime = System.currentTimeMillis();
        if (newCache == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newCache.loader.getAdId());
        // Works on a list copy so the search and removal go by identity rather than by the set's
        // ordering.
        List<AdCacheEntry> loaders = new ArrayList<>(sets);
        AdCacheEntry target = null;
        for (AdCacheEntry entry : loaders) {
            if (entry.loader == newCache.loader) {
                target = entry;
                break;
            }
        }
        if (target != null) {
            loaders.remove(target);
        }
        // The new set orders the remaining entries by their natural ordering again and replaces
        // the old set in the map.
        loaderSets.put(adslotId, new ConcurrentSkipListSet<>(loaders));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes a loader's entry from the slot's set. It first tries remove with a fresh wrapper,
     * which finds an entry only when the set's ordering ranks the wrapper equal to the stored one;
     * on a miss, requeueLoader searches by loader identity and replaces the set. A null slot, an
     * unknown key or an empty set do nothing, and no removal is reported or notified.
     */
    public void removeLoader2(String adslotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId);
        if (adslotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderSets.containsKey(adslotId)) {
            ConcurrentSkipListSet<AdCacheEntry> queue = loaderSets.get(adslotId);
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
            }
            if (!queue.isEmpty()) {
                // A new wrapper around the loader, matched against stored entries by the set's
                // comparison.
                AdCacheEntry dst = AdCacheEntry.wrap(loader);
                boolean isRemove = queue.remove(dst);
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemove);
                if (isRemove) {
                    LogUtil.infoLog(logTag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adslotId)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getDisplayId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (AppBootstrap.isDebug()) {
                        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                    }
                } else {
                    // After this call the map holds a new set, so the debug line reads it from
                    // loaderSets rather than from queue.
                    requeueLoader(adslotId, queue, dst);
                    if (AppBootstrap.isDebug()) {
                        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adslotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSets.get(adslotId).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds four shared default instances created when Providers is first initialized, which in
     * Java happens on first use of its members; each getter returns the same instance every time.
     */
    public static class Providers {
        private static final AdLoaderStore requestProvider = new AdCacheManager3();
        private static final AdCacheManager4 configProvider = new TimedAdLoaderPool();
        private static final AdLoaderManager placementProvider = new AdLoaderCache();
        private static final AdLoaderCache3 builderProvider = new AdLoaderCache2();

        /**
         * Private, so the class serves only its static members.
         */
        private Providers() {
        }

        /**
         * Returns the shared TimedAdLoaderPool instance, typed as AdCacheManager4.
         */
        public static AdCacheManager4 getConfigProvider() {
            long startTime = System.currentTimeMillis();
            AdCacheManager4 result = configProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the shared AdLoaderCache instance, typed as AdLoaderManager.
         */
        public static AdLoaderManager getPlacementProvider() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager result = placementProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the shared AdLoaderCache2 instance, typed as AdLoaderCache3.
         */
        public static AdLoaderCache3 getBuilderProvider() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache3 result = builderProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the shared AdCacheManager3 instance, typed as AdLoaderStore.
         */
        public static AdLoaderStore getRequestProvider() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore result = requestProvider;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Leaves logTag at its base value, with no tag appended.
     */
    public AdLoaderPool() {
    }

    /** 按键放入一个已加载的广告。 */
    public void put(String key, AdLoader loader) {
        // Every filter of addLoader3 applies, so a loader that is null, not loaded or already used
        // is dropped without any error to the caller.
        addLoader3(key, loader);
    }

    /**
     * Appends a separator and tag to the base log tag already set by the field initializer.
     */
    public AdLoaderPool(String tag) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * Creates a new AdCacheManager3 on each call with a prefixed tag, unlike getRequestType, which
     * returns the shared one.
     */
    public static AdLoaderStore newRequest(String tag) {
        long startTime = System.currentTimeMillis();
        AdCacheManager3 result = new AdCacheManager3(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a new TimedAdLoaderPool on each call, built with tag and true, unlike
     * getDefaultConfig, which returns the shared one.
     */
    public static AdCacheManager4 newConfig(String tag) {
        long startTime = System.currentTimeMillis();
        TimedAdLoaderPool result = new TimedAdLoaderPool(tag, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a new AdLoaderCache2 on each call with a prefixed tag, unlike getDefaultBuilder,
     * which returns the shared one.
     */
    public static AdLoaderCache3 newSpec(String tag) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 result = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shared instance from Providers; every caller gets the same object.
     */
    public static AdLoaderManager getDefaultPlacement() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager result = Providers.getPlacementProvider();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shared instance from Providers; every caller gets the same object.
     */
    public static AdLoaderStore getRequestType() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore result = Providers.getRequestProvider();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shared instance from Providers; every caller gets the same object.
     */
    public static AdCacheManager4 getDefaultConfig() {
        long startTime = System.currentTimeMillis();
        AdCacheManager4 result = Providers.getConfigProvider();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shared instance from Providers; every caller gets the same object.
     */
    public static AdLoaderCache3 getDefaultBuilder() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 result = Providers.getBuilderProvider();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live set under tag without cleaning it; null or unknown tags give null.
     */
    public Set<AdCacheEntry> getLoaders(String tag) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> result = getLoaderSet(tag, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * ConcurrentHashMap.values() is a live view, not a copy: it reflects later puts and removals,
     * and each set in it is the pool's live set too.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> result = loaderSets.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
