/*
 * Coordinates ad preloading: a one-time fetch of a preload configuration, a bounded queue of
 * ad-position loads, per-waterfall preloads and a one-time start of a high-eCPM cache refresh.
 * loadConfigs fetches a PreLoadBean asynchronously, and preloadFromBean starts up to maxLoadCount
 * loads from its position list. Each finished load, failed or loaded, pulls the next entry from
 * that same list and calls dispatchLoad, so the queue drains one load per completion. Shared state
 * is the set of keys with a load in flight (guarded by a read/write lock), the list of configs
 * whose load is running, and three AtomicBoolean gates that make start, config request and push
 * run at most once.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Held as one shared instance through InstanceHolder; the static timed* helpers let the anonymous
 * listeners below reach private members through an explicit instance argument.
 */
public class AdPreloadManager {

    /**
     * Tag passed to most LogUtil calls; decoded once when the class is initialized.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys (a waterfall adKey or a position id) whose load is in flight; every read and write goes
     * through lock because HashSet is not thread-safe.
     */
    private final Set<String> pendingPositions = new HashSet<>();
    /**
     * Configs whose controller load has started but not reported back; dispatchLoad treats an
     * empty list as all queued loads finished.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs
            = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first startPreload call; later calls see true and skip the cache refresh.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by the first successful compareAndSet in loadConfigs and cleared only by the fetch
     * failure callback, so a failed fetch can be retried.
     */
    private final AtomicBoolean configRequested = new AtomicBoolean(false);
    private final AtomicBoolean pushStarted = new AtomicBoolean(false);
    /**
     * Upper bound on loads started at once from a preload list, and the count handed to the
     * high-eCPM cache refresh; replaced by adLoadQueueSize when a config arrives.
     */
    private int maxLoadCount = 3;

