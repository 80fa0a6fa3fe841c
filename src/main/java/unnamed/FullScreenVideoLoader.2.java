package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoLoader extends BaseBiddingAdLoader {

    public TTFullScreenVideoAd ad;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem adConfig, AdCallback adAdCallback, ViewStateHolder viewReporter, String codeId) {
        super(context, adLoader, adConfig, adAdCallback, viewReporter, codeId);
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.errorLog(getLogTagForError(FullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForShow(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForClose(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearAd(FullScreenVideoLoader.this);
                notifyFailure(FullScreenVideoLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForLoad(FullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoLoader.this));
                FullScreenVideoLoader.this.ad = ad;
                FullScreenVideoLoader.this.applyMediaExtraInfo(ad.getMediaExtraInfo());
                FullScreenVideoLoader.this.ad.setDownloadListener(new AppDownloadListener());
                FullScreenVideoLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForShow(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForClick(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoLoader.this));
                        if (getAdCallbackForShow(FullScreenVideoLoader.this) != null) {
                            getAdCallbackForShowCall(FullScreenVideoLoader.this).onAdShowed();
                        }
                        AppLogger.getInstance(getApplication(FullScreenVideoLoader.this)).trackEvent(getReporter(FullScreenVideoLoader.this) != null
                                ? getReporterForShow(FullScreenVideoLoader.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClick(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForClickCheck(FullScreenVideoLoader.this) != null) {
                            getAdCallbackForClick(FullScreenVideoLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForComplete(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForComplete(FullScreenVideoLoader.this) != null) {
                            getAdCallbackOnComplete(FullScreenVideoLoader.this).onVideoFinish();
                        }
                        AppLogger.getInstance(getApplicationForComplete(FullScreenVideoLoader.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForSkip(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForSkipCheck(FullScreenVideoLoader.this) != null) {
                            getAdCallbackForSkip(FullScreenVideoLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClose(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForCloseCheck(FullScreenVideoLoader.this) != null) {
                            getAdCallbackForClose(FullScreenVideoLoader.this).beforeAdClosed();
                            getAdCallbackOnClose(FullScreenVideoLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                FullScreenVideoLoader.this.ad.setFullScreenVideoAdInteractionListener(FullScreenVideoLoader.this.interactionListener);
                if (getAdCallbackIfLoaded(FullScreenVideoLoader.this) != null) {
                    getAdCallbackForLoad(FullScreenVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForCached(FullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.ad != null && activity != null) {
            this.ad.setDownloadListener(new AppDownloadListener());
            this.ad.setFullScreenVideoAdInteractionListener(interactionListener);
            this.ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }


    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the ad's inner JSON data through two reflected fields and a reflected method.
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(ad)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object object2 = ReflectUtils.reflect(object)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject obj = (JSONObject) ReflectUtils.reflect(object2)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static Application getApplication(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback getAdCallbackForShowCall(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static ViewStateHolder getReporterForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }


    public static AdCallback getAdCallbackOnClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getSlotIdForClick(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotId(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForLoad(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static ViewStateHolder getReporter(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    public static AdCallback getAdCallbackForComplete(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdCallbackOnComplete(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeId(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void notifyFailure(FullScreenVideoLoader fullScreenVideoLoader, String str) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdCallbackForCloseCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagForComplete(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClick(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForLoad(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagForError(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdForClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void clearAd(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.handleLoadError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getLogTagForSkip(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForSkipCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForCached(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClickCheck(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdCallbackForSkip(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForClick(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClose(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForShow(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static Application getApplicationForComplete(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback getAdCallbackIfLoaded(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

}
