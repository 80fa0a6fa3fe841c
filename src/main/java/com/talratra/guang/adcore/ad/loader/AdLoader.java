package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdController;
import unnamed.AbstractAdLoader;
import unnamed.AdCallback;
import unnamed.AdEventListener3;
import unnamed.AdItemInfo;
import unnamed.AdLoadController2;
import unnamed.AdLoadTask;
import unnamed.AdPositionConfig;
import unnamed.AdRecord;
import unnamed.AdWaterfall;
import unnamed.AutoRefreshConfig;
import unnamed.ItemRecord;
import unnamed.PlaceholderStub;
import unnamed.TextHolder;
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
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;

    public final Context context;
    public final Application application;
    /** 广告平台的适配器（SDK 初始化与平台信息）。 */
    public AbstractAdLoader adSource;
    public PositionConfigBean.PositionConfigItem positionItem;
    /** 创建时传入的外部监听：展示、点击、关闭、奖励等事件转发给它。 */
    public final AdCallback outerCallback;
    /** 子类向其汇报事件的监听（内部代理），以下各名指同一个对象。 */
    public final AdCallback callback;
    public final AdCallback adCallback;
    public final AdCallback adListener;
    public final AdCallback listener;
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
    public String logTag;
    public String tag;
    public String slotName;
    /** 本次加载的统计记录，以下两名指同一个对象。 */
    public AdPositionConfig statistics;
    public AdPositionConfig dataTracker;

    // ---- 状态 ----
    /** 结果（成功或失败）已交给瀑布流。 */
    public boolean started;
    /** 加载已结束（成功或失败）。 */
    public boolean finished;
    public boolean loadFinished;
    public boolean loaded;
    /** 加载成功且有广告。 */
    public boolean hasAd;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean success;
    public boolean loadFailed;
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
    public boolean cacheable = true;
    public boolean hasCache;
    public boolean biddingEnabled;
    public boolean shouldRefresh;
    public boolean requested;
    public boolean used;
    public boolean taken;
    public boolean valid = true;
    public boolean showable = true;
    public boolean abnormalReload;
    public boolean timedOut;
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
    public Double price;
    public Double floorPrice;
    public int priority;
    public int index;

    // ---- 瀑布流中的位置 ----
    private AdLoader prev;
    private AdLoader next;
    private AdWaterfall waterfall;
    private AdLoadController2 controller;
    private WaterfallAdLoader owner;
    private AdLoader fallback;
    private PositionConfigBean positionConfig;
    private TextHolder textHolder;
    private AdLoadTask loadTask;
    private TileLocator.LookupResult lookupResult;
    private String requestId;
    private long startTime;
    private long fillTime;
    private long cacheTime;

    public AdLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionItem,
                    AdCallback callback, ViewStateHolder viewStateHolder, String positionId) {
        this.context = context;
        Context app = context != null ? context.getApplicationContext() : null;
        this.application = app instanceof Application ? (Application) app : null;
        this.adSource = adSource;
        this.positionItem = positionItem;
        this.outerCallback = callback;
        this.callback = new LoaderCallback();
        this.adCallback = this.callback;
        this.adListener = this.callback;
        this.listener = this.callback;
        this.viewState = viewStateHolder;
        this.viewStateHolder = viewStateHolder;
        this.positionId = positionId;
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
        this.statistics.setPositionId(positionId);
        this.statistics.setAdId(adId);
        this.statistics.setSourceName(getSourceName());
        if (positionItem != null) {
            this.priority = positionItem.getPriorityS();
        }
    }

    // ======== 子类的钩子 ========

    /** 向广告 SDK 发起加载；默认先走服务端竞价。 */
    public void loadAd() {
        requestBid();
    }

    /** 服务端竞价请求；没有竞价的加载器直接开始加载。 */
    public void requestBid() {
        startBidding();
    }

    public void startBidding() {
    }

    /** 展示已加载的广告。 */
    public abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public boolean isAdReady() {
        return hasAd && !expired && !destroyed;
    }

    public boolean isReady() {
        return isAdReady();
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable() {
        return isAdReady();
    }

    public boolean isLoadable() {
        return valid && !destroyed;
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public Object resolveAdObject() throws Throwable {
        return null;
    }

    public Object getExtraInfo() {
        return null;
    }

    public void collectAdInfo() {
    }

    public void destroy() {
        destroyed = true;
    }

    /** 竞价胜出：compAdLoader 为出价第二高的加载器（可为空）。 */
    public void onBiddingWin(AdLoader compAdLoader) {
        notifyBidResult(getSourceName(), 1);
    }

    /** 竞价失败：compAdLoader 为胜出的加载器。 */
    public void onBiddingLose(AdLoader compAdLoader) {
        notifyBiddingFail(compAdLoader);
    }

    public void notifyBiddingFail(AdLoader winner) {
        state = 4;
    }

    public void notifyBidResult(String winnerName, int result) {
        state = result == 1 ? 8 : 4;
    }

    public void reportLoss(AdLoader winner) {
        onBiddingLose(winner);
    }

    // ======== 加载流程 ========

    /** 开始加载：记时、置加载中，然后交给子类加载。 */
    public void startLoad() {
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
        }
        statistics.setStartTime(startTime);
        loadState = STATE_LOADING;
        requested = true;
        loadAd();
    }

    /** 加载成功：记下结果并交给瀑布流。 */
    public void onLoadSucceeded() {
        if (finished && hasAd) {
            return;
        }
        finished = loadFinished = loaded = true;
        hasAd = loadSucceeded = loadSuccess = success = true;
        hasCache = true;
        loadState = STATE_FINISHED;
        fillTime = SystemClock.uptimeMillis();
        statistics.setEndTime(fillTime);
        if (waterfall != null) {
            waterfall.loadInBackground(this);
        }
    }

    /** 记下加载失败的原因（不推进瀑布流，推进由 {@link #loadNext()} 完成）。 */
    public void onLoadFailed(String reason) {
        failReason = reason;
        finished = loadFinished = loaded = true;
        loadFailed = true;
        hasAd = loadSucceeded = loadSuccess = success = false;
        loadState = STATE_FINISHED;
        statistics.setEndTime(SystemClock.uptimeMillis());
    }

    /** 加载失败后让瀑布流继续加载下一个。 */
    public void loadNext() {
        if (!finished) {
            onLoadFailed(failReason);
        }
        if (waterfall != null) {
            waterfall.scheduleLoad(this);
        }
    }

    /** 记下失败并推进瀑布流。 */
    public void notifyLoadFailed(String reason) {
        onLoadFailed(reason);
        loadNext();
    }

    public void onLoadFailed() {
        notifyLoadFailed(failReason);
    }

    public void markFailed(String reason) {
        notifyLoadFailed(reason);
    }

    public void setFailReason(String reason) {
        failReason = reason;
    }

    public void finishLoad() {
        finished = loadFinished = true;
        loadState = STATE_FINISHED;
    }

    public void cancelLoad() {
        cancelled = true;
        finishLoad();
    }

    /** 交给瀑布流前的准备：结果只交一次。 */
    public void prepare() {
        finished = true;
    }

    /** 从瀑布流摘下后恢复初始的链接状态。 */
    public void reset() {
        started = false;
        prev = null;
        next = null;
        waterfall = null;
    }

    public void release() {
        reset();
        destroy();
    }

    // ======== 展示 ========

    public void show(Activity activity, int requestFrom) {
        show(activity, requestFrom, false);
    }

    public void show(Activity activity, int requestFrom, boolean fromController) {
        used = true;
        statistics.setRequestFrom(requestFrom);
        showAd(activity);
    }

    // ======== 内部监听 ========

    /** 子类汇报事件的代理：加载结果留给瀑布流，其余事件转给外部监听。 */
    private final class LoaderCallback implements AdEventListener3 {
        @Override
        public void onAdLoaded() {
            onLoadSucceeded();
        }

        @Override
        public void onAdFailed(String msg) {
            notifyLoadFailed(msg);
        }

        @Override
        public void onAdShowed() {
            shown = true;
            if (outerCallback != null) {
                outerCallback.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed(AdRecord error) {
            if (outerCallback instanceof AdEventListener3) {
                ((AdEventListener3) outerCallback).onAdShowFailed(error);
            } else if (outerCallback != null) {
                outerCallback.onAdFailed(error != null ? error.getName() : null);
            }
        }

        @Override
        public void onAdRecord(PlaceholderStub info) {
            if (outerCallback instanceof AdEventListener3) {
                ((AdEventListener3) outerCallback).onAdRecord(info);
            }
        }

        @Override
        public void onAdExposure() {
            shown = true;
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
            closed = true;
            if (outerCallback != null) {
                outerCallback.onAdClosed();
            }
        }

        @Override
        public void onVideoStart() {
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
