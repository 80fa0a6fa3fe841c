/*
 * Chooses which ad loader to show for a placement by gathering candidates from up to four gated
 * pools (a high-eCPM pool, a global placement pool, a per-position cache and a bottom pool) and
 * ranking them against the loader already in use. pickLoaderPair and loadBestLoaderChecked both
 * read the same position config and controller ids and apply the same keep-or-replace rule, which
 * compares eCPM first and breaks ties with getLoaderPriority. pickLoaderPair ranks candidates
 * through a TreeSet and also returns a runner-up, while loadBestLoaderChecked folds them with
 * pickHigherEcpm. getSortedLoaders builds a sorted list from the same pools for inspection. No
 * state is kept between calls; every method is static.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {


    /**
     * Wraps each loader in a SortableAdLoader so the target collection can order them. A null
     * array adds nothing, and null slots inside the array are skipped.
     */
    private static void addLoaders(Collection<SortableAdLoader> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // When the collection is a TreeSet, an element that compares equal to one
                    // already present is not added. That means the order of addLoaders calls
                    // decides which of two equal-ranking loaders survives.
                    collection.add(new SortableAdLoader(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Returns a two-slot array. Slot 0 is the loader to switch to, or null to keep currentLoader.
     * Slot 1 is a runner-up: normally the next loader after the best one in SortableAdLoader
     * order, which may be currentLoader, but it becomes the best loader itself when that loader
     * has the lower eCPM. Unless peekOnly is set, a loader placed in slot 0 is marked used.
     */
    public static AdLoader[] pickLoaderPair(String positionId,
                                            AdLoadController2 controller, AdLoader currentLoader, boolean useCache,
                                            boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // -1 stands for "no current loader". Any best candidate with a non-negative eCPM then
        // passes the bestEcpm < currentEcpm test and replaces nothing-in-use.
        double currentEcpm = -1.0D;
        if (currentLoader != null) {
            currentEcpm = currentLoader.getEcpm();
        }

        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(positionId);
        String displayId = controller.getDisplayId();

        // Both ids are read from getPositionId2, so the high-eCPM pool and the global pool are
        // queried with the same id.
        String highEcpmId = controller.getPositionId2();
        String positionId2 = controller.getPositionId2();
        String indexText = controller.getIndexText();
        String tag = controller.getTag();


        // Slot 0 is the replacement and slot 1 the runner-up. Both start null, and each early
        // return below sends back whatever the slots hold at that point.
        AdLoader[] result = new AdLoader[2];


        AdLoader[] highEcpmLoaders;
        // The high-eCPM pool is consulted only when HighEcpmAdCache allows this position;
        // otherwise its candidates stay null and add nothing later.
        if (HighEcpmAdCache.getInstance().isSourceAllowed(positionId, positionConfig)) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highEcpmLoaders = AdLoaderPool.getRequestType().getLoaders(highEcpmId, currentLoader, useCache);
            // Only element 0 of the returned array is checked and logged. A null array and an
            // array with an empty first slot both count as "no candidate" here, although
            // addLoaders still adds any non-null later slots.
            if (highEcpmLoaders != null && highEcpmLoaders[0] != null) {
                AdLoader candidate = highEcpmLoaders[0];
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highEcpmLoaders = null;
        }

        AdLoader[] globalLoaders;
        // The global placement pool is used only while AdConfig2's switch is on. It is keyed by
        // both controller ids plus getTag2.
        if (AdConfig2.isSwitchOn()) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            globalLoaders = AdLoaderPool.getDefaultPlacement().loadAll(positionId2, positionId, controller.getTag2(), currentLoader, useCache);
            if (globalLoaders != null && globalLoaders[0] != null) {
                AdLoader candidate = globalLoaders[0];
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            globalLoaders = null;
        }
        AdLoader[] cachedLoaders = null;
        // The per-position cache needs a non-null config with caching enabled. A position with no
        // config therefore never gets cached candidates.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.debugAll(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            cachedLoaders = AdLoaderPool.getDefaultConfig().createLoaders(displayId,
                    currentLoader, useCache);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader candidate = cachedLoaders[0];
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm());


            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = null;
        }

        AdLoader[] bottomLoaders;
        // The bottom pool is gated by BottomAdPoolManager for this position and queried with the
        // controller's index text.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfig)) {

            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoaders = AdLoaderPool.getDefaultBuilder().getLoaderArray(indexText, currentLoader, useCache);
            if (bottomLoaders != null && bottomLoaders[0] != null) {
                AdLoader candidate = bottomLoaders[0];
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm());

            } else {
                LogUtil.debugAll(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoaders = null;
        }


        // Insertion order is cached, high-eCPM, bottom, global. With the duplicate rule of
        // addLoaders, this order settles ties between pools that SortableAdLoader treats as equal.
        TreeSet<SortableAdLoader> sortableAdLoaderTreeSet = new TreeSet<SortableAdLoader>();
        addLoaders(sortableAdLoaderTreeSet, cachedLoaders);
        addLoaders(sortableAdLoaderTreeSet, highEcpmLoaders);
        addLoaders(sortableAdLoaderTreeSet, bottomLoaders);
        addLoaders(sortableAdLoaderTreeSet, globalLoaders);

        // The best candidate is the first element under SortableAdLoader's ordering. An empty set
        // leaves both best and runner-up null, so the method returns two nulls.
        SortableAdLoader sortableAdLoader = !sortableAdLoaderTreeSet.isEmpty() ? sortableAdLoaderTreeSet.first() : null;
        AdLoader bestLoader = sortableAdLoader != null ? sortableAdLoader.loader : null;

        // currentLoader is added only after the best is taken, so it can never be chosen as best
        // here. It can only show up as the runner-up.
        addLoaders(sortableAdLoaderTreeSet, currentLoader);
        // higher returns the next element strictly after the best, or null when the best is last.
        SortableAdLoader nextSortableLoader = sortableAdLoader != null && !sortableAdLoaderTreeSet.isEmpty() ? sortableAdLoaderTreeSet.higher(sortableAdLoader) : null;
        AdLoader nextBestLoader = nextSortableLoader != null ? nextSortableLoader.loader : null;
        result[0] = null;
        result[1] = nextBestLoader;
        if (bestLoader != null) {
            // Identity check. If a pool handed back the very loader already in use, there is
            // nothing to switch to, and slot 0 stays null.
            if (bestLoader == currentLoader) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }


            double bestEcpm = bestLoader.getEcpm();
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);

            // When caching is requested and the current loader is still valid per AdLoadCache, the
            // eCPM and priority checks are skipped and the best candidate is taken outright.
            if (useCache && currentLoader != null && AdLoadCache.isLoadValid(currentLoader)) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);

            } else {
                // A candidate worse than the current loader is not adopted. It is reported in slot
                // 1 instead, replacing the runner-up found above.
                if (bestEcpm < currentEcpm) {
                    LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result[1] = bestLoader;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                } else if (bestEcpm == currentEcpm) {
                    // Equal eCPM falls back to source priority. For example, with both at 2.0, a
                    // best that is cached and prefetched (8) loses to a current loader that is not
                    // cached (10), because 10 >= 8. An equal priority also keeps the current
                    // loader.
                    int bestPriority = getLoaderPriority(bestLoader);
                    int currentPriority = getLoaderPriority(currentLoader);
                    if (currentPriority >= bestPriority) {
                        LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                }
            }
            // Reached when the best beats the current loader on eCPM, wins the priority tie-break,
            // or the current cached loader is still valid.
            result[0] = bestLoader;
            // peekOnly lets a caller see the choice without consuming the loader; otherwise
            // markUsed is called on it before returning.
            if (!peekOnly) {

                bestLoader.markUsed();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * Builds a list of AdInfo3 entries from the same four pools pickLoaderPair uses, gated by the
     * same checks. The list is sorted with LoaderComparator. Nothing is marked used.
     */
    public static List<AdInfo3> getSortedLoaders(@NonNull String label,
                                                 int moduleType) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(label);
        // The cache pool is keyed by the config's VAdPosId. When there is no config or that id is
        // null or empty, the label itself is used.
        String localConfigPrefetchId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(localConfigPrefetchId)) {
            localConfigPrefetchId = label;
        }

        // All three pool keys are the module type as text. For example, moduleType 3 queries each
        // of these pools with "3".
        String highEcpmKey = String.valueOf(moduleType);
        String globalKey = String.valueOf(moduleType);
        String bottomKey = String.valueOf(moduleType);

        ArrayList<AdInfo3> adInfo3List = new ArrayList<AdInfo3>();

        boolean rootConfExit = HighEcpmAdCache.getInstance().isSourceAllowed(label, positionConfig);

        boolean switchOn = AdConfig2.isSwitchOn();

        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();

        boolean isEnableAcRootCache = BottomAdPoolManager.getInstance().isAdAllowed(label,
                positionConfig);


        // Entries are appended in the order cached, high-eCPM, bottom, global. Collections.sort is
        // stable, so entries the comparator treats as equal keep this source order.
        if (cacheEnabled) {
            Set<AdCacheEntry> sbcSetEntry = AdLoaderPool.getDefaultConfig().getLoaders(localConfigPrefetchId, true);

            addSetToList(adInfo3List, sbcSetEntry);
        }
        if (rootConfExit) {
            Set<AdCacheEntry> sbcSetEntry = AdLoaderPool.getRequestType().getLoaders(highEcpmKey);

            addSetToList(adInfo3List, sbcSetEntry);
        }
        if (isEnableAcRootCache) {
            Set<AdCacheEntry> sbcSetEntry = AdLoaderPool.getDefaultBuilder().getLoaders(bottomKey);

            addSetToList(adInfo3List, sbcSetEntry);
        }

        if (switchOn) {
            Set<AdCacheEntry> sbcSetEntry = AdLoaderPool.getDefaultPlacement().getLoaders(globalKey);

            addSetToList(adInfo3List, sbcSetEntry);
        }
        Collections.sort(adInfo3List, new LoaderComparator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo3List;
    }


    /**
     * Appends one AdInfo3 per cache entry, wrapping the entry's loader, in the set's own iteration
     * order.
     */
    private static void addSetToList(List<AdInfo3> adInfo3List,
                                     Set<AdCacheEntry> requestTypeCacheSet) {
        long startTime = System.currentTimeMillis();
        // A null or empty set is a no-op, so callers can pass a pool's result straight through.
        if (requestTypeCacheSet == null || requestTypeCacheSet.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        for (AdCacheEntry requestTypeCacheEntry : requestTypeCacheSet) {
            AdInfo3 adSubInfo = new AdInfo3(requestTypeCacheEntry.loader);
            adInfo3List.add(adSubInfo);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016458L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ranks a loader by how it was obtained, with higher meaning preferred on an eCPM tie. Null
     * gives -1, not cached gives 10, cached with no other flag gives 9, prefetched gives 8,
     * preloaded gives 7 and backfill gives 6.
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }

        boolean prefetched = loader.isPrefetched();
        boolean preloaded = loader.isPreloaded();
        boolean backfill = loader.isBackfill();
        boolean cached = loader.isCached();
        // Marks a loader that is cached and has none of the prefetched, preloaded or backfill
        // flags set.
        boolean cachedOnly = cached && !prefetched && !preloaded && !backfill;
        int i = 0;
        // The checks run in order, so a loader with several flags takes the first match. Cached,
        // prefetched and backfill together scores 8. For any non-null loader one branch always
        // fires, so the initial 0 is never returned.
        if (!loader.isCached()) {
            i = 10;
        } else if (cachedOnly) {
            i = 9;
        } else if (prefetched) {
            i = 8;
        } else if (preloaded) {
            i = 7;
        } else if (backfill) {
            i = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }


    /**
     * Consuming variant of loadBestLoaderChecked. Because peekOnly is false, any loader it returns
     * has been marked used.
     */
    public static AdLoader loadBestLoader(String localConfigId,
                                          AdLoadController2 controller, AdLoader currentLoader, boolean useCache) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadBestLoaderChecked(localConfigId, controller, currentLoader,
                useCache, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns whichever argument has the higher eCPM, or the other argument when one is null. Two
     * nulls give null.
     */
    private static AdLoader pickHigherEcpm(AdLoader AdCacheEntry1,
                                           AdLoader AdCacheEntry2) {
        long startTime = System.currentTimeMillis();
        if (AdCacheEntry2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return AdCacheEntry1;
        }

        if (AdCacheEntry1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return AdCacheEntry2;
        }

        // Ties go to the first argument. For example, eCPMs 3.0 and 3.0 return AdCacheEntry1.
        if (AdCacheEntry1.getEcpm() >= AdCacheEntry2.getEcpm()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return AdCacheEntry1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return AdCacheEntry2;
    }


    /**
     * Single-result form of pickLoaderPair. It returns the loader to switch to, or null to keep
     * currentLoader, using the same keep-or-replace rule. It offers no runner-up.
     */
    public static AdLoader loadBestLoaderChecked(String localConfigId,
                                                 AdLoadController2 controller, AdLoader currentLoader, boolean useCache, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        double currentEcpm = -1.0D;
        if (currentLoader != null) {
            currentEcpm = currentLoader.getEcpm();
        }

        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(localConfigId);
        String displayId = controller.getDisplayId();

        String highEcpmId = controller.getPositionId2();
        String positionId2 = controller.getPositionId2();
        String indexText = controller.getIndexText();
        String tag = controller.getTag();

        // Each source's candidate starts null, so a pool that is gated off or returns nothing
        // simply drops out of the pickHigherEcpm fold.
        AdLoader highEcpmLoader = null;
        if (HighEcpmAdCache.getInstance().isSourceAllowed(localConfigId, positionConfig)) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdLoaderPool.getRequestType().obtainLoader(highEcpmId, currentLoader, useCache, true);
            if (highEcpmLoader != null) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader globalLoader = null;
        if (AdConfig2.isSwitchOn()) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            globalLoader = AdLoaderPool.getDefaultPlacement().loadAd(positionId2, localConfigId, controller.getTag2(), currentLoader, useCache, true);
            if (globalLoader != null) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + globalLoader.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + globalLoader.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            cachedLoader = AdLoaderPool.getDefaultConfig().obtainLoader(displayId, currentLoader, useCache, true);
            if (cachedLoader != null) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader bottomLoader = null;
        if (BottomAdPoolManager.getInstance().isAdAllowed(localConfigId, positionConfig)) {

            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoader = AdLoaderPool.getDefaultBuilder().getOrPutLoader(indexText, currentLoader, useCache);
            if (bottomLoader != null) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPositionId());
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getEcpm());

            } else {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));


        }

        // Folding with pickHigherEcpm makes eCPM ties resolve as cached over high-eCPM over bottom
        // over global. For example, cached at 3.0 and global at 3.0 yields the cached loader.
        AdLoader bestSoFar = pickHigherEcpm(bottomLoader, globalLoader);
        bestSoFar = pickHigherEcpm(highEcpmLoader, bestSoFar);
        bestSoFar = pickHigherEcpm(cachedLoader, bestSoFar);
        AdLoader bestAd = bestSoFar;
        if (bestAd != null) {
            // Unlike pickLoaderPair, currentLoader is never added as a candidate here. Null is
            // returned only if a pool itself returned the loader already in use.
            if (bestAd == currentLoader) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return null;
            }


            double bestEcpm = bestAd.getEcpm();
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // Same shortcut as pickLoaderPair: a still-valid current loader with useCache set
            // skips the comparisons.
            if (useCache && currentLoader != null && AdLoadCache.isLoadValid(currentLoader)) {
                LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);

            } else {
                // A lower-eCPM best is dropped outright, because there is no runner-up slot to
                // report it in.
                if (bestEcpm < currentEcpm) {
                    LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                } else if (bestEcpm == currentEcpm) {
                    // Tie-break as in pickLoaderPair. With no current loader its priority is -1,
                    // so a best at the same -1 eCPM still wins.
                    int bestPriority = getLoaderPriority(bestAd);
                    int currentPriority = getLoaderPriority(currentLoader);
                    if (currentPriority >= bestPriority) {
                        LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        return null;
                    }
                }
            }
            // The loader is marked used before it is returned unless the caller only peeks.
            if (!peekOnly) {
                bestAd.markUsed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bestAd;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016457L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
