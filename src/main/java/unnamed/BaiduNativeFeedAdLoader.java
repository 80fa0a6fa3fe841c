/*
 * Loads one Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse, and wraps it
 * in a NativeAdItem renderer that showAd later passes to showNativeAd. loadAd sets the app id from
 * AppBootstrap's config before each request. The listener then either records the eCPM, builds the
 * renderer and reports onAdLoaded, or records a fail reason and calls loadNext. Bidding results go
 * back to Baidu on the kept response: biddingSuccess when the ad is shown while the status is
 * ready, and biddingFail from notifyBiddingFail. showAd and notifyBiddingFail depend on the fields
 * a successful load sets.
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
 * Baidu native feed ad shown as an interstitial (kind 8 of AdLoaderFactory5, INTERACTION in AdSourceResolver's
 * Baidu table): loaded as a feed ad, rendered by {@link NativeAdItem} into the position's template.
 */
public class BaiduNativeFeedAdLoader extends BaseAdLoader2 {
    /**
     * One manager per loader, bound at construction to the loader's ad unit and reused for every
     * loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * This stays null until a load returns a non-empty list, and each later successful load
     * replaces it.
     */
    private NativeResponse nativeResponse;
    /**
     * This is built from nativeResponse in the same load callback, so it is null exactly until the
     * first successful load.
     */
    private NativeAdBase renderer;

    public BaiduNativeFeedAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem,
                                   AdCallback callback, ViewStateHolder viewStateHolder, String positionId) {
        super(context, adLoader, configItem, callback, viewStateHolder, positionId);
        // adUnitId is read after super(...) returns, so it holds the value the base constructor
        // set.
        this.nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always INTERACTION for this loader, whatever ad Baidu returned.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles its own bidding-fail work first. Baidu is told only when an ad
        // was actually loaded.
        super.notifyBiddingFail(adLoader);
        if (nativeResponse != null) {
            String price = describePrice();
            HashMap<String, Object> adInfo = buildAdInfo(adLoader);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            // Baidu receives the price string and info map built just above, the same values that
            // were logged.
            nativeResponse.biddingFail(price, adInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the loaded response by reflection. Any reflection failure propagates
        // through the declared throws Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no renderer, the callback set-up is skipped, but showNativeAd is still called with
        // the null renderer.
        if (renderer != null) {
            // createRenderer built the renderer with the loader's context. Here it gets the
            // showing activity instead, for either of the two renderer types.
            if (renderer instanceof NativeAdItem) {
                ((NativeAdItem) renderer).setContext(activity);
            } else if (renderer instanceof NativeAdView) {
                ((NativeAdView) renderer).setContext(activity);
            }
            // Because the wrapper forwards to the loader's callback through super.onAdShowed, the
            // caller still hears the show event, and bidding success is reported on top of it.
            renderer.setCallback(new AdListenerGroup(callback, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // Success is reported only for a ready status and a loaded response, using the
                    // response's own eCPM level as the winning price.
                    if (isStatusReady() && nativeResponse != null) {
                        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016042L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParams().build();
        // The app sid is set on every load, so a changed app id in the global config takes effect
        // on the next request.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null list counts as a failure: a reason is recorded and loadNext is
                // called, without onAdLoaded.
                if (list == null || list.isEmpty()) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {
                    // Only the first response is kept. For a list of three ads, index 0 is used
                    // and the other two are dropped.
                    nativeResponse = list.get(0);
                    // The eCPM is recorded only when the status is ready; parsePrice turns the
                    // level string Baidu returns into the value passed to setEcpm.
                    if (isStatusReady()) {
                        setEcpm(parsePrice(nativeResponse.getECPMLevel()));
                    }
                    // The renderer is built before onAdLoaded, so a show started from that
                    // callback already finds it.
                    renderer = createRenderer(nativeResponse);
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // A request failure and a no-ad answer take the same path through onFail.
                onFail(code, message);
            }

            @Override
            public void onNoAd(int code, String message) {
                onFail(code, message);
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The renderer of a loaded ad, which draws it into the position's template. */
    public NativeAdBase createRenderer(NativeResponse response) {
        // This method is public and non-final, so a subclass can return another NativeAdBase;
        // showAd also sets the context on a NativeAdView.
        return new NativeAdItem(context, response, callback);
    }

    private void onFail(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The code and the message are joined into one text, which is logged, kept as the fail
        // reason, and followed by loadNext.
        String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        setFailReason(error);
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
