/*
 * Loads a Baidu native feed ad and shows it through the shared native ad view. loadAd asks the SDK
 * for one feed ad sized to the screen. On success it keeps the first response, records its eCPM
 * level as the price when the loader is in the ready status, and wraps the response in a
 * NativeAdView. On an empty or failed load it records a reason and calls loadNext. showAd needs a
 * prior successful load. It swaps in the showing Activity and attaches a listener that reports a
 * bidding win when the ad is shown, while notifyBiddingFail reports a loss for the same response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度第三方信息流
 */
public class BaiduNativeFeedLoader extends BaseAdLoader2 {

    /**
     * Created in the constructor from adUnitId as it stands once the base constructor has run, and
     * reused for every load.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * First response of the latest non-empty load, and null until then. notifyBiddingFail and the
     * show listener check it for null before reporting to the SDK.
     */
    private NativeResponse nativeResponse;
    /**
     * Wrapper built in onNativeLoad around the current response. showAd hands it to showNativeAd.
     */
    private NativeAdBase adResultHolder;

    public BaiduNativeFeedLoader(Context appContext, AbstractAdLoader adConfig, PositionConfigBean.PositionConfigItem config,
                                 AdCallback loadListener, ViewStateHolder callback, String bdPositionId) {
        super(appContext, adConfig, config, loadListener, callback, bdPositionId);
        baiduNativeManager = new BaiduNativeManager(appContext, adUnitId, true);
    }

    /**
     * Always reports FEED, whatever the loaded response holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true whether or not anything has loaded.
     */
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the base handling first, then tells the SDK about the loss only if a response was
     * loaded. The price comes from describePrice and the extra data from buildAdInfo, and both are
     * passed to biddingFail. With no load, nothing reaches the SDK.
     */
    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);

        if (nativeResponse != null) {
            String price = describePrice();
            HashMap<String, Object> adInfo = buildAdInfo(adLoader);

            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());

            nativeResponse.biddingFail(price, adInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expiry is decided wholly by the base class.
     */
    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = super.isExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Reads a named field from the loaded response by reflection, so a null response or a missing
     * field ends in an exception that reaches the caller through the declared throws.
     */
    @Override
    public Object resolveAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        final ViewStateHolder nativeAdCallback = this.viewStateHolder;
        // Without a view state holder or its container there is nowhere to place the ad, so the
        // attempt ends through setFailReason and finishLoad instead of showing.
        if (nativeAdCallback == null || nativeAdCallback.getContainer2() == null) {
            LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016040L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The wrapper was built with the load-time context, and here it gets the Activity that is
        // about to show it.
        if (adResultHolder instanceof NativeAdView) {
            ((NativeAdView) adResultHolder).setContext(activity);
        }

        NativeAdBase adDataSource = this.adResultHolder;
        if (adDataSource != null) {
            // Wraps the ad callback so the usual show notification runs first. The extra step
            // reports the bidding win to the SDK.
            AdListenerGroup delegateListener = new AdListenerGroup(callback, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // Uses the same isStatusReady condition under which onNativeLoad set the eCPM,
                    // so a win is reported with the same level that was recorded as the price.
                    if (BaiduNativeFeedLoader.this.isStatusReady() && nativeResponse != null) {
                        String ecpmLevel = nativeResponse.getECPMLevel();
                        LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduNativeFeedLoader.this.getAdConfig().getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel);
                        nativeResponse.biddingSuccess(ecpmLevel);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016035L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            adDataSource.setCallback(delegateListener);
        }

        // The holder is passed as it is, including when it is null.
        showNativeAd(adResultHolder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Height keeps a 16:9 ratio with the app screen width. For example, a width of 1080 gives
        // 1080 / 1.777… = 607.5, and the int cast truncates that to 607.
        final int adWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = buildRequestParams()
                .setWidth(adWidth)
                .setHeight((int) (adWidth / (16f / 9f)))
                .build();

        // The app sid is set from the app configuration before every request.
        baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and moves on to the next source
                // through loadNext.
                if (list == null || list.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016025L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is kept, and any others in the list are ignored.
                nativeResponse = list.get(0);

                if (isStatusReady()) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    // The SDK's eCPM level string is turned into a numeric price by parsePrice.
                    // This happens only in the ready status.
                    double price = parsePrice(ecpmLevel);
                    setEcpm(price);
                }

                // 预加载视频素材
                NativeResponse nativeResponse = BaiduNativeFeedLoader.this.nativeResponse;
                adResultHolder = new NativeAdView(context, nativeResponse, callback);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                // onAdLoaded fires only after the response and wrapper are both in place, so a
                // show triggered from it finds them set.
                final AdCallback listener = callback;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The error code and message together become the fail reason before the loader
                // moves to the next source.
                final String logStr = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logStr);
                setFailReason(logStr);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Handled exactly like onNoAd: the code and message are recorded and loadNext is
                // called.
                final String logStr = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logStr);
                setFailReason(logStr);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing page close is only logged.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video cache result is only logged and does not change the load outcome.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video preload only logs. The ad stays loaded and can still be shown.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016040L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
