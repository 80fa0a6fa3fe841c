/*
 * Keeps one process-wide set of ad settings and answers the ad code's questions about showing ads,
 * bidding and mapping product IDs to position IDs. Settings arrive as AdConfig4 payloads, either
 * fetched by fetchConfigFromNetwork or reloaded from AdConfigCache3 by refreshWithCache. Both
 * paths pass through applyConfig to applyConfigResponse, which copies them into fields.
 * Product-to-position mappings are seeded by start() from the persisted map or an asset file, then
 * replaced by requestRemoteConfig's result. A separate strategy fetch, run through
 * fetchConfigIfNeeded and guarded by loadingFlag, stamps lastLoadElapsed, which refreshIfExpired
 * uses to decide when to fetch again. Only the two position maps are guarded by cacheLock; the
 * other fields are read and written without locking.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfig2 {

    // -----------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------
    private static final long REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(12);
    private static final long SHORT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Product IDs that have already started a strategy fetch through requestAd; nothing in this
     * class removes entries, so each ID triggers at most one fetch for the life of the process. It
     * is only touched inside the synchronized requestAd, and the instance is a singleton, so those
     * accesses are serialized.
     */
    private static final Set<String> requestedProductIds = new HashSet<>();

    // -----------------------------------------------------------------
    // State — grouped by purpose
    // -----------------------------------------------------------------
    // Cache
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Mappings from product ID to position ID returned by the remote loadAdProdIds call, written
     * only under the cacheLock write lock. When it is non-empty, lookups use it instead of
     * cachedPositionMap.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Fallback mappings, taken from the persisted map or the asset file at startup. They are
     * cleared once remote mappings arrive, so the two maps are not mixed in lookups.
     */
    private final Map<String, String> cachedPositionMap = new HashMap<>();
    /**
     * Rules keyed by PositionAdTypeConfig.adType, filled from each applied payload. Entries are
     * overwritten but never removed, so an ad type missing from a later payload keeps its older
     * rule.
     */
    private final Map<Integer, AdConfig4.PositionAdTypeConfig> idRuleMap = new HashMap<>();

    // Timing
    private long lastRequestTime = -1L;
    /**
     * Elapsed-realtime stamp of the last strategy load. -1 means no load has run yet, so
     * refreshIfExpired does nothing; 0 means the last attempt failed, so refreshIfExpired fetches
     * at once; a positive value starts a 12-hour window. lastRequestTime follows the same idea for
     * fetchConfigFromNetwork: -1 turns off shouldShowAd's 12-hour check, and 0 after an error
     * makes that check compare against the time since boot.
     */
    private long lastLoadElapsed = -1L;

    // Config values
    public int showPercent = 100;
    /**
     * Overwritten from payload.bidCacheLimit on every non-null payload; getRetryLimit maps values
     * below 1 to 3. showPercent is the chance, out of the roll in shouldShowAd, that a
     * non-whitelisted position is shown; it stays 100 when the payload has no uploadRate, and is
     * reset to 100 when the payload is null.
     */
    public int retryLimit = 3;
    /**
     * Copied from payload.projectId, even when that is null.
     */
    private String userTag;
    /**
     * Loaded lazily from the ad source repository. It stays null until a config is found, and
     * getBidType reports 1 while it is null.
     */
    private Integer bidType;
    /**
     * sampleRatio and priceMultiplier are parsed from the payload's wiPrice and faPrice strings;
     * their getters substitute 1 while they are null.
     */
    private BigDecimal sampleRatio;
    private BigDecimal priceMultiplier;

    // Feature flags
    private boolean forceEnabled;
    /**
     * Set from the request-frequency config's clientBid flag; false until a payload with that
     * config is applied.
     */
    private boolean preloadEnabled;
    /**
     * Set by start() when the remote position request is postponed; runPendingInit consumes it
     * once and then issues the request.
     */
    private boolean pendingInit = false;

    // Lists
    public List<String> whitelist;
    /**
     * Position IDs from unusedSharePoolPositionList; isInAllowedList reports membership in this
     * list. whitelist holds the positions that shouldShowAd lets through without the random roll.
     */
    private List<String> blockedIds;

    // Loading guards
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    private final AtomicBoolean refreshing = new AtomicBoolean(false);


    /**
     * The only instance is built inside SingletonHolder. The JVM initializes that class lazily and
     * once, on first access, so no locking is needed to create it.
     */
    private AdConfig2() {
        // singleton
    }

    /**
     * Holder class for the lazy singleton; INSTANCE is created the first time getInstance touches
     * this class.
     */
    public static class SingletonHolder {
        private static final AdConfig2 INSTANCE = new AdConfig2();

        private SingletonHolder() {
        }

        public static AdConfig2 getInstance() {
            long __start = System.currentTimeMillis();
            AdConfig2 __ret = INSTANCE;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016473L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
    }

    // -----------------------------------------------------------------
    // Public static accessors
    // -----------------------------------------------------------------

    public static AdConfig2 getInstance() {
        long __start = System.currentTimeMillis();
        // Delegates to the holder, so the first call from any thread triggers the one-time
        // construction.
        AdConfig2 __ret = SingletonHolder.getInstance();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static boolean isSwitchOn() {
        long __start = System.currentTimeMillis();
        // Reads the persisted payload on each call, not the in-memory fields, so the answer
        // follows the last saved payload. It is false when nothing is saved or the payload has no
        // request-frequency config.
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean __ret = cfg.adReqFreqConfig.shareStatus;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        boolean __ret = false;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static Double getBidFloor() {
        long __start = System.currentTimeMillis();
        // Boxed result: null when no payload or frequency config is stored, so callers must check
        // before unboxing.
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            Double __ret = cfg.adReqFreqConfig.shareEcpm;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        Double __ret = null;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    // -----------------------------------------------------------------
    // Remote config fetch
    // -----------------------------------------------------------------

    public void fetchConfigIfNeeded() {
        long __start = System.currentTimeMillis();
        // compareAndSet lets only one caller start a strategy fetch; others return at once while
        // it is pending. The flag is cleared only in onRemoteSuccess and onRemoteError, so if
        // neither runs, every later call is skipped.
        if (loadingFlag.compareAndSet(false, true)) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method references are bound to this instance, so the result callbacks update
            // this object's flag and timestamps.
            AdStrategyManager.getInstance().loadStrategyFile(this::onRemoteSuccess, this::onRemoteError);
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the strategy fetch. The inventory is handed to AdConfigCache3 for
     * storage, not copied into this object's fields.
     */
    private void onRemoteSuccess(Inventory inventory) {
        long __start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AdStrategyEncoder.serialize(inventory));
        }
        // The flag is cleared before persisting, so a new fetch may start even if persisting
        // throws.
        loadingFlag.set(false);
        AdConfigCache3.persistShowCountRecord(inventory);
        // A positive stamp starts the 12-hour window that refreshIfExpired measures against.
        lastLoadElapsed = SystemClock.elapsedRealtime();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRemoteError(VolleyError error) {
        long __start = System.currentTimeMillis();
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // The flag is cleared, and lastLoadElapsed is set to 0 to mark the failure, so the next
        // refreshIfExpired call, reached through shouldShowAd, tries again.
        loadingFlag.set(false);
        lastLoadElapsed = 0L;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -----------------------------------------------------------------
    // Config application
    // -----------------------------------------------------------------

    private void applyConfigResponse(AdConfig4 payload) {
        // Copies a payload into the fields. A null payload only resets whitelist to empty and
        // showPercent to 100; every other field keeps its previous value. A ConfigGate event is
        // posted in both cases, carrying the payload even when it is null.
        long __start = System.currentTimeMillis();
        if (payload != null) {
            whitelist = payload.uploadMissPosition;
            showPercent = payload.uploadRate != null ? payload.uploadRate : 100;

            // When the payload has no frequency config, blockedIds and preloadEnabled keep their
            // values from an earlier payload.
            AdConfig4.AdReqFreqConfig freq = payload.adReqFreqConfig;
            if (freq != null) {
                blockedIds = freq.unusedSharePoolPositionList;
                preloadEnabled = freq.clientBid;
            }

            // new BigDecimal(String) throws on a null or malformed string. Because the two
            // assignments run in order, a bad wiPrice leaves both values unchanged, while a bad
            // faPrice leaves only sampleRatio updated.
            try {
                sampleRatio = new BigDecimal(payload.wiPrice);
                priceMultiplier = new BigDecimal(payload.faPrice);
            } catch (Exception ignored) {}

            String sourceConfigRaw = payload.appSourceConfig;
            userTag = payload.projectId;

            // Only a non-empty raw source config is stored. The order matters: the repository is
            // refreshed before the adapters are initialized and before loadBidType reads from it.
            // If initAdapters throws, loadBidType is skipped and bidType keeps its old value.
            if (!TextUtils.isEmpty(sourceConfigRaw)) {
                AdConfigCache3.saveAdSourceConfigsRaw(sourceConfigRaw);
                AdSourceRepository.refresh();
                try {
                    AdManager.getInstance().initAdapters();
                    loadBidType();
                } catch (Exception ignored) {}
            }

            // Each rule is keyed by its ad type; when two rules share an ad type, the later one in
            // the list wins.
            List<AdConfig4.PositionAdTypeConfig> rules = payload.positionAdTypeConfigs;
            if (rules != null && !rules.isEmpty()) {
                for (AdConfig4.PositionAdTypeConfig rule : payload.positionAdTypeConfigs) {
                    idRuleMap.put(rule.adType, rule);
                }
            }

            AdLoadCache.updateConfig(payload);
            retryLimit = payload.bidCacheLimit;

        } else {
            whitelist = new ArrayList<>();
            showPercent = 100;
        }

        // Subscribers learn that a payload was applied, or that a null payload reset the defaults.
        // The event is posted after all fields are updated.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigGate(payload));
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadBidType() {
        long __start = System.currentTimeMillis();
        // Looks up the app-level source config under a fixed key. If none is found, bidType stays
        // unchanged, so a null bidType causes getBidType to look it up again on its next call.
        AdSourceIDConfig appSourceData = AdSourceRepository.getInstance()
                .getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appSourceData != null) {
            bidType = appSourceData.bidType;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -----------------------------------------------------------------
    // Position mapping
    // -----------------------------------------------------------------

    private void loadAssetPositions() {
        // Runs on AsyncExecutor when no persisted map exists. It parses the asset's JSON array
        // into product-to-position pairs; a parse failure is only printed and leaves the map
        // untouched. When product IDs repeat, the later entry wins.
        long __start = System.currentTimeMillis();
        String rawAsset = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (rawAsset != null) {
            List<AdProdID2PosAdIDBean> parsed = null;
            try {
                parsed = JSON.parseArray(rawAsset, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (parsed != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < parsed.size(); i++) {
                        AdProdID2PosAdIDBean bean = parsed.get(i);
                        cachedPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The persisted map, written by a previous remote load, takes priority. The asset file is read
     * only when that map is null or empty, and it is read asynchronously. Until that load
     * finishes, resolvePosition returns product IDs unchanged.
     */
    private void initPositions() {
        long __start = System.currentTimeMillis();
        Map<String, String> cached = AdConfigCache3.loadPersistedMap();
        if (cached != null && !cached.isEmpty()) {
            cachedPositionMap.putAll(cached);
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AsyncExecutor.execute(this::loadAssetPositions);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -----------------------------------------------------------------
    // Lifecycle / init
    // -----------------------------------------------------------------

    public void start() {
        // Order: the source repository is prepared and the position maps are seeded before the
        // remote request is considered. With init enabled, a pending init and no login bypass, the
        // request runs on the main thread after 3000 ms. In any other enabled case, it waits for
        // runPendingInit. With init disabled, neither happens.
        long __start = System.currentTimeMillis();
        AdSourceRepository.prepare();
        initPositions();
        if (AppBootstrap.getAppConfig().isInitEnabled()) {
            if (AppBootstrap.getPendingInit() && !AppBootstrap.getAppConfig().isLoginBypassed()) {
                ThreadDispatcher.postMainDelayed(this::requestRemoteConfig, 3000L);
            } else {
                pendingInit = true;
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestRemoteConfig() {
        long __start = System.currentTimeMillis();
        // Timing record for the position request. The deadline is the start uptime and the
        // checkpoint is the end uptime; quality is -1 on error and 0 on success. An empty result
        // logs no timing.
        IdProductPosition tracker = new IdProductPosition();
        tracker.setDeadline(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(AppBootstrap.getApplication())
                .loadAdProdIds(new ResultCallback4() {
                    @Override
                    public void onError(String errorMsg) {
                        long __start = System.currentTimeMillis();
                        tracker.setQuality(-1);
                        tracker.setCheckpoint(SystemClock.uptimeMillis());
                        EventReporter3.logTiming(tracker);
                        long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016473L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Called from onSuccess. An empty list is ignored, so existing mappings
                    // survive. Otherwise the entries are merged into productPositionMap, the
                    // fallback map is cleared, and the whole map is persisted for initPositions on
                    // the next start. All of this happens under the write lock, so readers never
                    // see a half-updated map.
                    public void onPositionsLoaded(List<AdProdID2PosAdIDBean> incoming) {
                        long __start = System.currentTimeMillis();
                        if (incoming.isEmpty()) {
                            long __elapsed = System.currentTimeMillis() - __start;
                            if (__elapsed > 1708420016473L) {
                                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        tracker.setCheckpoint(SystemClock.uptimeMillis());
                        tracker.setQuality(0);
                        EventReporter3.logTiming(tracker);
                        try {
                            AdConfig2.getCacheLock(AdConfig2.this).writeLock().lock();
                            for (int i = 0; i < incoming.size(); i++) {
                                AdProdID2PosAdIDBean record = incoming.get(i);
                                AdConfig2.getProductPositionMap(AdConfig2.this).put(
                                        record.productID, record.positionId);
                            }

                            if (!AdConfig2.getProductPositionMap(AdConfig2.this).isEmpty()) {
                                AdConfig2.getCachedPositionMap(AdConfig2.this).clear();
                                AdConfigCache3.savePersistedMap(AdConfig2.getProductPositionMap(AdConfig2.this));
                            }
                        } finally {
                            AdConfig2.getCacheLock(AdConfig2.this).writeLock().unlock();
                            long __elapsed = System.currentTimeMillis() - __start;
                            if (__elapsed > 1708420016473L) {
                                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long __start = System.currentTimeMillis();
                        // Unchecked cast: a result that is not a list throws ClassCastException
                        // here.
                        onPositionsLoaded((List<AdProdID2PosAdIDBean>) o);
                        long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016473L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag before dispatching, so repeated calls issue the deferred request only once.
     */
    public void runPendingInit() {
        long __start = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long __start = System.currentTimeMillis();
                    AdConfig2.refreshRemoteConfig(AdConfig2.this);
                    long __elapsed = System.currentTimeMillis() - __start;
                    if (__elapsed > 1708420016472L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshIfExpired() {
        long __start = System.currentTimeMillis();
        // Example: a load stamped at 1,000 ms and a current elapsed time of 43,200,001,001 ms
        // differ by more than 43,200,000 ms (12 h), so a fetch starts. A stamp of -1 never
        // triggers one here. fetchConfigIfNeeded still drops the call if a fetch is already
        // pending.
        if (lastLoadElapsed == 0 || (lastLoadElapsed > 0
                && SystemClock.elapsedRealtime() - lastLoadElapsed > REFRESH_INTERVAL_MS)) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchConfigIfNeeded();
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reuses the persisted payload, without a network call, when it was saved less than 30 minutes
     * (1,800,000 ms) ago by wall-clock time and the build is not a debug build. A stored timestamp
     * of 0 or less always falls through to the network fetch.
     */
    public void refreshWithCache() {
        long __start = System.currentTimeMillis();
        refreshing.set(true);
        AdConfig4 previousPayload = AdConfigCache3.loadSourceStats();

        if (previousPayload != null && !AppBootstrap.isDebug()) {
            long cachedAt = AdConfigCache3.loadStatsTimestamp();
            if (cachedAt > 0 && System.currentTimeMillis() - cachedAt < 30 * 60 * 1000L) {
                refreshing.set(false);
                applyConfigResponse(previousPayload);
                // Stamping lastRequestTime arms shouldShowAd's 12-hour refetch for the reused
                // payload.
                lastRequestTime = SystemClock.elapsedRealtime();
                LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __elapsed = System.currentTimeMillis() - __start;
                if (__elapsed > 1708420016474L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);

        fetchConfigFromNetwork();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to run the strategy fetch. In a non-debug build with the show count ready,
     * the fetch is skipped in two cases: a matching manufacturer between 00:00 and 00:10 local
     * time, or a stored refresh time less than 2 hours (7,200,000 ms) old, as when it was 90
     * minutes ago. A skip still stamps lastLoadElapsed, which holds off refreshIfExpired for
     * another 12 hours.
     */
    public void refreshOnNightWindow() {
        long __start = System.currentTimeMillis();
        if (AdConfigCache3.isShowCountReady() && !AppBootstrap.isDebug()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            if (DeviceInfo2.isManufacturerMatch()
                    && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();
                long __elapsed = System.currentTimeMillis() - __start;
                if (__elapsed > 1708420016474L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long lastShowRefreshTime = MmkvFactory
                    .getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastShowRefreshTime > 0
                    && System.currentTimeMillis() - lastShowRefreshTime < 2 * 60 * 60 * 1000) {
                LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadElapsed = SystemClock.elapsedRealtime();
                long __elapsed = System.currentTimeMillis() - __start;
                if (__elapsed > 1708420016474L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        fetchConfigIfNeeded();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -----------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------

    public void forceEnable() {
        // Makes isBidEnabled return true whatever the payload says; nothing in this class resets
        // it.
        long __start = System.currentTimeMillis();
        forceEnabled = true;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a strategy fetch the first time a product ID is requested. It returns early, and
     * records nothing, for the fixed excluded ID, for an ID already recorded, while a fetch is
     * pending, or when the device is offline. Only the pending and offline cases can later be
     * retried for the same ID. Example: the first call for an ID while online and idle records it
     * and fetches; a second call returns at the contains check.
     */
    public synchronized void requestAd(String productId) {
        long __start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestedProductIds.contains(productId)) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadingFlag.get()) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getApplication())) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestedProductIds.add(productId);
        fetchConfigIfNeeded();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearState() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to show an ad at a position, and may first start refreshes. lastRequestTime
     * changes only in the network callbacks, so calls made before a response arrives each issue
     * another request.
     */
    public boolean shouldShowAd(String positionId) {
        long __start = System.currentTimeMillis();
        if (lastRequestTime >= 0
                && SystemClock.elapsedRealtime() - lastRequestTime > REFRESH_INTERVAL_MS) {
            fetchConfigFromNetwork();
        }

        refreshIfExpired();

        // Whitelisted positions are always shown, with no random roll.
        if (whitelist != null && whitelist.contains(positionId)) {
            LogUtil.debugAll(EventReporter3.logTag,
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // nextInt(99) yields 0 to 98. With showPercent 30, rolls 0 to 29 pass, which is 30 of 99
        // outcomes. With 100, every roll passes; with 0, none does.
        int threshold = new Random().nextInt(99);
        System.out.println(threshold);
        LogUtil.debugAll(EventReporter3.logTag, positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showPercent);

        if (threshold < showPercent) {
            LogUtil.debugAll(EventReporter3.logTag,
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogUtil.debugAll(EventReporter3.logTag,
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isInAllowedList(String positionId) {
        long __start = System.currentTimeMillis();
        // An empty ID, or an empty or absent list, gives false before the lookup.
        if (TextUtils.isEmpty(positionId)) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (blockedIds == null || blockedIds.size() <= 0) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean containing = blockedIds.contains(positionId);
        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + containing);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containing;
    }

    public boolean containsPosition(String positionId) {
        long __start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // Prefers the remote map whenever it has any entries, and otherwise uses the fallback.
            // The argument is tested against the keys, which hold the product IDs stored by the
            // loaders.
            Map<String, String> lookup = cachedPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                lookup = productPositionMap;
            }
            if (lookup == null) {
                return false;
            }
            return lookup.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String resolvePosition(String productId) {
        long __start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // Returns the mapped position only when it exists and is non-empty; otherwise it
            // returns the argument unchanged. Example: with {"a":"123","c":""}, "a" gives "123",
            // "c" gives "c" and "b" gives "b".
            Map<String, String> lookup = cachedPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                lookup = productPositionMap;
            }
            if (lookup != null && lookup.containsKey(productId)) {
                String resolved = lookup.get(productId);
                if (!TextUtils.isEmpty(resolved)) {
                    return resolved;
                }
            }
            return productId;
        } finally {
            cacheLock.readLock().unlock();
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getRetryLimit() {
        long __start = System.currentTimeMillis();
        // Example: a payload bidCacheLimit of 0 or -2 yields 3, and 5 yields 5.
        if (retryLimit < 1) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryLimit;
    }

    public BigDecimal getRatio() {
        long __start = System.currentTimeMillis();
        // The default of 1 is stored in the field, so later calls return the same BigDecimal until
        // a payload parses a new value.
        if (sampleRatio == null) {
            sampleRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal __ret = sampleRatio;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public BigDecimal getPriceMultiplier() {
        long __start = System.currentTimeMillis();
        // Same lazy default of 1 as getRatio, kept until a payload supplies faPrice.
        if (priceMultiplier == null) {
            priceMultiplier = BigDecimal.valueOf(1L);
        }
        BigDecimal __ret = priceMultiplier;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /** The install channel the app reports with its ad events. */
    public String getChannelId() {
        return ComponentManager.Companion.getInstance().getChannelService().getChannelId();
    }

    /** Server bidding goes through the app's own bidding service (bid type 1) rather than the platform's. */
    public boolean useCustomBidding() {
        // getBidType falls back to 1 when no source config is found, so this is also true when the
        // bid type is unknown.
        return getBidType() == 1;
    }

    public int getBidType() {
        long __start = System.currentTimeMillis();
        // The fallback of 1 is not cached, so each call made while bidType is null repeats the
        // repository lookup.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            int __ret = 1;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        int __ret = bidType;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public String getUserTag() {
        long __start = System.currentTimeMillis();
        // Null until a payload is applied; it then follows payload.projectId.
        String __ret = userTag;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public String getDefaultTag() {
        long __start = System.currentTimeMillis();
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        // Empty string only when no payload is stored; if a stored payload has no ip, null is
        // returned.
        String __ret = cfg != null ? cfg.ip : "";
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public String getFallbackUnit() {
        long __start = System.currentTimeMillis();
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        // Same rule as getDefaultTag: empty string only when no payload is stored.
        String __ret = cfg != null ? cfg.ksMediaId : "";
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public AdConfig4.RiskEcpmConfig getSourceSettings() {
        long __start = System.currentTimeMillis();
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        // Null when no payload is stored.
        AdConfig4.RiskEcpmConfig __ret = cfg != null ? cfg.riskShowEcpm : null;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public boolean isAutoLoadEnabled() {
        long __start = System.currentTimeMillis();
        // Reads the persisted payload's mergeStatus; false when no payload or frequency config is
        // stored.
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean __ret = cfg.adReqFreqConfig.mergeStatus;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        boolean __ret = false;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public boolean isBidEnabled() {
        long __start = System.currentTimeMillis();
        // forceEnable takes priority. Otherwise the persisted payload's bidCacheStatus decides,
        // and the answer is false without a payload or frequency config.
        if (forceEnabled) {
            LogUtil.infoLog(EventReporter3.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig4 cfg = AdConfigCache3.loadSourceStats();
        if (cfg != null && cfg.adReqFreqConfig != null) {
            boolean __ret = cfg.adReqFreqConfig.bidCacheStatus;
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        boolean __ret = false;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public boolean isPreloadEnabled() {
        long __start = System.currentTimeMillis();
        // Unlike isBidEnabled, this reads the in-memory field set by the last applied payload, not
        // the persisted one.
        boolean __ret = preloadEnabled;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public void fetchConfigFromNetwork() {
        long __start = System.currentTimeMillis();
        // On error, the persisted payload, possibly null, is applied instead, and lastRequestTime
        // is set to 0. On success, the payload is applied and persisted, lastRequestTime is
        // stamped, and the frequency values are passed on. Getters that read the persisted payload
        // see the new values only after saveSourceStats.
        RequestManager.getInstance(AppBootstrap.getApplication())
                .fetchRaw(new ResultCallback4() {
                    @Override
                    public void onError(String errorMsg) {
                        long __start = System.currentTimeMillis();
                        AdConfig4 cached = AdConfigCache3.loadSourceStats();
                        AdConfig2.applyConfig(AdConfig2.this, cached);
                        AdConfig2.setLastRequestTime(AdConfig2.this, 0L);
                        long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016473L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long __start = System.currentTimeMillis();
                        AdConfig4 config = (AdConfig4) o;
                        AdConfig2.applyConfig(AdConfig2.this, config);
                        // Persisting lets refreshWithCache reuse this payload for the next 30
                        // minutes.
                        AdConfigCache3.saveSourceStats(config);
                        AdConfig2.setLastRequestTime(AdConfig2.this, SystemClock.elapsedRealtime());

                        AdConfig4.AdReqFreqConfig freq = config.adReqFreqConfig;
                        // Frequency values are passed on only when the payload has a frequency
                        // config.
                        if (freq != null) {
                            SdkFacade.uploadEvents(
                                    freq.freqTime,
                                    freq.freqAdIdCeil,
                                    freq.fillSkipRate,
                                    freq.fillAudience);
                        }
                        long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016473L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdConfig4.PositionAdTypeConfig getPositionBean(int containerId) {
        long __start = System.currentTimeMillis();
        // Returns the rule for this ad type from the last applied payloads, or the default from
        // PositionAdTypeConfig.createDefault when none was received.
        if (idRuleMap.containsKey(containerId)) {
            AdConfig4.PositionAdTypeConfig __ret = idRuleMap.get(containerId);
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016474L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
        AdConfig4.PositionAdTypeConfig __ret = ((AdConfig4.PositionAdTypeConfig) null).createDefault();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static ReadWriteLock getCacheLock(AdConfig2 instance) {
        long __start = System.currentTimeMillis();
        // Static accessor that lets the anonymous callbacks reach this instance's private lock.
        ReadWriteLock __ret = instance.cacheLock;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static Map getCachedPositionMap(AdConfig2 instance) {
        long __start = System.currentTimeMillis();
        // Returns the fallback map itself, as a raw Map, so callers must hold the cacheLock write
        // lock while changing it.
        Map __ret = instance.cachedPositionMap;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static Map getProductPositionMap(AdConfig2 instance) {
        long __start = System.currentTimeMillis();
        // Returns the remote map itself, as a raw Map, under the same locking rule as
        // getCachedPositionMap.
        Map __ret = instance.productPositionMap;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static long setLastRequestTime(AdConfig2 instance, long value) {
        long __start = System.currentTimeMillis();
        // Returns the value just assigned; used by the network callbacks to stamp or reset
        // lastRequestTime.
        long __ret = instance.lastRequestTime = value;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static void refreshRemoteConfig(AdConfig2 instance) {
        long __start = System.currentTimeMillis();
        // Static entry point so the deferred Runnable in runPendingInit can call the private
        // requestRemoteConfig.
        instance.requestRemoteConfig();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyConfig(AdConfig2 instance, AdConfig4 payload) {
        long __start = System.currentTimeMillis();
        // Static entry point so the network callbacks can call the private applyConfigResponse.
        instance.applyConfigResponse(payload);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016474L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