    public static AdPreloadManager getInstance() {
        // Each method here reads System.currentTimeMillis before and after its body and prints the
        // elapsed milliseconds only when they exceed a fixed threshold; the block never changes
        // the returned value or the control flow.
        long startTime = System.currentTimeMillis();
        AdPreloadManager result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public entry for startPreload; because of the started gate, only the first call refreshes
     * the cache.
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        startPreload();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preloads one waterfall on a recreated copy of its controller, skipping the load when a load
     * for the same adKey is already pending.
     */
    public void preloadAd(AdWaterfall waterfall, boolean checkCache) {
        long startTime = System.currentTimeMillis();
        if (waterfall == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String placementName = waterfall.getPlacementName();
        String adId = waterfall.adKey;
        // With checkCache, a missing position config lets the load go ahead, while a present one
        // must allow auto push on empty cache and the waterfall chain must be valid, or the method
        // returns without loading.
        if (checkCache) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean config = AdConfigCache3.getPositionConfig(placementName);
            if (config != null) {

                if (!config.isCacheEmptyAutoPush()) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016445L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!waterfall.checkChainValid()) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016445L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            } else {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Dedupes by adKey: a second call for the same key while the first is in flight only logs.
        if (isPending(adId)) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, waterfall.placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            // The key stays in pendingPositions until one of the listener callbacks below removes
            // it.
            addPending(adId);
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + waterfall.placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController2 sourceController = waterfall.getConfig();
            // The load runs on a recreated controller so that the listener installed next is
            // attached to the copy and not to the controller held by the waterfall.
            AdLoadController2 cloneController = AdLoadController2.recreate(sourceController);
            // Both outcomes clear the pending key, so a later preloadAd for the same adKey can
            // load again.
            cloneController.setAdListener(new TimingAdListener() {
                @Override
                public void onAdFailed(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorMessage);
                    timedRemovePending(AdPreloadManager.this, adId);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    timedRemovePending(AdPreloadManager.this, adId);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Four cases: with flag 512 on the source, checkCache picks preloadAds and no
            // checkCache picks startLoad; without it, checkCache picks refreshFlagsB and no
            // checkCache picks refreshFlagsC.
            if (sourceController.isFlag512Set()) {
                if (checkCache) {
                    cloneController.preloadAds();
                } else {
                    cloneController.startLoad();
                }
            } else if (checkCache) {
                cloneController.refreshFlagsB();
            } else {
                cloneController.refreshFlagsC();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the first call flips pushStarted and asks BottomAdPoolManager to load its pool; later
     * calls do nothing.
     */
    public void startPush() {
        long startTime = System.currentTimeMillis();
        if (pushStarted.compareAndSet(false, true)) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().loadPool();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the preload config with preload true, so once all queued loads finish dispatchLoad
     * goes on to startPreload.
     */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        loadConfigs(true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as preloadAd with checkCache true, so the position config and chain checks apply.
     */
    public void requestPreload(AdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        preloadAd(waterfall, true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks up an already built loader for the controller's position and, if one is found, copies
     * its title, content, score, source name and timestamp into an AdInfo2 set as parent of a
     * recreated controller.
     */
    public void cacheLoader(AdLoadController2 config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        String placementName = config.getPositionId();
        // A null position config ends the method with no lookup and no log.
        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(placementName);
        if (positionConfig != null) {
            // Only positions whose config allows bidding with a non-empty cache go on to the
            // loader lookup.
            if (!positionConfig.isCacheNotEmptyAutoBidding()) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                AdLoader loader2 = null;

                // First choice is a loader from the default placement pool, looked up by
                // positionId2, positionId and tag2 with false as the last argument.
                AdLoader cachedLoader = AdLoaderPool.getDefaultPlacement().fetchLoader(config.getPositionId2(), config.getPositionId(), config.getTag2(), false);
                if (cachedLoader != null) {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader2 = cachedLoader;
                } else {

                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fallback: a loader from the default config pool looked up by the display id.
                    AdLoader buildLoader = AdLoaderPool.getDefaultConfig().getLoader(config.getDisplayId());
                    if (buildLoader != null) {
                        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader2 = buildLoader;
                    } else {
                        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
                // Neither pool had a loader, so there is nothing to copy from.
                if (loader2 == null) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016445L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSource().getContent()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getScore());

                // The source controller is not changed; the AdInfo2 goes onto a fresh copy made by
                // recreate.
                AdLoadController2 clonedController = AdLoadController2.recreate(config);
                AdInfo2 adInfo = new AdInfo2();
                adInfo.setTitle(loader2.getTitle());
                adInfo.setContent(loader2.getSource().getContent());
                adInfo.setScore(loader2.getScore()); // 分数设置
                adInfo.setSubtitle(loader2.getSourceName());
                adInfo.setTimestamp(loader2.getTimestamp());
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getScore());
                clonedController.setParent(adInfo);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The preload flag is captured by the callback and passed through preloadFromBean into every
     * later loadConfig and dispatchLoad call.
     */
    public void loadConfigs(boolean preload) {
        long startTime = System.currentTimeMillis();
        // Only one config request can be in flight or completed; another call while the flag is
        // set just logs a warning.
        if (configRequested.compareAndSet(false, true)) {
            ReportLogger.logInit();
            AdConfigManager2 manager = AdConfigManager2.getInstance(AppBootstrap.getApplication());
            manager.loadPreLoadConfig(new ResultCallback4() {
                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The cast assumes the config manager always delivers a PreLoadBean; any other
                    // type throws ClassCastException here.
                    handleBean((PreLoadBean) result);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    // Clearing the flag lets a later loadConfigs or requestConfig call fetch
                    // again.
                    getConfigRequested(AdPreloadManager.this).set(false);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBean(PreLoadBean bean) {
                    long startTime = System.currentTimeMillis();
                    timedPreload(AdPreloadManager.this, bean, preload);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708420016444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Reached when a request already succeeded or is still running.
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the first loadConfigs call until a fetch fails; it stays true after a successful
     * fetch.
     */
    public boolean isConfigRequested() {
        long startTime = System.currentTimeMillis();
        boolean result = configRequested.get();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = started.get();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the high-eCPM cache refresh at most once per instance, using whatever maxLoadCount
     * holds at that moment.
     */
    private void startPreload() {
        long startTime = System.currentTimeMillis();
        if (started.compareAndSet(false, true)) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When called from dispatchLoad after a config arrived, maxLoadCount already holds
            // adLoadQueueSize; before that it is the default 3.
            HighEcpmAdCache.getInstance().refresh(maxLoadCount);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a fetched PreLoadBean into queued position loads, and starts the preload dispatch at
     * once if the list is empty.
     */
    private void preloadFromBean(PreLoadBean result, boolean preload) {
        long startTime = System.currentTimeMillis();
        // If the app is not initialized the bean is dropped and nothing is retried here;
        // configRequested stays true, so loadConfigs will not fetch again.
        if (!AppBootstrap.isInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            int n = result.adLoadQueueSize;
            // The queue size overwrites the field before the loop, so startPreload later uses the
            // server value too.
            maxLoadCount = n;
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoadCount);
            List<PreLoadBean.AdConfigBean> list = result.positionList;
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString());
            // An empty position list means no load callbacks will ever come back, so dispatch is
            // called directly here.
            if (list.isEmpty()) {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchLoad(preload);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016445L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Starts at most min(queue size, list size) loads. Example: queue size 3 and 5
                // entries gives 3 iterations; the other 2 entries are taken one per finished load.
                // A queue size of 0 or less starts nothing.
                int maxLoadCount = this.maxLoadCount;
                if (list.size() < maxLoadCount) {
                    maxLoadCount = list.size();
                }
                long endTime;
                long elapsedTime;
                for (int i = 0; i < maxLoadCount; i++) {
                    if (list.isEmpty()) {
                        endTime = System.currentTimeMillis();
                        elapsedTime = endTime - startTime;
                        if (elapsedTime > 1708420016445L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Each loadConfig call removes the head, and skipped entries make it take
                    // further heads by recursion, so the list can empty before the loop ends; the
                    // isEmpty check above returns in that case.
                    loadConfig(list, list.get(0), preload);
                }
                endTime = System.currentTimeMillis();
                elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016445L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }


    /**
     * Handles the head entry of beans: drops it and moves on to the next head if its id is on
     * AdConfig2's list or already pending, or otherwise starts a controller load for it. Every
     * path removes config from beans.
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> beans, PreLoadBean.AdConfigBean config, boolean preload) {
        long startTime = System.currentTimeMillis();
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // The load key prefers vAdPosId; with adPosId a and empty vAdPosId the key is a, while
        // with vAdPosId v it is v. The controller below is still built with adPosId.
        String finalId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // Entries whose key AdConfig2 reports as on its list are removed without a load, and the
        // next head is tried at once through loadPreloadList.
        if (AdConfig2.getInstance().isInAllowedList(finalId)) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);

            beans.remove(config);
            loadPreloadList(beans, preload);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Another load for the same key is running, so this entry is dropped and the next head is
        // tried instead.
        if (isPending(finalId)) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            beans.remove(config);
            loadPreloadList(beans, preload);
        } else {

            final String key = finalId;

            // Marked pending before the controller exists, so a duplicate entry later in the same
            // list is skipped by the check above.
            addPending(key);
            AdLoadController2 newController = new AdLoadController2(
                    AppBootstrap.getApplication(),
                    new TextHolder(adPosId),
                    new ViewStateHolder(),
                    new TimingAdListener() {
                        @Override
                        public void onAdFailed(String errorMessage) {
                            long startTime = System.currentTimeMillis();
                            super.onAdFailed(errorMessage);
                            timedRemovePending(AdPreloadManager.this, key);
                            // Each completion clears its own key and config, then pulls the next
                            // queued entry and rechecks dispatch, so exactly one new load can
                            // start per finished load.
                            getPendingConfigs(AdPreloadManager.this).remove(config);
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getPendingConfigs(AdPreloadManager.this).size()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getPendingConfigs(AdPreloadManager.this).toString());
                            // beans is the same list preloadFromBean walks, so these callbacks
                            // keep consuming the fetched position list after the initial loop has
                            // returned.
                            timedLoadList(AdPreloadManager.this, beans, preload);
                            // Runs after the next load has been queued, so pendingConfigs is empty
                            // here only when no further entry was started.
                            timedDispatch(AdPreloadManager.this, preload);
                            long endTime = System.currentTimeMillis();
                            long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1708420016444L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            long startTime = System.currentTimeMillis();
                            super.onAdLoaded();
                            timedRemovePending(AdPreloadManager.this, key);
                            getPendingConfigs(AdPreloadManager.this).remove(config);
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getPendingConfigs(AdPreloadManager.this).size()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getPendingConfigs(AdPreloadManager.this).toString());
                            timedLoadList(AdPreloadManager.this, beans, preload);
                            timedDispatch(AdPreloadManager.this, preload);
                            long endTime = System.currentTimeMillis();
                            long elapsedTime = endTime - startTime;

                            if (elapsedTime > 1708420016444L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });


            final AdLoadController2 controller = newController;
            // The entry leaves beans and joins pendingConfigs before refreshFlags or resetState2
            // are called, so if a callback runs during that call it finds the config to remove,
            // and the next head it takes is a different entry.
            beans.remove(config);
            pendingConfigs.add(config);
            // A virtual position id picks refreshFlags; a plain position picks resetState2.
            if (!TextUtils.isEmpty(vAdPosId)) {

                controller.refreshFlags();
            } else {
                controller.resetState2();
            }
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());

        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Uses the write lock because HashSet is not safe for concurrent change; removing a key that
     * is not present does nothing.
     */
    private void removePending(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPositions.remove(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adding a key already in the set leaves it unchanged.
     */
    private void addPending(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPositions.add(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 是否已有该广告位的加载在进行中
    private boolean isPending(String key) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Reads under the read lock, so several isPending checks can run at once while
            // addPending and removePending wait for each other.
            return pendingPositions.contains(key);
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016445L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes the current head of beans, if any; on an empty list it returns without loading.
     */
    private void loadPreloadList(List<PreLoadBean.AdConfigBean> beans, boolean preload) {
        long startTime = System.currentTimeMillis();
        if (!beans.isEmpty()) {
            PreLoadBean.AdConfigBean config = beans.get(0);
            loadConfig(beans, config, preload);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With preload false this only logs; with preload true it starts the cache refresh once no
     * queued config load is still running.
     */
    private void dispatchLoad(boolean preload) {
        long startTime = System.currentTimeMillis();
        if (!preload) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            // Called after every completion, so the last load to finish is the one that triggers
            // startPreload, and the started gate stops any repeat.
            if (pendingConfigs.isEmpty()) {
                startPreload();
            } else {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the config callback to call the private preloadFromBean on the given
     * instance.
     */
    public static void timedPreload(AdPreloadManager preloadManager, PreLoadBean result, boolean preload) {

        long startTime = System.currentTimeMillis();
        preloadManager.preloadFromBean(result, preload);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge for the load listeners; the raw List is passed on unchecked as a list of
     * AdConfigBean.
     */
    public static void timedLoadList(AdPreloadManager preloadManager, List beans, boolean preload) {

        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();
        // 方法主体代码
        preloadManager.loadPreloadList(beans, preload);
        // 记录方法执行结束的时间
        long endTime = System.currentTimeMillis();
        // 计算方法执行的总时间
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge for the load listeners to reach the private dispatchLoad.
     */
    public static void timedDispatch(AdPreloadManager preloadManager, boolean preload) {

        long startTime = System.currentTimeMillis();
        preloadManager.dispatchLoad(preload);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge for the listeners to clear a pending key under the write lock.
     */
    public static void timedRemovePending(AdPreloadManager preloadManager, String key) {

        long startTime = System.currentTimeMillis();
        preloadManager.removePending(key);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pendingConfigs field itself, so callers' removals change the manager's
     * state.
     */
    public static List getPendingConfigs(AdPreloadManager preloadManager) {

        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> result = preloadManager.pendingConfigs;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the live flag, so the failure callback's set(false) resets the manager's own request
     * gate.
     */
    public static AtomicBoolean getConfigRequested(AdPreloadManager preloadManager) {

        long startTime = System.currentTimeMillis();
        AtomicBoolean result = preloadManager.configRequested;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016445L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once and with thread safety.
     */
    public static class InstanceHolder {

        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {
        }

        public static AdPreloadManager getInstance() {

            long startTime = System.currentTimeMillis();
            AdPreloadManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
