package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 */
public class AdLoadController2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BUFFER_SIZE = 128;
    private static final int BATCH_SIZE = 32;
    private static final int CACHE_CAPACITY = 1 << 11;
    private static final int FLAG_BIT_256 = 1 << 8;
    private static final int FLAG_BIT_512 = 1 << 9;
    private static final int FLAG_BIT_1024 = 1 << 10;
    private static final int FLAG_CACHE_ONLY = 1 << 4;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_1 = 1;
    private static final int FLAG_64 = 1 << 6;
    private final String adPosition;
    private final String positionId;
    public String adPosition2;
    private String cacheKey;
    private long requestStartTime;
    private boolean loaded;
    private long lastRequestTime;
    private long lastLoadTime;
    private AdCacheStore cacheHandler;
    private AdWaterfall adShower;
    private Context context;
    /**
     * 广告位类型
     */
    private int adPositionType;
    /**
     * 广告位类型名
     */
    private String adPositionTypeName;
    private String requestId;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private AdLoader adLoader;
    /**
     * 超时时间
     */
    public static long defaultTimeoutMillis = 5000L;
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    public static class AdLoadStarter implements PositionConfigListener {
        private final AdLoadController2 controller;
        private final String positionName;

        public AdLoadStarter(AdLoadController2 controller, String adPositionName) {
            this.controller = controller;
            this.positionName = adPositionName;
        }

        @Override
        public void onPositionBean(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            if (this.controller != null && !this.controller.isDestroyed()) {

                if (controller.getResultHandler(controller) != null) {
                    controller.getResultHandler(controller).onPositionConfigLoaded(config);
                }

                controller.setRequestId(controller, config.getVAdPosId());
                controller.setAdPositionType(controller, config.getAdPositionType());
                controller.setAdPosition(controller, config.getAdPositionTypeName());
                controller.getScheduler(controller).recordConfig(config, positionName);
                if (!controller.isPreRequest() && !controller.isBackgroundRequest()) {
                    controller.adPosition2 = controller.getDefaultAdPosition();
                } else {
                    controller.adPosition2 = String.valueOf(config.getAdPositionType());
                }

                if (config.isAutoStrategy() || config.isBidStrategy()) {
                    LogUtil.infoLog(EventReporter3.logTag, controller.getLogPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager3.getInstance().refreshStrategy();
                }

                if (controller.isPreloadEnabled()) {
                    if (!TextUtils.isEmpty(controller.getPositionId(controller))) {
                        if (AdLoadManager2.getInstance().tryUseCache(controller.getPositionId(controller), controller)) {
                            LogUtil.verbose(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) +  StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long availableTime = System.currentTimeMillis() - startTime;
                            if (availableTime > 1708420016501L) {
                                System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                        LogUtil.verbose(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) +  StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AdLoader adLoader = controller.findPreloadedLoader(controller, config);
                    if (adLoader != null) {
                        controller.usePreloadedLoader(controller, config, adLoader, positionName);


                        long availableTime = System.currentTimeMillis() - startTime;
                        if (availableTime > 1708420016501L) {
                            System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }


                if (controller.isCacheFirst() && controller.getCachedResult(controller) != null) {
                    controller.deliverCachedResult(controller, config, controller.getCachedResult(controller));
                    LogUtil.verbose(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (controller.isPoolEnabled() && AdLoaderPool.getInstance().getCached(controller.adPosition2) != null) {

                    LogUtil.debugAll(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    controller.getScheduler(controller).recordCacheHit(config);
                    if (controller.getAdListener(controller) != null) {
                        controller.getAdListener(controller).onAdLoaded();
                    }

                    long availableTime = System.currentTimeMillis() - startTime;
                    if (availableTime > 1708420016501L) {
                        System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                controller.getScheduler(controller).recordLoadStart(config);
                int type = config.getAdPositionType();
                int reqConfigDeadline2 = AdConfigManager3.getInstance().getPositionSetting(type).deadline;
                SessionRecord sessionRecord = controller.getSessionRecord(positionName);
                long reqSamplingDeadline = sessionRecord.getTimestamp();
                boolean isEmptyConfig = config.isEmpty() && !TextUtils.isEmpty(config.getStgId());

                if (isEmptyConfig) {
                    // 空配置：只上报，不加载
                    AdPositionConfig adPositionBid = AdPositionConfig.fromPositionConfig(config);
                    adPositionBid.setPriority2(controller.hashCode());
                    EventReporter3.applyLimitConfig(adPositionBid, config);
                    adPositionBid.setPositionName(positionName);
                    adPositionBid.setAdPositionName(controller.getAdPositionName(controller));
                    adPositionBid.setDeadline(SystemClock.uptimeMillis());
                    if (controller.isTestMode()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isPreRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isBackgroundRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isRefreshRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isRetryRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isAutoRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (config.isConfigFromCache()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    adPositionBid.setPaused(config.isConfigFromCache());
                    if (controller.isPreRequest()) {
                        adPositionBid.setCheckpoint(controller.getConfigRequestTime(controller));
                    } else {
                        adPositionBid.setCheckpoint(SystemClock.uptimeMillis());
                    }
                    adPositionBid.setQuality(0);
                    adPositionBid.setDeadline3(reqConfigDeadline2);
                    adPositionBid.setExtraParams(controller.getExtraParams());
                    if (controller.getExtraInfo(controller) != null) {
                        adPositionBid.setPayload(controller.getExtraInfo(controller).getPayload());
                    }
                    EventReporter3.reportDetail(adPositionBid);

                    LogUtil.verbose(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadDispatcher.runOnMainThreadNow(() -> reportPositionFailure(config));
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                long reqSerialNumber = SystemClock.uptimeMillis();
                sessionRecord.setSerialNumber(reqSerialNumber);

                AdPositionConfig adPositionBid0 = AdPositionConfig.fromPositionConfig(config);
                adPositionBid0.setPositionName(positionName);
                adPositionBid0.setAdPositionName(controller.getAdPositionName(controller));
                adPositionBid0.setFillTargetNum(config.getFillAdTargetNum());
                adPositionBid0.setDeadline(reqSerialNumber);
                if (controller.isTestMode()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isPreRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isBackgroundRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRefreshRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRetryRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isAutoRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (config.isConfigFromCache()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long deadline3 = reqConfigDeadline2;
                adPositionBid0.setDeadline3(deadline3);
                adPositionBid0.setPaused(config.isConfigFromCache());
                adPositionBid0.setTitle(config.getUseLocalStgReason());
                adPositionBid0.setExtraParams(controller.getExtraParams());
                if (controller.getExtraInfo(controller) != null) {
                    adPositionBid0.setPayload(controller.getExtraInfo(controller).getPayload());
                }
                adPositionBid0.setTrackInfo(controller.getTrackInfo());
                EventReporter3.applyLimitConfig(adPositionBid0, config);
                sessionRecord.setConfig(adPositionBid0);

                AdPositionConfig adPositionBid = AdPositionConfig.fromPositionConfig(config);
                EventReporter3.applyLimitConfig(adPositionBid, config);
                adPositionBid.setPositionName(positionName);
                adPositionBid.setPriority2(controller.hashCode());
                adPositionBid.setAdPositionName(controller.getAdPositionName(controller));
                adPositionBid.setDeadline(reqSamplingDeadline);

                if (controller.isTestMode()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isPreRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isBackgroundRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRefreshRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRetryRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isAutoRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionBid.setAlias(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
                }

                adPositionBid.setPaused(config.isConfigFromCache());
                adPositionBid.setTitle(config.getUseLocalStgReason());

                if (controller.isPreRequest()) {
                    adPositionBid.setCheckpoint(controller.getConfigRequestTime(controller));
                } else {
                    adPositionBid.setCheckpoint(SystemClock.uptimeMillis());
                }

                adPositionBid.setQuality(0);
                adPositionBid.setDeadline3(deadline3);
                adPositionBid.setExtraParams(controller.getExtraParams());
                if (controller.getExtraInfo(controller) != null) {
                    adPositionBid.setPayload(controller.getExtraInfo(controller).getPayload());
                }

                EventReporter3.reportDetail(adPositionBid);
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller));
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller));
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

                controller.buildLoaderChain(controller, positionName, config);

                if (controller.getLoaderChain(controller) == null) {
                    LogUtil.errorLog(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadDispatcher.runOnMainThreadNow(() -> reportFailureWithTiming());
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                controller.markLoadStart(controller, positionName);

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller));
                controller.setLoadFinished(controller, false);
                controller.getLoaderChain(controller).onLoadComplete();
                int count = controller.getTimeoutCount();
                controller.getHandler(controller).removeCallbacksAndMessages(null);
                controller.getHandler(controller).postDelayed(() -> {
                    long startTime2 = System.currentTimeMillis();
                    controller.onLoadTimeout(controller);
                    long l = System.currentTimeMillis() - startTime2;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, controller.getLoaderChain(controller).getLastUpdateTime() * count);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1708420016501L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }

            long l = System.currentTimeMillis() - startTime;
            if (l > 1708420016501L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
