/*
 * Wraps one full-screen video ad from the Baidu SDK as a loader in a larger ad-loading framework.
 * loadAd builds the SDK ad with a listener, applies request parameters and the app id, and then
 * starts the load. The SDK's callbacks log under the shared tag and forward show, click, close,
 * skip, completion and load events to the AdCallback inherited from the base class. A finished
 * video download records a bidding price from the ad's eCPM level before it reports the load, and
 * failures store a reason and go to the base failure handling. The static accessors let the
 * anonymous listener reach the loader's tag, callback, code id and ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * context, codeId, tag and callback come from the base classes; this class adds only the SDK ad
 * object.
 */
public class FullScreenVideoLoader extends BaseAdLoader2 {

    /**
     * Null until loadAd runs, so call loadAd before showAd or resolveAdObject; onAdShow and
     * notifyBiddingFail check it for null before use.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to the base constructor and sets no state of its own.
     */
    public FullScreenVideoLoader(Context context, AbstractAdLoader parent, PositionConfigBean.PositionConfigItem trackingPositionId, AdCallback loaderAdListener, ViewStateHolder viewFlag, String newTrackingPositionId) {
        super(context, parent, trackingPositionId, loaderAdListener, viewFlag, newTrackingPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        // Each call replaces any earlier SDK ad object; the listener reaches this loader through
        // FullScreenVideoLoader.this and the static accessors below.
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtil.infoLog(getShowTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call read the same callback field, so the check guards the
                // call that follows it.
                if (getShowCheckListener(FullScreenVideoLoader.this) != null) {
                    getShowListener(FullScreenVideoLoader.this).onAdShow();
                }

                // On show, the eCPM level is logged with the unit id and code id, then sent back
                // to the SDK as the winning bid through biddingSuccess.
                if (getVideoAd(FullScreenVideoLoader.this) != null) {
                    LogUtil.debugAll(getShowMessageTag(FullScreenVideoLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoLoader.this) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                    getVideoAd(FullScreenVideoLoader.this).biddingSuccess(getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.infoLog(getClickTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getClickListener both return the callback field.
                if (getAdListener(FullScreenVideoLoader.this) != null) {
                    getClickListener(FullScreenVideoLoader.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose(float progress) {
                LogUtil.infoLog(getCloseTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(FullScreenVideoLoader.this) != null) {
                    getCloseListener(FullScreenVideoLoader.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // The SDK's reason is logged and stored as the fail reason, then handleFailure in
                // the base class takes over.
                LogUtil.errorLog(getFailTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordFailure(FullScreenVideoLoader.this, reason);
                handleAdFailure(FullScreenVideoLoader.this);
            }

            @Override
            public void onAdLoaded() {
                // Only logs; the loaded callback waits for onVideoDownloadSuccess, so listeners
                // hear of a load only once the video has downloaded.
                LogUtil.infoLog(getLoadedTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdSkip(float progress) {
                LogUtil.infoLog(getSkipTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(FullScreenVideoLoader.this) != null) {
                    getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.errorLog(getVideoFailTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A fixed message is stored as the fail reason here, because this SDK callback
                // carries no reason; the rest follows the same handleFailure path as onAdFailed.
                recordVideoFailure(FullScreenVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleVideoFailure(FullScreenVideoLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.infoLog(getVideoSuccessTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when the base status check passes; parsePrice turns the
                // SDK's eCPM level into a double, and setBiddingPrice boxes it into a Double for
                // setPrice.
                if (isStatusReady()) {
                    double price = parsePrice(getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                    setBiddingPrice(FullScreenVideoLoader.this, price);
                }
                // The load is reported after the price is stored, so the price is already recorded
                // when onAdLoaded runs.
                if (getLoadedCheckListener(FullScreenVideoLoader.this) != null) {
                    getLoadedListener(FullScreenVideoLoader.this).onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogUtil.infoLog(getCompletionTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompleteCheckListener(FullScreenVideoLoader.this) != null) {
                    getCompletionListener(FullScreenVideoLoader.this).onVideoComplete();
                }
            }
        }, false);
        // The request parameters come from the base class builder and the app id from the global
        // app config; both are set before load() is called.
        fullScreenVideoAd.setRequestParameters(buildRequestParams().build());
        // 设置APPSID
        fullScreenVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        //加载广告，广告加载完成后会回调
        fullScreenVideoAd.load();
    }

    @Override
    public boolean isAdReady() {
        // Adds nothing to the base readiness check.
        return super.isAdReady();
    }

    //展示广告
    @Override
    public void showAd(Activity activity) {
        // Shows through the SDK object alone; the activity argument is not read.
        fullScreenVideoAd.show();

    }

    //解析获取广告对象
    @Override
    public Object resolveAdObject() throws Throwable {
        // Reads a field of the SDK ad object by reflection, then a field of that value; if
        // ReflectUtils throws, for example on a missing field, the Throwable passes to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils
                .reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    //竞价失败时回传给百度
    @Override
    public void notifyBiddingFail(AdLoader loserLoader) {
        // The base class does its own losing-bid work first; the SDK report follows only when an
        // ad object exists.
        super.notifyBiddingFail(loserLoader);
        if (fullScreenVideoAd != null) {
            // describePrice supplies the price string and buildAdInfo builds the info map from the
            // loader passed in; both are logged and then handed to the SDK's biddingFail.
            String secPrice = describePrice();
            HashMap<String, Object> lossInfo = buildAdInfo(loserLoader);
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secPrice +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossInfo.toString());
            fullScreenVideoAd.biddingFail(secPrice, lossInfo);
        }
    }

    /**
     * Each static accessor below returns one field or forwards one call; many return the same
     * callback or tag, so paired check-and-call lines in the listener read one value twice.
     */
    public static AdCallback getSkipCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static String getVideoSuccessTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    /**
     * recordVideoFailure and recordFailure both only call setFailReason.
     */
    public static void recordVideoFailure(FullScreenVideoLoader fullScreenVideoLoader, String s) {
        fullScreenVideoLoader.setFailReason(s);
    }

    public static String getShowMessageTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static String getClickTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static AdCallback getSkipListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    /**
     * Returns null until loadAd has assigned the SDK ad object.
     */
    public static FullScreenVideoAd getVideoAd(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.fullScreenVideoAd;
    }

    public static String getSkipTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static String getLoadedTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static String getFailTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static AdCallback getClickListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    /**
     * Takes a boxed Double, so the double from parsePrice is autoboxed at the call site.
     */
    public static void setBiddingPrice(FullScreenVideoLoader fullScreenVideoLoader, Double price) {
        fullScreenVideoLoader.setPrice(price);
    }

    public static AdCallback getLoadedCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static AdCallback getCompleteCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    /**
     * handleVideoFailure and handleAdFailure both call the same handleFailure.
     */
    public static void handleVideoFailure(FullScreenVideoLoader fullScreenVideoLoader) {
        fullScreenVideoLoader.handleFailure();
    }

    public static String getCompletionTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static AdCallback getShowCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static AdCallback getShowListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static String getShowTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static void handleAdFailure(FullScreenVideoLoader fullScreenVideoLoader) {
        fullScreenVideoLoader.handleFailure();
    }

    /**
     * codeId is the same id passed to the SDK ad constructor in loadAd.
     */
    public static String getCodeId(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.codeId;
    }

    public static String getVideoFailTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static AdCallback getCompletionListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static AdCallback getCloseCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static String getCloseTag(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.tag;
    }

    public static AdCallback getCloseListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    public static void recordFailure(FullScreenVideoLoader fullScreenVideoLoader, String s) {
        fullScreenVideoLoader.setFailReason(s);
    }

    public static AdCallback getAdListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }

    /**
     * Used by onVideoDownloadSuccess after getLoadedCheckListener has checked the same callback
     * field.
     */
    public static AdCallback getLoadedListener(FullScreenVideoLoader fullScreenVideoLoader) {
        return fullScreenVideoLoader.callback;
    }
}
