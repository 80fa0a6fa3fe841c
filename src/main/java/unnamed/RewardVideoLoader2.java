/*
 * Loads and shows a Baidu reward video ad for one slot, and passes the SDK's events on to the
 * single AdCallback held by the base loader. loadAd creates the RewardVideoAd, attaches an
 * anonymous listener, configures the request and starts loading. The listener reaches the loader's
 * listener, adName, slotId and rewardAd fields through the static accessors declared first. The
 * load listener hears of success only after the video download finishes, once the price is stored.
 * Showing the ad reports a bidding win, and notifyBiddingFail reports a loss. showAd and
 * resolveAdObject rely on loadAd having assigned rewardAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频
 */
public class RewardVideoLoader2 extends BaseAdLoader2 {
    /**
     * SDK ad object for the current request; it stays null until loadAd runs, and each later
     * loadAd call replaces it with a fresh instance.
     */
    private RewardVideoAd rewardAd;

    /**
     * Returns the loader's shared listener field; every AdCallback accessor in this class reads
     * that same field, so a null check through one accessor and a call through another act on the
     * same object.
     */
    public static AdCallback getSkipListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adName, which is used as the log tag in the download-success callback; each of the
     * adName accessors returns the same field.
     */
    public static String getAdNameForDownloadSuccess(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Records the SDK's failure message on the loader. In onAdFailed it runs before
     * handleLoadFailure, so the message is stored before the failed state is signalled.
     */
    public static void reportFailure(RewardVideoLoader2 rewardVideoLoader2, String string) {
        long l = System.currentTimeMillis();
        rewardVideoLoader2.recordFailure(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adName as the log tag for the bidding-success message written in onAdShow.
     */
    public static String getAdNameForBidding(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getAdNameForClick(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Records the failure text for a video cache failure, using the same recordFailure path that
     * an SDK load error takes.
     */
    public static void reportDownloadFailure(RewardVideoLoader2 rewardVideoLoader2, String string) {
        long l = System.currentTimeMillis();
        rewardVideoLoader2.recordFailure(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback fetchSkipListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Lets the anonymous listener read the current rewardAd; it returns null if the field has not
     * been assigned.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoLoader2.rewardAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getAdNameForSkip(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getAdNameForLoad(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getAdNameForFail(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getClickListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Stores the parsed price on the loader through setEcpm; it is called only from
     * onVideoDownloadSuccess, and only while the loader's status is ready.
     */
    public static void applyEcpm(RewardVideoLoader2 rewardVideoLoader2, Double d) {
        long l = System.currentTimeMillis();
        rewardVideoLoader2.setEcpm(d);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getLoadListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getPlayListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Marks the load as failed after a video cache failure; it is the same onLoadFailed call that
     * handleLoadFailure makes for SDK errors.
     */
    public static void handleDownloadFailure(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        rewardVideoLoader2.onLoadFailed();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdNameForPlay(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getShowListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback fetchShowListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getAdNameForShow(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void handleLoadFailure(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        rewardVideoLoader2.onLoadFailed();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot id that the RewardVideoAd was created with, for the bidding-success log
     * line.
     */
    public static String getSlotId(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.slotId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getAdNameForDownloadFail(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback fetchPlayListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getCloseListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getAdNameForClose(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader2.adName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback fetchCloseListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getRewardListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback fetchLoadListener(RewardVideoLoader2 rewardVideoLoader2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader2.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Passes every argument straight to BaseAdLoader2; the SDK ad object itself is built later, in
     * loadAd, not here.
     */
    public RewardVideoLoader2(Context context, AbstractAdLoader parent, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, ViewStateHolder viewStateHolder, String slotId) {
        super(context, parent, positionConfigItem, listener, viewStateHolder, slotId);
    }

    /**
     * Tags this loader as the reward video source type, whatever slot or configuration it was
     * built with.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Reports a lost bid to the SDK. super runs first so the base loader handles the failure
     * before the SDK hears of it. If loadAd never ran, rewardAd is null and only the super call
     * takes place.
     */
    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        if (rewardAd != null) {
            // The price text comes from describePrice, and the same value is both logged and sent
            // to the SDK, so the log shows exactly what was reported.
            String adPrice = describePrice();
            HashMap adInfo = buildAdInfo(adLoader);
            LogUtil.debugAll(adName,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdLoader().resolveUnitId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            // Sends the lost price together with the info map built from the competing adLoader;
            // the map's contents are logged just above.
            rewardAd.biddingFail(adPrice, adInfo);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base loader's readiness check; the result comes entirely from
     * super.isAdReady().
     */
    @Override
    public boolean isAdReady() {
        long l = System.currentTimeMillis();
        boolean bl = super.isAdReady();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Reaches an internal object of the SDK ad by reflection. It reads one named field from
     * rewardAd, then a second named field from that value, and returns the second value. rewardAd
     * must already be set by loadAd, and any lookup that fails propagates to the caller as a
     * Throwable.
     */
    @Override
    public Object resolveAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(rewardAd);
        Object object = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflectUtils2 = ReflectUtils.reflect(object);
        Object object2 = reflectUtils2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object2;
    }

    /**
     * The activity argument is not used, because the SDK ad shows itself. rewardAd is assigned
     * only in loadAd, so loadAd must have run before this is called.
     */
    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        rewardAd.show();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a new SDK ad for slotId with an anonymous listener that maps each SDK event to the
     * loader's callback, sets its options and then starts the request. Every call discards any
     * earlier rewardAd.
     */
    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // The listener is an inner class, so it reaches the loader through RewardVideoLoader2.this
        // and the static accessors rather than capturing local copies of the fields.
        rewardAd = new RewardVideoAd(context, slotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForShow(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 进行展示上报
                if (RewardVideoLoader2.getShowListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.fetchShowListener(RewardVideoLoader2.this).onAdShow();
                }
                //bidding成功
                if (RewardVideoLoader2.getRewardVideoAd(RewardVideoLoader2.this) != null) {
                    LogUtil.debugAll(RewardVideoLoader2.getAdNameForBidding(RewardVideoLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    RewardVideoLoader2.this.getAdLoader().resolveUnitId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    RewardVideoLoader2.getSlotId(RewardVideoLoader2.this) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    RewardVideoLoader2.getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                    RewardVideoLoader2.getRewardVideoAd(RewardVideoLoader2.this).biddingSuccess(RewardVideoLoader2.getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForClick(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 进行点击上报
                if (RewardVideoLoader2.getRewardListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.getClickListener(RewardVideoLoader2.this).onAdClicked();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long l = System.currentTimeMillis();
                LogUtil.errorLog(RewardVideoLoader2.getAdNameForFail(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                RewardVideoLoader2.reportFailure(RewardVideoLoader2.this, message);
                RewardVideoLoader2.handleLoadFailure(RewardVideoLoader2.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForSkip(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader2.getSkipListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.fetchSkipListener(RewardVideoLoader2.this).onSkippedVideo();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForPlay(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 发放奖励
                if (RewardVideoLoader2.getPlayListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.fetchPlayListener(RewardVideoLoader2.this).onAdPlayComplete();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForClose(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader2.getCloseListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.fetchCloseListener(RewardVideoLoader2.this).onAdClosed();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForLoad(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频资源加载完毕
                long l = System.currentTimeMillis();
                LogUtil.infoLog(RewardVideoLoader2.getAdNameForDownloadSuccess(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed only while the loader reports a ready status. Otherwise
                // setEcpm is not called and the loader keeps whatever ecpm it already had, yet the
                // load listener is still notified below.
                if (RewardVideoLoader2.this.isStatusReady()) {
                    double ecpm = parsePrice(RewardVideoLoader2.getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                    RewardVideoLoader2.applyEcpm(RewardVideoLoader2.this, ecpm);
                }
                if (RewardVideoLoader2.getLoadListener(RewardVideoLoader2.this) != null) {
                    RewardVideoLoader2.fetchLoadListener(RewardVideoLoader2.this).onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // 缓存视频失败
                long l = System.currentTimeMillis();
                LogUtil.errorLog(RewardVideoLoader2.getAdNameForDownloadFail(RewardVideoLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoLoader2.reportDownloadFailure(RewardVideoLoader2.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoLoader2.handleDownloadFailure(RewardVideoLoader2.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708420016038L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The app id is read from the global app configuration at load time, so that configuration
        // must be available before loadAd runs.
        rewardAd.setAppSid(AppBootstrap.getAppConfig().getAppId());

        // These settings are applied before load() is called so that the request goes out with
        // them; the policy value 3 is passed to the SDK unchanged.
        rewardAd.setDownloadAppConfirmPolicy(3);
        rewardAd.setUserId(getUserId());
        rewardAd.setExtraInfo(buildExtraInfo(true));
        // The parameters built by the base class are fixed into a RequestParameters object and
        // attached to the ad before the request starts.
        RequestParameters requestParameters = buildRequestParams().build();
        rewardAd.setRequestParameters(requestParameters);

        // 启动激励视频
        rewardAd.load();
        // load() starts the request and returns. Results come back only through the listener
        // callbacks above, in particular onAdFailed, onVideoDownloadSuccess and
        // onVideoDownloadFailed.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708420016030L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
