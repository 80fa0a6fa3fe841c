/*
 * Defines one node of an ad waterfall: a loader for a single ad platform slot, whose subclasses do
 * the actual SDK load and show. The constructor copies the config item's ad id, platform and type,
 * plus the caller's position id, into many alias fields that platform subclasses read under their
 * own names. Subclasses report through the inner callback proxy. A success is recorded and handed
 * to the attached waterfall's loadInBackground. A failure is recorded and then passed on through
 * loadNext to the waterfall's scheduleLoad. Show, click, close and reward events go to the outer
 * listener, and a show also updates the stats and cache helpers. Flags such as finished, hasAd,
 * cached, used and shown drive the readiness, cache-reuse and pool-selection checks. copyWith
 * hands an already loaded loader to another requester.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdConfig2;
import unnamed.AdConfig7;
import unnamed.AppBootstrap;
import unnamed.AbstractAdLoader;
import unnamed.AdCallback;
import unnamed.AdEventListener3;
import unnamed.AdItemInfo;
import unnamed.AdLoadCache;
import unnamed.AdLoadController2;
import unnamed.AdLoadStats;
import unnamed.AdLoaderCache4;
import unnamed.AdLoaderManager2;
import unnamed.AdPositionConfig;
import unnamed.AdRecord;
import unnamed.AdSourceResolver;
import unnamed.AdViewFactory;
import unnamed.AdViewFactory2;
import unnamed.AdViewHolder;
import unnamed.AdWaterfall;
import unnamed.NativeAdBase;
import unnamed.NativeAdHolder;
import unnamed.AutoRefreshConfig;
import unnamed.PlaceholderStub;
import unnamed.TextHolder;
import unnamed.Inventory;
import unnamed.TileLocator;
import unnamed.ViewStateHolder;
import unnamed.WaterfallAdLoader;

/**
 * 广告源加载器：瀑布流中的一个节点。一个加载器对应一个广告平台的一个广告位 id（codeId），
 * 由子类完成对广告 SDK 的加载与展示；加载结果通过 {@link #callback} 汇报，成功后交给所在的
 * {@link AdWaterfall} 处理（{@link AdWaterfall#loadInBackground}），失败时由 {@link #loadNext()} 交给
 * 瀑布流继续加载下一层（{@link AdWaterfall#scheduleLoad}）。展示、点击、关闭等事件转发给创建时传入的监听。
 */
public abstract class AdLoader {
    /** 加载状态（{@link #getLoadState()}）：未开始、加载中、已结束。 */
    public static final int STATE_IDLE = 0;
    /**
     * startLoad sets STATE_LOADING, and isLoading compares against it; onLoadSucceeded,
     * onLoadFailed and finishLoad set STATE_FINISHED.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;

    /**
     * Kept exactly as passed, so it may be an Activity; application is derived from it and stays
     * null when context is null or its application context is not an Application.
     */
    public final Context context;
    public final Application application;
    /** 广告平台的适配器（SDK 初始化与平台信息）。 */
    public AbstractAdLoader adSource;
    /**
     * Almost every derived value (ad id, type, style, platform name, priority, order, configured
     * eCPM) falls back to a default when this item is null.
     */
    public PositionConfigBean.PositionConfigItem positionItem;
    /** 创建时传入的外部监听：展示、点击、关闭、奖励等事件转发给它。 */
    public AdCallback outerCallback;
    /** 子类向其汇报事件的监听（内部代理），以下各名指同一个对象。 */
    public final AdCallback callback;
    public final AdCallback adCallback;
    public final AdCallback adListener;
    public final AdCallback listener;
    /**
     * The constructor and copyWith always set both names together; showNativeAd reads
     * viewStateHolder for the container and the optional view factory.
     */
    public ViewStateHolder viewState;
    public ViewStateHolder viewStateHolder;
    /** 本方广告位 id（创建时的最后一个参数）。 */
    public String positionId;
    /** 广告平台的广告位 id（配置项的 adId），以下各名指同一个值。 */
    public String codeId;
    public String unitId;
    public String slotId;
    public String posId;
    public String adUnitId;
    public String placementId;
    /**
     * logTag, tag and slotName all start as positionId; getTag returns tag.
     */
    public String logTag;
    public String tag;
    public String slotName;
    /** 本次加载的统计记录，以下各名指同一个对象。 */
    public AdPositionConfig statistics;
    public AdPositionConfig dataTracker;
    public AdPositionConfig adTracker;
    public AdPositionConfig adPositionConfig;
    public String adTag;
    /** 同一批值在各广告平台加载器里的其它名字：广告位 id、日志名、竞价 token、展示容器。 */
    public String adKey;
    public String adName;
    public String adType;
    public String adOption;
    public String logExtra;
    public ViewStateHolder adContainer;
    public ViewStateHolder infoHolder;
    public ViewStateHolder adInfo;
    public ViewStateHolder reporter;
    public boolean adLoaded;
    public boolean adExposed;
    public boolean ready;
    public boolean requesting;
    public int videoMode;
    /** 信息流类加载器拿到的原生广告，展示时交给 showNativeAd。 */
    public NativeAdBase adShowListener;

