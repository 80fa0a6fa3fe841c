package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController2 {

    // ==================== 常量 ====================
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final int CACHE_CAPACITY = 2048;
    private static final int BATCH_SIZE = 32;
    private static final int FLAG_64 = 64;

    // ==================== 成员变量 ====================

    private final AdPositionController adManager;
    private final String adPosition;
    private final String positionId;
    private final Map<String, SessionRecord> loaderCache =
            new ConcurrentHashMap<>();
    /**
     * 状态标志位
     */
    private int flagBits = 0;
    private String requestId;
    private boolean loaded;
    private boolean loaded2;
    /**
     * 广告位类型
     */
    private int adPositionType;
    /**
     * 广告位类型名称
     */
    private String adPositionTypeName;
    private boolean active = false;
    /**
     * 当前的广告源加载对象
     */
    private AdLoader currentLoader = null;

    private Context context;
    private ViewStateHolder requestParams;
    private TextHolder adEventListener;
    private AdLoadCallback adStrategy;
    private AdWaterfall adShower;
    private boolean hasPendingRequest;
    private String cacheKey;
    private String logTag;
    private LoaderSource cacheHandler;
    private long lastLoadTime;
    private AdListenerGroup adListener;
    private long lastRequestTime;
    private long requestStartTime;

    private void startAdRequest(String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        } else {
            if (this.adShower != null) {
                if (AppBootstrap.isDebug()) {
                    AdLoader loader = this.getLoader();
                    if (loader != null && !loader.isConsumed() && !this.hasPendingRequest) {
                        LogUtil.errorLog(this.logTag,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                        LogUtil.errorLog(this.logTag, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        ToastUtils.showShort(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }

                this.hasPendingRequest = false;
                this.adShower.abort();
            }

            long sinceLastLoad = SystemClock.uptimeMillis() - this.lastLoadTime;
            int flagged = (this.isFlagTwoSet() || this.isFlag4SetAlt() || (this.isFlag32Set())
                    || this.hasBannerFlag() || (this.isFlag8Set())
                    ? 1 : 0);
            AdLoadManager4.LoadRequest request = new AdLoadManager4.LoadRequest();
            request.key = key;
            request.adPosition = this.adPosition;
            request.hasActiveFlags = flagged != 0;
            request.context = this.context;
            request.controller = this;
            request.config = bean;
            request.eventListener = this.adEventListener;
            request.sinceLastLoad = sinceLastLoad;
            this.adShower = AdLoadManager4.loadAds(request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    private void clearStateFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flagBits = (~flags) & flagBits;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void showAdForPosition(Activity activity, int type,
                                   PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), new StringBuilder().append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).append(this.positionId).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this.adShower != null).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this.loaded).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this).toString());
        if (!this.isLoading() && this.flagBits != 0) {
            if (bean == null) {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1708420016504L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }

                return;
            }

            AdLoader loader = this.getLoader();
            if (this.loaded) {
                if (loader != null) {
                    this.active = true;
                    this.currentLoader = loader;
                    this.showAd(activity, type);
                    long now = System.currentTimeMillis();
                    long elapsed = now - startTime;
                    if (elapsed > 1708420016504L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    return;
                }
            }

            this.requestId = bean.getVAdPosId();
            this.adPositionType = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            loader = this.selectBestLoader();
            LogUtil.infoLog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader);
            if (loader != null) {
                if (!loader.isConsumed()) {
                    if (!this.isEcpmBelowLimit(bean, loader)) {
                        LogUtil.infoLog(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getSourceType() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getPositionId() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getEcpm() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.isFromCache() +
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + loader.getAdStyle() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getSessionId() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getPriority() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + cacheKey);
                        if (loader.isFromCache()) {
                            loader = loader.reuseFor(activity, this, this.requestParams,
                                    this.cacheKey, this.adListener);
                            if (loader != null) {
                                AdWaterfall waterfall = this.adShower;
                                if (waterfall != null) {
                                    loader.setWaterfall(waterfall);
                                }
                            }
                        }

                        if (loader != null) {
                            this.adManager.trackRequest(this, this.positionId,
                                    this.cacheKey);
                            this.active = true;
                            this.currentLoader = loader;
                            String sessionKey = this.adShower != null ?
                                    this.adShower.currentSessionKey() :
                                    this.getSessionKey();
                            EventReporter3.recordShow(this.positionId, sessionKey);
                            loader.show(activity, type, true);
                            SessionRecord record = this.getRecord(sessionKey);
                            if (record != null && record.isLoaded()) {
                                this.showLoadedAd(bean);
                            }

                            long now = System.currentTimeMillis();
                            long elapsed = now - startTime;
                            if (elapsed > 1708420016504L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }

                            return;
                        }
                    }
                }
            }

            this.sendReport(bean, type);
            if (this.adListener != null) {
                AdRecord error = new AdRecord();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                this.adListener.onAdEvent(error);
            }

            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        }

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void recycleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        }

        loader.cancelLoad();
        loader.destroy();
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static long getLoadStartTime(
            AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        long requestStartTime = controller.requestStartTime;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return requestStartTime;
    }

    public static int setAdPositionType(AdLoadController2 controller,
                                        int adPositionType) {
        long startTime = System.currentTimeMillis();
        controller.adPositionType = adPositionType;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return adPositionType;
    }

    public static AdListenerGroup getEventDispatcher(
            AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdListenerGroup listener = controller.adListener;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return listener;
    }

    public static void resetAdState(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        controller.resetState();
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

}
