/*
 * Loads one feed ad through the Baidu native SDK and later shows it as this loader's ad. The
 * constructor binds a BaiduNativeManager to the unit id. In loadAd, the FeedAdListener either
 * keeps the first NativeResponse, wraps it in a NativeAdItem as adSource and notifies the
 * callback, or records an error message and calls notifyLoadFailed. showAd attaches a callback
 * group that reports a bidding win when the ad is shown, and notifyBiddingFail reports a loss;
 * both act only after a response has been stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 *
 */
public class InterstitialAdLoader extends BaseAdLoader2 {
    /**
     * First response of the latest successful load; null until onNativeLoad receives a non-empty
     * list, and every bidding report checks it first.
     */
    private NativeResponse nativeResponse;
    /**
     * Wrapper around nativeResponse that showAd displays; stays null until a load succeeds.
     */
    private NativeAdBase adSource;
    private final BaiduNativeManager baiduNativeManager;

    public InterstitialAdLoader(Context context,
                                AbstractAdLoader parentAdLoader,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdCallback callback, ViewStateHolder viewStateHolder,
                                String adUnitId) {

        super(context, parentAdLoader, positionConfigItem, callback, viewStateHolder, adUnitId);
        // Reads this.adUnitId, which the super constructor has already set, so the manager can
        // only be created after super returns.
        baiduNativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    // 供回调内部类访问字段与方法
    public static AdCallback getAdListener(InterstitialAdLoader loader) {
        return loader.callback;
    }

    public static String getLogTag(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForFailure(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    public static void setStatusMessage(InterstitialAdLoader loader, String message) {
        loader.setErrorMessage(message);
    }

    public static AdCallback getListenerSnapshot(InterstitialAdLoader loader) {
        return loader.callback;
    }

    public static AdCallback getListenerReference(InterstitialAdLoader loader) {
        return loader.callback;
    }

    /**
     * resetAdState, resetAdStateOnNoAd and resetAdStateOnEmpty all end in notifyLoadFailed; loadAd
     * uses one for each of its three failure paths.
     */
    public static void resetAdState(InterstitialAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static NativeAdBase setAdSource(InterstitialAdLoader loader, NativeAdBase adSource) {
        loader.adSource = adSource;
        return adSource;
    }

    public static void resetAdStateOnNoAd(InterstitialAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static NativeResponse getNativeResponse(InterstitialAdLoader loader) {
        return loader.nativeResponse;
    }

    public static String getAdUnitId(InterstitialAdLoader loader) {
        return loader.adUnitId;
    }

    public static void resetAdStateOnEmpty(InterstitialAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static void setEcpm(InterstitialAdLoader loader, Double ecpm) {
        loader.setEcpm(ecpm);
    }

    public static String getLogTagForClick(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    public static NativeResponse setNativeResponse(InterstitialAdLoader loader, NativeResponse response) {
        loader.nativeResponse = response;
        return response;
    }

    public static void setNoAdMessage(InterstitialAdLoader loader, String message) {
        loader.setErrorMessage(message);
    }

    public static String getLogTagForVideoFail(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    public static Context getContext(InterstitialAdLoader loader) {
        return loader.context;
    }

    public static String getLogTagForLoadFail(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    public static void setLoadFailMessage(InterstitialAdLoader loader, String message) {
        loader.setErrorMessage(message);
    }

    public static String getLogTagForVideoOk(InterstitialAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Classifies this loader as a feed source, matching the loadFeedAd request sent in loadAd.
        return AdSourceType.FEED;
    }

    @Override
    public void notifyBiddingFail(AdLoader loader) {
        // The base handling runs first, and the SDK loss report goes out only when a response was
        // actually loaded.
        super.notifyBiddingFail(loader);
        if (nativeResponse != null) {
            // The price text comes from describePrice and the info map from buildAdInfo for the
            // loader passed in; both are logged and then handed to biddingFail.
            String bidEcpm = describePrice();
            HashMap bf = buildAdInfo(loader);
            LogUtil.debugAll(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPositionItem().getPositionId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adUnitId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidEcpm
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bf.toString());
            nativeResponse.biddingFail(bidEcpm, bf);
        }
    }

    @Override
    public boolean isAdReady() {
        return super.isAdReady();
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, with the field name taken from a
        // decrypted string; any failure propagates to the caller as a Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity context) {
        // With no loaded ad the callback setup is skipped, and showNativeAd receives null.
        if (adSource != null) {
            // A NativeAdItem gets the showing Activity here, in place of the Context it was built
            // with in onNativeLoad.
            if (adSource instanceof NativeAdItem) {
                ((NativeAdItem) adSource).setContext(context);
            }
            // The group wraps the loader's callback, so super.onAdShowed still forwards the show
            // event before the bidding report runs.
            adSource.setCallback(new AdListenerGroup(callback, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // A win is reported only in ready status and with a stored response, using the
                    // response's own ECPM level as the winning price.
                    if (isStatusReady()) {
                        if (getNativeResponse(InterstitialAdLoader.this) != null) {
                            LogUtil.debugAll(getLogTagForClick(InterstitialAdLoader.this),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getPositionItem().getPositionId()
                                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdUnitId(InterstitialAdLoader.this)
                                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getNativeResponse(InterstitialAdLoader.this).getECPMLevel());
                            getNativeResponse(InterstitialAdLoader.this).biddingSuccess(getNativeResponse(InterstitialAdLoader.this).getECPMLevel());
                        }
                    }
                }
            });
        }
        showNativeAd(adSource);
    }

    @Override
    public void loadAd() {
        // The request parameters are rebuilt and the app sid is set from the app config on every
        // load, before the request is sent.
        RequestParameters build = buildRequestParams().build();
        baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        baiduNativeManager.loadFeedAd(build,new BaiduNativeManager.FeedAdListener(){
            @Override
            public void onNativeFail(int i, String s) {
                // The code and message are joined, for example code and text around a separator,
                // and stored as the error message before the failure is signalled.
                String msg = (i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                LogUtil.errorLog(getLogTagForLoadFail(InterstitialAdLoader.this),StringCipher.decrypt(new byte[]{}, new byte[]{})+msg);
                setLoadFailMessage(InterstitialAdLoader.this, msg);
                resetAdState(InterstitialAdLoader.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.infoLog(getLogTagForFailure(InterstitialAdLoader.this),StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: it sets a status message, calls
                // notifyLoadFailed and stops before any state is stored.
                if(list == null || list.size() == 0){
                    setStatusMessage(InterstitialAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    resetAdStateOnEmpty(InterstitialAdLoader.this);
                    return;
                }
                // Only index 0 is kept; for a list of three responses, the other two are dropped.
                setNativeResponse(InterstitialAdLoader.this, list.get(0));
                if (isStatusReady()) {
                    // The ECPM level string is converted by parsePrice and stored as this loader's
                    // price only while isStatusReady holds.
                    double ecpmLevel = parsePrice(getNativeResponse(InterstitialAdLoader.this).getECPMLevel());
                    setEcpm(InterstitialAdLoader.this, ecpmLevel);
                }
                // The wrapper shares the loader's callback, so the same listener receives events
                // from both the loader and the item.
                setAdSource(InterstitialAdLoader.this, new NativeAdItem(getContext(InterstitialAdLoader.this), getNativeResponse(InterstitialAdLoader.this),getListenerReference(InterstitialAdLoader.this)));
                // onAdLoaded is called only when a callback exists; the failure paths do not check
                // the callback themselves.
                if(getListenerSnapshot(InterstitialAdLoader.this)!=null){
                    getAdListener(InterstitialAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                // Same handling as onNativeFail, but for the case where the SDK reports that no ad
                // is available.
                String msg = (i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
                LogUtil.errorLog(getLogTag(InterstitialAdLoader.this),StringCipher.decrypt(new byte[]{}, new byte[]{})+msg);
                setNoAdMessage(InterstitialAdLoader.this,msg);
                resetAdStateOnNoAd(InterstitialAdLoader.this);
            }
            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and leave the load state unchanged.
                LogUtil.errorLog(getLogTagForVideoFail(InterstitialAdLoader.this),StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.infoLog(getLogTagForVideoOk(InterstitialAdLoader.this),StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onLpClosed() {

            }
        });
    }

}