    // ---- 状态 ----
    /** 结果（成功或失败）已交给瀑布流。 */
    public boolean started;
    /** 加载已结束（成功或失败）。 */
    public boolean finished;
    /**
     * onLoadSucceeded and onLoadFailed set finished, loadFinished and loaded together; finishLoad
     * sets only the first two.
     */
    public boolean loadFinished;
    public boolean loaded;
    /** 加载成功且有广告。 */
    public boolean hasAd;
    /**
     * onLoadSucceeded sets these four flags together and onLoadFailed clears them together, so a
     * late failure clears an earlier success.
     */
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean success;
    public boolean loadFailed;
    /**
     * expired and destroyed make isAdReady false even after a successful load.
     */
    public boolean expired;
    public boolean shown;
    public boolean closed;
    public boolean destroyed;
    public boolean cancelled;
    public boolean skipLoad;
    public boolean promoted;
    public boolean qualified;
    /** 来自缓存池。 */
    public boolean cached;
    /**
     * cacheable, valid and showable start true, so a fresh loader counts as valid until
     * setValid(false) or destroy.
     */
    public boolean cacheable = true;
    public boolean hasCache;
    public boolean biddingEnabled;
    public boolean shouldRefresh;
    public boolean requested;
    public boolean used;
    public boolean valid = true;
    public boolean showable = true;
    public boolean abnormalReload;
    public boolean timedOut;
    /**
     * Bidding outcome: 0 until onBiddingWin sets 8, notifyBiddingFail sets 4, or notifyBidResult
     * picks one of them; hasBidResult tests for non-zero.
     */
    public int state;
    public int loadState = STATE_IDLE;
    /** 缓存池中的来源：1 延迟缓存，2 优先缓存，3 刷新缓存。 */
    public int cacheType;
    public int cacheIndex;
    public int loadIndex;
    public int rank;
    public String loaderKey;
    public String failReason;
    public String sourceType;

    // ---- 价格与顺序 ----
    public Double ecpm;
    /**
     * Only setPrice writes this, and it writes ecpm as well; hasBidPrice tests it for null.
     */
    public Double price;
    public Double floorPrice;
    /**
     * Seeded from the config item's getPriorityS in the constructor; setPosition overwrites it.
     */
    public int priority;
    /** 视频声音：0 按平台默认，1 静音（配置项 muted）。 */
    public int soundMode;
    public int index;

    // ---- 瀑布流中的位置 ----
    private AdLoader prev;
    private AdLoader next;
    /**
     * Null until setWaterfall, attach or attachChain runs; while it is null, results are recorded
     * on this loader but not passed on.
     */
    private AdWaterfall waterfall;
    /**
     * Set by bindController or copyWith; getPendingCount, isFromHighEcpmPool and the pool-task
     * choice all read it.
     */
    private AdLoadController2 controller;
    private WaterfallAdLoader owner;
    /**
     * Another loader attached through setFallback, attachLoader, attachTargetLoader or recycle;
     * getCachedLoader returns it.
     */
    private AdLoader fallback;
    private PositionConfigBean positionConfig;
    private TextHolder textHolder;
    public String requestId;
    /**
     * startTime and fillTime are SystemClock.uptimeMillis values, not durations; the load duration
     * is fillTime minus startTime.
     */
    private long startTime;
    private long fillTime;
    private long cacheTime;

