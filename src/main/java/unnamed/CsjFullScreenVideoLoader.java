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

public class CsjFullScreenVideoLoader extends BaseBiddingAdLoader {

    public TTFullScreenVideoAd ad;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenVideoLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem adConfig, AdCallback adAdCallback, ViewStateHolder viewReporter, String codeId) {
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
                LogUtil.errorLog(getLogTagForError(CsjFullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForShow(CsjFullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForClose(CsjFullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearAd(CsjFullScreenVideoLoader.this);
                notifyFailure(CsjFullScreenVideoLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForLoad(CsjFullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(CsjFullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(CsjFullScreenVideoLoader.this));
                CsjFullScreenVideoLoader.this.ad = ad;
                CsjFullScreenVideoLoader.this.applyExtras(ad.getMediaExtraInfo());
                CsjFullScreenVideoLoader.this.ad.setDownloadListener(new AppDownloadListener());
                CsjFullScreenVideoLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForShow(CsjFullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForClick(CsjFullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(CsjFullScreenVideoLoader.this));
                        if (getAdCallbackForShow(CsjFullScreenVideoLoader.this) != null) {
                            getAdCallbackForShowCall(CsjFullScreenVideoLoader.this).onAdShowed();
                        }
                        AppLogger.getInstance(getApplication(CsjFullScreenVideoLoader.this)).trackEvent(getReporter(CsjFullScreenVideoLoader.this) != null
                                ? getReporterForShow(CsjFullScreenVideoLoader.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClick(CsjFullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForClickCheck(CsjFullScreenVideoLoader.this) != null) {
                            getAdCallbackForClick(CsjFullScreenVideoLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForComplete(CsjFullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForComplete(CsjFullScreenVideoLoader.this) != null) {
                            getAdCallbackOnComplete(CsjFullScreenVideoLoader.this).onVideoFinish();
                        }
                        AppLogger.getInstance(getApplicationForComplete(CsjFullScreenVideoLoader.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForSkip(CsjFullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForSkipCheck(CsjFullScreenVideoLoader.this) != null) {
                            getAdCallbackForSkip(CsjFullScreenVideoLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClose(CsjFullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForCloseCheck(CsjFullScreenVideoLoader.this) != null) {
                            getAdCallbackForClose(CsjFullScreenVideoLoader.this).markClosed();
                            getAdCallbackOnClose(CsjFullScreenVideoLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                CsjFullScreenVideoLoader.this.ad.setFullScreenVideoAdInteractionListener(CsjFullScreenVideoLoader.this.interactionListener);
                if (getAdCallbackIfLoaded(CsjFullScreenVideoLoader.this) != null) {
                    getAdCallbackForLoad(CsjFullScreenVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForCached(CsjFullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public static Application getApplication(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback getAdCallbackForShowCall(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static ViewStateHolder getReporterForShow(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }


    public static AdCallback getAdCallbackOnClose(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getSlotIdForClick(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotId(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForLoad(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static ViewStateHolder getReporter(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    public static AdCallback getAdCallbackForComplete(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdCallbackOnComplete(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeId(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForShow(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void notifyFailure(CsjFullScreenVideoLoader fullScreenVideoLoader, String str) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdCallbackForCloseCheck(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForClose(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagForComplete(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdForShow(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClick(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForLoad(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagForError(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForShow(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCodeIdForClose(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void clearAd(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.handleLoadError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getLogTagForSkip(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForSkipCheck(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForCached(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClickCheck(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getAdCallbackForSkip(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForClick(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getAdCallbackForClose(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getLogTagForShow(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static Application getApplicationForComplete(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback getAdCallbackIfLoaded(CsjFullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

}