    /**
     * Fills every alias field up front, so a platform subclass may read any of its names straight
     * after super().
     */
    public AdLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionItem,
                    AdCallback callback, ViewStateHolder viewStateHolder, String positionId) {
        this.context = context;
        // With a null context, application stays null.
        Context app = context != null ? context.getApplicationContext() : null;
        this.application = app instanceof Application ? (Application) app : null;
        this.adSource = adSource;
        this.positionItem = positionItem;
        this.outerCallback = callback;
        // A single LoaderCallback instance backs all four callback names, so a subclass reporting
        // through any of them reaches the same proxy.
        this.callback = new LoaderCallback();
        this.adCallback = this.callback;
        this.adListener = this.callback;
        this.listener = this.callback;
        this.viewState = viewStateHolder;
        this.viewStateHolder = viewStateHolder;
        this.positionId = positionId;
        // Falls back to an empty string when the item or its adId is null, so the id aliases and
        // the statistics ad id are never null from this path.
        String adId = positionItem != null && positionItem.getAdId() != null ? positionItem.getAdId() : "";
        this.codeId = adId;
        this.unitId = adId;
        this.slotId = adId;
        this.posId = adId;
        this.adUnitId = adId;
        this.placementId = adId;
        this.logTag = positionId;
        this.tag = positionId;
        this.slotName = positionId;
        this.statistics = new AdPositionConfig();
        this.dataTracker = this.statistics;
        this.adTracker = this.statistics;
        this.adPositionConfig = this.statistics;
        this.adTag = positionId;
        this.adName = positionId;
        this.adKey = adId;
        this.adType = positionItem != null ? String.valueOf(positionItem.getAdType()) : "";
        // Keeps the container aliases in step with viewStateHolder; copyWith calls this again when
        // the container changes.
        setViewHolderAliases(viewStateHolder);
        this.statistics.setPositionId(positionId);
        this.statistics.setAdId(adId);
        this.statistics.setSourceName(getSourceName());
        if (positionItem != null) {
            // Without a config item, priority and soundMode stay 0.
            this.priority = positionItem.getPriorityS();
            this.soundMode = positionItem.isMuted() ? 1 : 0;
        }
    }

    // ======== 子类的钩子 ========

    /** 向广告 SDK 发起加载；默认先走服务端竞价。 */
    public void loadAd() {
        // The default chain is loadAd, then requestBid, then startBidding, and startBidding does
        // nothing. A subclass must override one of the three and report a result through callback,
        // or the waterfall never advances.
        requestBid();
    }

    /** 服务端竞价请求；没有竞价的加载器直接开始加载。 */
    public void requestBid() {
        // A separate step, so a subclass can add a bid request before startBidding or replace only
        // the bid step.
        startBidding();
    }

    public void startBidding() {
    }

    /** 展示已加载的广告。 */
    public abstract void showAd(Activity activity);

    /** 广告形式：默认按平台与配置的广告类型查表（{@link AdSourceResolver}），知道自己形式的子类覆盖。 */
    public AdSourceType getAdSourceType() {
        // Subclass overrides change isSplash, isBanner and isInterstitial, and also the template
        // that showNativeAd picks.
        return AdSourceResolver.resolveSourceType(this);
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public boolean isAdReady() {
        // Becomes true only after onLoadSucceeded; a later failure, expiry or destroy turns it
        // false again.
        return hasAd && !expired && !destroyed;
    }

    public boolean isReady() {
        return isAdReady();
    }

    public boolean isEnabled() {
        // Always true in this class.
        return true;
    }

    public boolean isAvailable() {
        return isAdReady();
    }

    public boolean isLoadable() {
        // Same test as isValid: the valid flag and not destroyed.
        return valid && !destroyed;
    }

    public boolean isBiddingSupported() {
        // Reports SDK capability only; whether this loader actually bids comes from biddingEnabled
        // through isBidding.
        return false;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * The base class returns no ad object.
     */
    public Object resolveAdObject() throws Throwable {
        return null;
    }

    /** 广告 SDK 返回的附加信息（子类多经反射读取，可能抛出异常），供上报读取。 */
    public Object getExtraInfo() throws Throwable {
        return null;
    }

    public void collectAdInfo() {
    }

    public void destroy() {
        // destroyed is set before the hook runs, so onDestroy already sees isAdReady and isValid
        // as false.
        destroyed = true;
        onDestroy();
    }

    /** 销毁时的钩子：放掉广告 SDK 的对象。 */
    public void onDestroy() {
    }

    /** 宿主页面回到前台时的钩子（视频类广告恢复播放）。 */
    public void onResume() {
    }

    public void onPause() {
    }

    /** 竞价胜出：compAdLoader 为出价第二高的加载器（可为空）。 */
    public void onBiddingWin(AdLoader compAdLoader) {
        // 8 is also the value notifyBidResult uses for result 1.
        state = 8;
    }

    /** 竞价失败：compAdLoader 为胜出的加载器。 */
    public void onBiddingLose(AdLoader compAdLoader) {
        // reportLoss calls onBiddingLose, which calls this; overriding notifyBiddingFail therefore
        // covers all three entry points.
        notifyBiddingFail(compAdLoader);
    }

    public void notifyBiddingFail(AdLoader winner) {
        state = 4;
    }

    public void notifyBidResult(String winnerName, int result) {
        // Only result 1 counts as a win: a result of 1 gives 8, while 0 or 2 both give 4.
        state = result == 1 ? 8 : 4;
    }

    public void reportLoss(AdLoader winner) {
        onBiddingLose(winner);
    }

    // ======== 加载流程 ========

    /** 开始加载：记时、置加载中，然后交给子类加载。 */
    public void startLoad() {
        // An earlier start time is kept, for example one set by onAddedToCache or setStartTime, so
        // the load time counts from entering the pool rather than from this call.
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
        }
        statistics.setStartTime(startTime);
        // Set before loadAd, so a subclass that reports a result synchronously inside loadAd ends
        // in STATE_FINISHED and is not overwritten back to loading.
        loadState = STATE_LOADING;
        requested = true;
        loadAd();
    }

    /** 加载成功：记下结果并交给瀑布流。 */
    public void onLoadSucceeded() {
        // A second success report is ignored, so the waterfall gets loadInBackground once. A
        // success after a failure still goes through, because the failure cleared hasAd.
        if (finished && hasAd) {
            return;
        }
        finished = loadFinished = loaded = true;
        hasAd = loadSucceeded = loadSuccess = success = true;
        hasCache = true;
        loadState = STATE_FINISHED;
        // Stored as an absolute uptime; getFillTime and getLoadTime return it unchanged.
        fillTime = SystemClock.uptimeMillis();
        statistics.setEndTime(fillTime);
        if (waterfall != null) {
            // With no waterfall attached, the success is only recorded.
            waterfall.loadInBackground(this);
        }
    }

    /** 记下加载失败的原因（不推进瀑布流，推进由 {@link #loadNext()} 完成）。 */
    public void onLoadFailed(String reason) {
        // reason may be null, for example when onLoadFailed() runs before any reason was stored.
        failReason = reason;
        // Only records the failure; the waterfall learns of it through loadNext.
        finished = loadFinished = loaded = true;
        loadFailed = true;
        hasAd = loadSucceeded = loadSuccess = success = false;
        loadState = STATE_FINISHED;
        statistics.setEndTime(SystemClock.uptimeMillis());
    }

    /** 加载失败后让瀑布流继续加载下一个。 */
    public void loadNext() {
        // Records a failure only when no result exists yet. A loader that already finished, even
        // successfully, keeps its flags but is still handed to scheduleLoad.
        if (!finished) {
            onLoadFailed(failReason);
        }
        if (waterfall != null) {
            waterfall.scheduleLoad(this);
        }
    }

    /** 记下失败并推进瀑布流。 */
    public void notifyLoadFailed(String reason) {
        // onLoadFailed sets finished first, so the check in loadNext skips a second recording and
        // each call advances the waterfall once.
        onLoadFailed(reason);
        loadNext();
    }

    public void onLoadFailed() {
        // Uses whatever reason setFailReason or setErrorMessage stored earlier.
        notifyLoadFailed(failReason);
    }

    public void markFailed(String reason) {
        notifyLoadFailed(reason);
    }

    private void setViewHolderAliases(ViewStateHolder holder) {
        // Every container name points to the same holder.
        this.adContainer = holder;
        this.infoHolder = holder;
        this.adInfo = holder;
        this.reporter = holder;
    }

    /** 出错后通知外部监听（带错误码）。 */
    public void dispatchError(int code, String message) {
        ((AdEventListener3) callback).onAdShowFailed(new AdRecord(code, message));
    }

    public void releaseAd() {
        // Goes through release, so the loader is detached from its waterfall before it is
        // destroyed.
        release();
    }

    // 各平台加载器对“记下失败”的叫法
    public void handleLoadError() {
        // These six aliases all record a failure without advancing the waterfall; despite their
        // names, none of them releases anything.
        markLoadFailed();
    }

    public void handleFailure() {
        markLoadFailed();
    }

    public void cleanup() {
        markLoadFailed();
    }

    public void resetState() {
        markLoadFailed();
    }

    public void doRelease() {
        markLoadFailed();
    }

    public void closeSelf() {
        markLoadFailed();
    }

    // 各平台加载器对“加载失败，换下一个”的叫法
    public void reportLoadFailure(String message) {
        // Every alias in this group goes through onLoadError and the inner callback, so it both
        // records the failure and advances the waterfall.
        onLoadError(message);
    }

    public void notifyLoadError(String message) {
        onLoadError(message);
    }

    public void dispatchLoadFailed(String message) {
        onLoadError(message);
    }

    public void recordError(String message) {
        onLoadError(message);
    }

    public void recordFailure(String message) {
        onLoadError(message);
    }

    public void handleError(String message) {
        onLoadError(message);
    }

    public void setErrorMessage(String message) {
        // Only stores the text; nothing is recorded or advanced.
        setFailReason(message);
    }

    /** 按已记下的失败原因推进瀑布流。 */
    public void notifyLoadFailed() {
        notifyLoadFailed(failReason);
    }

    public void notifyFailure(String message) {
        onLoadError(message);
    }

    public void reportFailure(String message) {
        onLoadError(message);
    }

    public void reportNoAd(String message) {
        onLoadError(message);
    }

    public void notifyFail(String message) {
        onLoadError(message);
    }

    public void handleFailure(String message) {
        onLoadError(message);
    }

    /** 只记下本次加载失败（不推进瀑布流，随后的 onLoadError 会推进）。 */
    public void markLoadFailed() {
        // Uses the stored failReason, which may still be null.
        onLoadFailed(failReason);
    }

    /** 加载出错：经内部监听记下失败并推进瀑布流。 */
    public void onLoadError(String message) {
        // Routed through the inner proxy so that the path matches a failure reported by the SDK:
        // notifyLoadFailed, then scheduleLoad.
        callback.onAdFailed(message);
    }

    /** 展示出错：告诉外部监听。 */
    public void onShowError(String message) {
        ((AdEventListener3) callback).onAdShowFailed(new AdRecord(-1, message));
    }

    public void setFailReason(String reason) {
        failReason = reason;
    }

    public void finishLoad() {
        // Leaves hasAd and loadFailed unchanged; after this, loadNext no longer records a failure
        // but still schedules the next loader.
        finished = loadFinished = true;
        loadState = STATE_FINISHED;
    }

    public void cancelLoad() {
        // cancelled also makes isBiddable false.
        cancelled = true;
        finishLoad();
    }

    /** 交给瀑布流前的准备：结果只交一次。 */
    public void prepare() {
        // Sets only finished. A later onLoadSucceeded still runs because its guard also needs
        // hasAd, and a later loadNext records no failure.
        finished = true;
    }

    /** 从瀑布流摘下后恢复初始的链接状态。 */
    public void reset() {
        // Detaches this loader but keeps the load flags and statistics, so a loaded ad stays
        // showable and cacheable; results arriving after this are not forwarded.
        started = false;
        prev = null;
        next = null;
        waterfall = null;
    }

    public void release() {
        // Detach first, then destroy, so the destroy hook runs on a loader no longer linked into
        // the waterfall.
        reset();
        destroy();
    }

    // ======== 展示 ========

    public void show(Activity activity, int requestFrom) {
        show(activity, requestFrom, false);
    }

    public void show(Activity activity, int requestFrom, boolean fromController) {
        // used is set before showAd, so isTrimmable and canRecycle turn false even when the show
        // then fails.
        used = true;
        showAd(activity);
    }

    /** 展示已加载的原生广告（adShowListener）。 */
    public void showInternal(Activity activity) {
        // Uses the native ad stored by the subclass; if that is null, showNativeAd reports a show
        // failure.
        showNativeAd(adShowListener);
    }

    /**
     * 展示自渲染广告：按配置的样式建模板（外部给了 ViewStateHolder 的视图工厂就先用它；插屏形式的加载器用带倒计时头的
     * 插屏模板，经 wrapRewardListener 包装，其余用信息流模板，经 wrapAdView 包装），绑定广告数据后放进容器。
     * 没有数据或容器时记为展示失败。
     */
    public void showNativeAd(NativeAdBase<?> nativeAd) {
        // The container comes from getContainer2; a null holder also counts as having no
        // container.
        ViewGroup container = viewStateHolder != null ? viewStateHolder.getContainer2() : null;
        if (nativeAd == null || container == null) {
            callback.onAdShowFailed();
            return;
        }
        // Style 0 is used without a config item.
        int style = positionItem != null ? positionItem.getAdStyle() : 0;
        // A factory supplied by the requester is tried first, and its holder still passes through
        // wrapAdView.
        AdViewFactory2 factory = viewStateHolder.getState();
        NativeAdHolder holder = factory != null ? factory.createAdView(style, context, container, nativeAd) : null;
        // The interstitial template is used only when the requester's factory is absent or returns
        // null and getAdSourceType is INTERACTION. For example, an interstitial loader whose
        // factory returns a holder goes down the wrapAdView branch instead.
        if (holder == null && isInterstitial()) {
            holder = wrapRewardListener(AdViewFactory.createAdView(style, context, container, nativeAd));
        } else {
            holder = wrapAdView(holder != null ? holder : AdViewFactory.createStyledAdView(style, context, container, nativeAd));
        }
        // The data is bound before the view is taken, so the holder's container is already filled
        // when it is attached.
        holder.setNativeDate(nativeAd);
        View view = holder.getContainer();
        // Skips views that already have a parent, for example a template the factory inflated into
        // the container, because ViewGroup.addView throws for a child that already has a parent.
        if (view.getParent() == null) {
            container.addView(view);
        }
    }

    /** 自渲染模板放进容器前的包装（有的平台要求用它的容器包一层）。 */
    public NativeAdHolder wrapAdView(NativeAdHolder holder) {
        return holder;
    }

    /** 插屏模板放进容器前的包装，同 wrapAdView。 */
    public AdViewHolder wrapRewardListener(AdViewHolder holder) {
        return holder;
    }

    /** 广告曝光时的上报（服务端竞价的胜出通知等），由子类实现。 */
    public void reportExposure() {
    }

    // ======== 标识 ========

    public String getPositionId() {
        return positionId;
    }

    /** 广告平台的广告位 id。 */
    public String getAdId() {
        // Every id getter in this group returns codeId, which starts as the config item's adId and
        // can only change through the public field.
        return codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSlotId() {
        return codeId;
    }

    public String getUnitId() {
        return codeId;
    }

    public String getAdUnitId() {
        return codeId;
    }

    public String getPlacementId() {
        return codeId;
    }

    public String getAdPositionId() {
        return codeId;
    }

    public String getAdSourceId() {
        return codeId;
    }

    public String getSourceId() {
        return codeId;
    }

    /** 广告平台名（配置项的 adPlatform）。 */
    public String getSourceName() {
        // Returns null without a config item.
        return positionItem != null ? positionItem.getAdPlatform() : null;
    }

    public String getNetworkName() {
        return getSourceName();
    }

    public String getPlatform() {
        return getSourceName();
    }

    public String getSourceKey() {
        return getSourceName();
    }

    /** 平台与广告位 id 组成的唯一键。 */
    public String getUniqueKey() {
        // Built by string concatenation, so platform "a" with id "123" gives "a:123", and a null
        // platform turns into the text "null".
        return getSourceName() + ":" + codeId;
    }

    public String getLoaderId() {
        return getUniqueKey();
    }

    public String getAdKey() {
        return getUniqueKey();
    }

    public String getBindKey() {
        return getUniqueKey();
    }

    public String getLoaderTag() {
        return getUniqueKey();
    }

    public String getName() {
        return getUniqueKey();
    }

    public String getLoaderName() {
        return getUniqueKey();
    }

    public String getDisplayName() {
        return getUniqueKey();
    }

    public String getTitle() {
        return getUniqueKey();
    }

    public String getAlias() {
        return getUniqueKey();
    }

    public String getDescription() {
        // Appends the double eCPM, so an eCPM of 3 prints as "a:123:3.0".
        return getUniqueKey() + ":" + getEcpm();
    }

    public String describe() {
        return getDescription();
    }

    public String getDebugInfo() {
        // Appends priority and then order, for example "a:123:3.0:2:1".
        return getDescription() + ":" + getPriority() + ":" + getOrder();
    }

    /** 当前用户 id（应用配置里的），激励视频服务端回调用它认人。 */
    public String getUserId() {
        AdConfig7 config = AppBootstrap.getAppConfig();
        // Returns null when the app config is not available.
        return config != null ? config.getUserId() : null;
    }

    /** 激励视频服务端回调带回的自定义数据：本次请求的 id。 */
    public String getCustomData() {
        // This is the id stored by bindController, copyWith or setRequestId, and it is null before
        // any of them runs.
        return getRequestId();
    }

    /** 穿山甲的 mediaExtra，与 {@link #getCustomData()} 同义。 */
    public String getMediaExtra() {
        return getCustomData();
    }

    /** 本次请求（场景）id。 */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSessionId() {
        return requestId;
    }

    public String getRequestKey() {
        return requestId;
    }

    public String getRequestTag() {
        return requestId;
    }

    public String getRequestPosition() {
        return positionId;
    }

    public String getVirtualPositionId() {
        // Only available after setPositionConfig.
        return positionConfig != null ? positionConfig.getVAdPosId() : null;
    }

    // ======== 配置 ========

    public AbstractAdLoader getAdSource() {
        // All eight adapter getters return the same adSource.
        return adSource;
    }

    public AbstractAdLoader getSource() {
        return adSource;
    }

    public AbstractAdLoader getSourceLoader() {
        return adSource;
    }

    public AbstractAdLoader getAdLoader() {
        return adSource;
    }

    public AbstractAdLoader getLoaderConfig() {
        return adSource;
    }

    public AbstractAdLoader getDataSource() {
        return adSource;
    }

    public AbstractAdLoader getSourceInfo() {
        return adSource;
    }

    public AbstractAdLoader getFeatureSupport() {
        return adSource;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionItem;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionItem;
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return positionItem;
    }

    /** 所属广告位的配置；竞价广告源列表里有本加载器的配置项时，本加载器参与竞价。 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // biddingEnabled changes only when both the config and its bid list are non-null,
        // otherwise it keeps its previous value (false at first); contains matches by the item's
        // equals.
        this.positionConfig = positionConfig;
        if (positionConfig != null && positionConfig.getBidConfigs() != null) {
            biddingEnabled = positionConfig.getBidConfigs().contains(positionItem);
        }
        if (positionConfig != null) {
            // The strategy id is copied into the statistics record so that reports carry it.
            statistics.setStgId(positionConfig.getStgId());
        }
    }

    public ViewStateHolder getViewState() {
        return viewState;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public TextHolder getTextHolder() {
        return textHolder;
    }

    public void setTextHolder(TextHolder textHolder) {
        this.textHolder = textHolder;
    }

    /** 加载本加载器的控制器（请求任务）。 */
    public AdLoadController2 getLoadTask() {
        return controller;
    }

    public AutoRefreshConfig getRefreshConfig() {
        // The base class has no refresh configuration.
        return null;
    }

    public AutoRefreshConfig getOverrideRefreshConfig() {
        return null;
    }

    public int getAdType() {
        // Returns -1 without a config item, while getAdStyle falls back to 0.
        return positionItem != null ? positionItem.getAdType() : -1;
    }

    public int getType() {
        return getAdType();
    }

    public int getAdStyle() {
        return positionItem != null ? positionItem.getAdStyle() : 0;
    }

    /** 广告位类型。 */
    public int getPositionType() {
        // The position-level config wins over the item's own position type.
        if (positionConfig != null) {
            return positionConfig.getAdPositionType();
        }
        return positionItem != null ? positionItem.getAdPositionType() : 0;
    }

    public int getAdPositionType() {
        return getPositionType();
    }

    public int getAdPosType() {
        return getPositionType();
    }

    public boolean isSplash() {
        return getAdSourceType() == AdSourceType.SPLASH;
    }

    public boolean isBanner() {
        return getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isInterstitial() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    /** 广告信息（平台、广告位 id、价格、广告形式）。 */
    public AdItemInfo getAdInfo() {
        // A new object is built on every call; weight carries the eCPM and position carries the
        // priority.
        AdItemInfo info = new AdItemInfo();
        info.setName(getSourceName());
        info.setToken(codeId);
        info.setWeight(getEcpm());
        info.setPosition(getPriority());
        info.setSourceType(getAdSourceType());
        return info;
    }

    /** 统计记录。 */
    public AdPositionConfig getStatistics() {
        return statistics;
    }

    public AdPositionConfig getStats() {
        return statistics;
    }

    public AdPositionConfig getPositionConfig() {
        // Returns the statistics record, not the PositionConfigBean stored by setPositionConfig.
        return statistics;
    }

    public AdPositionConfig getStatInfo() {
        return statistics;
    }

    public AdPositionConfig getReportInfo() {
        return statistics;
    }

    // ======== 价格与顺序 ========

    /** 价格：竞价所得，没有时取配置的价格。 */
    public double getEcpm() {
        // The bid value comes first, then the config price, then 0.0; for example, with ecpm null
        // and a config price of 12.0 the result is 12.0, and after setEcpm(15) it is 15.0.
        if (ecpm != null) {
            return ecpm;
        }
        return positionItem != null ? positionItem.getEcpmPrice() : 0.0d;
    }

    public void setEcpm(double value) {
        ecpm = value;
        // Mirrored into the statistics record so that reports carry the bid price.
        statistics.setEcpm(value);
    }

    public void setEcpm(Double value) {
        if (value != null) {
            setEcpm(value.doubleValue());
        } else {
            // Clears only the field; the statistics record keeps its last value.
            ecpm = null;
        }
    }

    public double getPrice() {
        // setPrice also writes ecpm, so after it both getters agree.
        return price != null ? price : getEcpm();
    }

    public void setPrice(double value) {
        price = value;
        setEcpm(value);
    }

    public void setPrice(Double value) {
        if (value != null) {
            // A null here is ignored, unlike setEcpm(Double), which clears the field.
            setPrice(value.doubleValue());
        }
    }

    public double getBidPrice() {
        return getPrice();
    }

    public boolean hasBidPrice() {
        return price != null;
    }

    public double getEcpmLevel() {
        return getEcpm();
    }

    public double getPriceLevel() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    /** 层级（瀑布流的优先级）。 */
    public int getPriority() {
        return priority;
    }

    public void setPosition(int priority) {
        // Writes priority, which getPriority, getLevel and getAdInfo return.
        this.priority = priority;
    }

    public int getLevel() {
        return priority;
    }

    /** 层内顺序（配置的 inSort）。 */
    public int getOrder() {
        // The order comes from the item's getWeightL.
        return positionItem != null ? positionItem.getWeightL() : 0;
    }

    public int getSubPriority() {
        return getOrder();
    }

    public int getWeight() {
        return getOrder();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 1 为竞价加载器，0 为普通瀑布流加载器。 */
    public int getBiddingType() {
        return isBidding() ? 1 : 0;
    }

    public int getPriorityType() {
        return getBiddingType();
    }

    public boolean isBidding() {
        return biddingEnabled;
    }

    public boolean isBiddable() {
        // A cancelled loader no longer counts as biddable.
        return isBidding() && !cancelled;
    }

    public boolean isPriceBidding() {
        return isBidding();
    }

    /** 服务端竞价：参与竞价且竞价方式为 1（与 GDT 加载器的判断相同：竞价广告源且 getBidType() == 1）。 */
    public boolean isServerBidding() {
        // Needs both this loader's bidding flag and the global bid type of 1 from the AdConfig2
        // singleton.
        return isBidding() && AdConfig2.getInstance().getBidType() == 1;
    }

    public boolean isMultiBidding() {
        return isServerBidding();
    }

    public boolean hasBidResult() {
        // True after any win or loss has been recorded.
        return state != 0;
    }

    // ======== 状态 ========

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getCacheType() {
        return cacheType;
    }

    public int getLoadMode() {
        // Returns cacheType.
        return cacheType;
    }

    public boolean isLoaded() {
        // Tracks hasAd, so it turns false again after a later failure.
        return hasAd;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceed() {
        return loadSucceeded;
    }

    public boolean isSuccess() {
        return loadSucceeded;
    }

    public boolean isFilled() {
        return loadSucceeded;
    }

    public boolean hasCache() {
        return hasCache;
    }

    public boolean isFailed() {
        return loadFailed;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean hasFailed() {
        return loadFailed;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isValid() {
        // valid alone does not make this true: destroy also turns it false.
        return valid && !destroyed;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isLoaderValid() {
        return isValid();
    }

    public boolean isEligible() {
        // shown is set by either onAdShowed or onAdExposure.
        return isValid() && !shown;
    }

    public void setShowable(boolean showable) {
        this.showable = showable;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setAbnormalReload(boolean abnormalReload) {
        this.abnormalReload = abnormalReload;
    }

    // ======== 缓存 ========

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isCacheReady() {
        // isCacheAvailable adds not shown and not expired on top of this.
        return cached && hasAd;
    }

    public boolean isCacheAvailable() {
        return isCacheReady() && !shown && !expired;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public boolean isPreCached() {
        // Any non-zero cacheType counts here; a refresh cache (3) is pre-cached but neither
        // prefetched nor backfill.
        return cacheType != 0;
    }

    public boolean isPrefetched() {
        return cacheType == 2;
    }

    public boolean isBackfill() {
        return cacheType == 1;
    }

    /** 没被取用、没展示过的缓存可以让出。 */
    public boolean isTrimmable() {
        return !used && !shown;
    }

    public boolean canRecycle() {
        // Stricter than isTrimmable: the ad must also be loaded and not expired.
        return hasAd && !shown && !used && !expired;
    }

    /** 还有请求方在等它（它的控制器仍有效）时为 1。 */
    public int getPendingCount() {
        // Always 0 or 1, never a real count.
        return controller != null && !controller.isDestroyed() ? 1 : 0;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isConsumed() {
        return used || shown;
    }

    public void markUsed() {
        used = true;
    }

    public void markTaken() {
        used = true;
    }

    public void markCached() {
        cached = true;
    }

    public void markDelayedCache() {
        // Each cache marker also sets cached, so isCached and isFromSharedPool follow.
        cached = true;
        cacheType = 1;
    }

    public void markPriorityCache() {
        cached = true;
        cacheType = 2;
    }

    public void markRefreshCache() {
        cached = true;
        cacheType = 3;
    }

    public void prepareForCache() {
        // Marks the loader cached and then detaches it from its waterfall, keeping its loaded
        // state for later reuse.
        markCached();
        reset();
    }

    public void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /** 缓存有效分钟数（按广告位类型的配置）。 */
    public int getCacheTimeoutMinutes() {
        // The expiry is looked up by getPositionType, so it follows the position config when one
        // is set.
        return AdConfig2.getInstance().getPositionBean(getPositionType()).expireTime;
    }

    public boolean isFromHighEcpmPool() {
        // Depends entirely on the controller's banner flag; with no controller the result is
        // false.
        return controller != null && controller.hasBannerFlag();
    }

    public boolean isFromSharedPool() {
        return cached && !isFromHighEcpmPool();
    }

    public AdLoader getCacheLoader() {
        return this;
    }

    public AdLoader getCachedLoader() {
        // getCacheLoader returns this loader, while this returns the attached fallback.
        return fallback;
    }

    public void setFallback(AdLoader fallback) {
        this.fallback = fallback;
    }

    public void attachLoader(AdLoader fallback) {
        this.fallback = fallback;
    }

    public void attachTargetLoader(AdLoader target) {
        this.fallback = target;
    }

    // ======== 时间 ========

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // Also written to statistics; resetTimer changes only the field, and startLoad copies it
        // into statistics later.
        statistics.setStartTime(startTime);
    }

    /** 进了并发加载通道（AbstractAdLoaderPool）：从这一刻计加载时间。 */
    public void onAddedToCache() {
        resetTimer();
    }

    public String getTag() {
        return tag;
    }

    public void resetTimer() {
        // Because this makes startTime non-zero, a following startLoad keeps this moment as the
        // start.
        startTime = SystemClock.uptimeMillis();
    }

    public long getFillTime() {
        return fillTime;
    }

    public long getLoadTime() {
        return fillTime;
    }

    public long getTimestamp() {
        // Returns startTime, not fillTime.
        return startTime;
    }

    // ======== 瀑布流中的位置 ========

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        // setWaterfall, attach and attachChain are interchangeable.
        this.waterfall = waterfall;
    }

    public void attach(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public void attachChain(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public AdLoadController2 getController() {
        return controller;
    }

    public AdLoadController2 getLoadController() {
        return controller;
    }

    public AdLoadController2 getBoundTask() {
        return controller;
    }

    /** 绑定到发起请求的控制器与场景。 */
    public void bindController(AdLoadController2 controller, String sceneId) {
        // sceneId becomes the request id that getCustomData and getMediaExtra return.
        this.controller = controller;
        this.requestId = sceneId;
    }

    public WaterfallAdLoader getOwner() {
        return owner;
    }

    public void setOwner(WaterfallAdLoader owner) {
        this.owner = owner;
    }

    /** 自动策略的查询结果：加载器不读它，不保存。 */
    public void setResult(TileLocator.LookupResult result, AdLoader from) {
    }

    /** 自动策略为本加载器查出的价格段：加载器不读它，不保存。 */
    public void setBidInfo(TileLocator.LookupResult result, Inventory.Measurement measurement) {
    }

    /** 放回缓存池的方式（见 {@link unnamed.AdTaskFactory}）：高价池的回高价池，预加载的回预加载池，其余回共享池。 */
    public boolean useReuseTask() {
        // Exactly one of the three task choices is true: reuse when the controller has the banner
        // flag, else preload when cached, else direct.
        return isFromHighEcpmPool();
    }

    public boolean usePreloadTask() {
        return !useReuseTask() && isPreloaded();
    }

    public boolean useDirectTask() {
        return !useReuseTask() && !usePreloadTask();
    }

    /** 把已加载的广告交给另一个请求方：换成它的控制器、展示容器、场景与监听。 */
    public AdLoader copyWith(Context context, AdLoadController2 controller, ViewStateHolder viewState, String sceneId,
                             AdEventListener3 listener) {
        // Mutates and returns this same instance, so the previous requester loses it. Only the
        // outer listener changes, so subclasses keep reporting through the same inner proxy.
        this.controller = controller;
        this.viewState = viewState;
        this.viewStateHolder = viewState;
        setViewHolderAliases(viewState);
        this.requestId = sceneId;
        this.outerCallback = listener;
        return this;
    }

    /** 被选中展示前的准备：不再留在缓存里。 */
    public void onSelected() {
        // Marks the loader used, which makes isTrimmable and canRecycle false.
        markUsed();
    }

    public void recycle(AdLoader replacement) {
        // Only stores the replacement as the fallback.
        setFallback(replacement);
    }

    // ======== 内部监听 ========

    /** 子类汇报事件的代理：加载结果留给瀑布流，其余事件转给外部监听。 */
    private final class LoaderCallback implements AdEventListener3 {
        @Override
        public void onAdLoaded() {
            // The outer listener is not told of the load; the waterfall receives it instead.
            onLoadSucceeded();
        }

        @Override
        public void onAdFailed(String msg) {
            // Failures also stay internal: the reason is recorded and the waterfall moves on.
            notifyLoadFailed(msg);
        }

        @Override
        public void onAdShowed() {
            // Set before the reporters run, so they see the loader as shown.
            shown = true;
            // a shown ad counts towards its type's and platform's show limits, starts its platform's impression
            // limit and goes to the revenue reporters
            AdLoadStats.getInstance().recordAdLoad(AdLoader.this);
            AdLoadCache.recordLoadTime(AdLoader.this);
            AdLoaderManager2.getInstance().loadAll(AdLoader.this);
            // a show at or above the risk eCPM has the cached ads of the server's abnormal platforms reloaded
            AdLoaderCache4.refreshAds(context, getEcpm());
            // The outer listener is told last, after all stats have been recorded.
            if (outerCallback != null) {
                outerCallback.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed(AdRecord error) {
            // A richer listener gets the full record; a plain one gets onAdFailed with the
            // record's name, or null when there is no record.
            if (outerCallback instanceof AdEventListener3) {
                ((AdEventListener3) outerCallback).onAdShowFailed(error);
            } else if (outerCallback != null) {
                outerCallback.onAdFailed(error != null ? error.getName() : null);
            }
        }

        @Override
        public void onRewardArrived(AdRecord reward) {
            // A plain listener gets onReward without the reward data.
            if (outerCallback instanceof AdEventListener3) {
                ((AdEventListener3) outerCallback).onRewardArrived(reward);
            } else if (outerCallback != null) {
                outerCallback.onReward();
            }
        }

        @Override
        public void onAdRecord(PlaceholderStub info) {
            // Only richer listeners receive records; for any other listener they are dropped.
            if (outerCallback instanceof AdEventListener3) {
                ((AdEventListener3) outerCallback).onAdRecord(info);
            }
        }

        @Override
        public void onAdExposure() {
            // Exposure marks the loader shown but skips the stats that onAdShowed records;
            // reportExposure runs before the listener is told.
            shown = true;
            reportExposure();
            if (outerCallback != null) {
                outerCallback.onAdExposure();
            }
        }

        @Override
        public void onAdClicked() {
            if (outerCallback != null) {
                outerCallback.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // closed is set even when there is no outer listener.
            closed = true;
            if (outerCallback != null) {
                outerCallback.onAdClosed();
            }
        }

        @Override
        public void onVideoStart() {
            // This and the handlers below only forward, and they drop the event when no outer
            // listener is set.
            if (outerCallback != null) {
                outerCallback.onVideoStart();
            }
        }

        @Override
        public void onVideoComplete() {
            if (outerCallback != null) {
                outerCallback.onVideoComplete();
            }
        }

        @Override
        public void onReward() {
            if (outerCallback != null) {
                outerCallback.onReward();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerCallback != null) {
                outerCallback.onSkippedVideo();
            }
        }
    }
}
