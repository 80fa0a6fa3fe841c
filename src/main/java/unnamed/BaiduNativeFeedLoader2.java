/*
 * Loads one Baidu feed ad through BaiduNativeManager, wraps the first returned NativeResponse in a
 * NativeAdItem for display, and reports bidding outcomes back to the SDK. loadAd starts the
 * request, and the anonymous FeedAdListener drives what follows: a non-empty result stores the
 * response, may record its eCPM and then signals onAdLoaded, while a failure, an empty list or no
 * fill records a reason and calls loadNext. showAd must run after a successful load, because it
 * reads displayAd and nativeResponse, which only onNativeLoad sets. The static accessors expose
 * inherited and private state to the anonymous listeners, and every method times itself and prints
 * only past a fixed threshold.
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
 * State inherited from BaseAdLoader2 is read and written here: context, tag, callback, placementId
 * and loadState. The static helpers below are the only route the listener classes in this file use
 * to reach that state.
 */
public class BaiduNativeFeedLoader2 extends BaseAdLoader2 {

    /**
     * Created once in the constructor and bound to the placementId at that point, so every loadAd
     * call on this instance requests that same placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. notifyBiddingFail and the show
     * callback check it for null before use; resolveAdObject and the onNativeLoad path read it
     * without a check.
     */
    private       NativeResponse     nativeResponse;
    /**
     * The wrapper that showAd displays. onNativeLoad replaces it on each successful load, and it
     * is null before the first one.
     */
    private NativeAdBase displayAd;

    public BaiduNativeFeedLoader2(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback callback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, configItem, callback, viewStateHolder, str);
        // placementId is read only after super has returned, so the value used here is whatever
        // the base constructor set from configItem and str.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Static bridge so the anonymous listeners can read the inherited context. onNativeLoad uses
     * it to build the NativeAdItem.
     */
    public static Context getContext(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        // Every member measures its own run time against a fixed threshold
        long startTime = System.currentTimeMillis();
        Context context = baiduNativeFeedLoader2.context;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed time of a single field read exceeds this constant;
        // otherwise the method simply returns the value.
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the inherited tag. It is used as the log tag in onNoAd.
     */
    public static String getTag(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag value, used by onNativeLoad for its first info log.
     */
    public static String getTagForLoad(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited callback. onNativeLoad calls onAdLoaded through this one after
     * checking the value from getLoadListener.
     */
    public static AdCallback getAdListener(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeFeedLoader2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Records the reason for an empty load result through setFailReason. It is paired with
     * loadFallbackAfterEmpty, and the reason is set before loadNext runs.
     */
    public static void setLoadErrorMessage(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, String str) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback that gets passed into the NativeAdItem constructor, so the displayed
     * item reports to the same callback as the loader.
     */
    public static AdCallback getAdCallback(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeFeedLoader2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the same callback field as getAdListener. onNativeLoad uses it only for the null
     * check.
     */
    public static AdCallback getLoadListener(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeFeedLoader2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Lets the show callback read the stored response. It returns null if no load has succeeded
     * yet.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduNativeFeedLoader2.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the inherited placement id, used only in the show log.
     */
    public static String getPlacementId(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String placementId = baiduNativeFeedLoader2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Asks the base class for the next source after onNativeFail. The caller sets the failure
     * reason first.
     */
    public static void loadFallbackAfterFail(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the display wrapper and returns the same object, so the assignment can be used as an
     * expression.
     */
    public static NativeAdBase setDisplayAd(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, NativeAdBase adDataSource) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.displayAd = adDataSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDataSource;
    }

    /**
     * Calls loadNext after onNoAd, once setNoAdMessage has stored the reason.
     */
    public static void loadFallbackAfterNoAd(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback whose onAdClosed is invoked when the landing page closes.
     */
    public static AdCallback getCloseListener(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeFeedLoader2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reads the same callback field as getCloseListener. onLpClosed uses it as the null guard
     * before calling through the other accessor.
     */
    public static AdCallback getOptionalCloseListener(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = baiduNativeFeedLoader2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls loadNext when onNativeLoad gets a null or empty list.
     */
    public static void loadFallbackAfterEmpty(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parsed price to setEcpm. It runs only when isStatusReady is true at load time.
     */
    public static void reportEcpm(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, Double d) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used for the landing page close log.
     */
    public static String getTagForClose(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores a response and returns it. onNativeLoad always passes list.get(0), so any further
     * responses in the list are not kept.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Stores the no-fill reason built from the SDK's code and message.
     */
    public static void setNoAdMessage(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, String str) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when video download fails. That path only logs and does not call loadNext.
     */
    public static String getTagForVideoFail(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used by the show callback when it reports biddingSuccess.
     */
    public static String getTagForShow(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used for the onNativeFail error log.
     */
    public static String getTagForFail(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the failure reason built from the SDK's error code and message.
     */
    public static void setNativeFailMessage(BaiduNativeFeedLoader2 baiduNativeFeedLoader2, String str) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedLoader2.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when video download succeeds. That path only logs.
     */
    public static String getTagForVideo(BaiduNativeFeedLoader2 baiduNativeFeedLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader2.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Marks this loader as a feed source for whatever the base class and AdLoader do by type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handling runs first. The SDK is then told about the loss only if a
        // response was actually received.
        super.notifyBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            // The price description and the ad info map are each built once, so the log and the
            // biddingFail call see identical values.
            String strDescribePrice = describePrice();
            HashMap<String, Object> hashMapBuildAdInfo = buildAdInfo(adLoader);
            LogUtil.debugAll(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strDescribePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMapBuildAdInfo.toString());
            // Reports the lost bid to the Baidu response object, using the price text and the info
            // map built from the winning adLoader.
            this.nativeResponse.biddingFail(strDescribePrice, hashMapBuildAdInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness comes entirely from the base class. Holding a nativeResponse or displayAd does
        // not affect the result.
        boolean zIsReady = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsReady;
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored NativeResponse by reflection, using a decoded field name.
        // Any reflection failure propagates as the declared Throwable.
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no successful load, nothing here is set up, but loadState and showNativeAd below
        // still run.
        if (this.displayAd != null) {
            // Only a NativeAdItem receives the showing Activity. Other NativeAdBase types keep
            // whatever context they already had.
            if (this.displayAd instanceof NativeAdItem) {
                ((NativeAdItem) this.displayAd).setContext(activity);
            }
            // Replaces the item's callback with a group built around the loader's callback, so
            // that showing can also trigger the bidding report.
            this.displayAd.setCallback(new AdListenerGroup(this.callback, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // biddingSuccess is reported only when the base status is ready and a response
                    // exists. If showing happens while the status is not ready, only
                    // super.onAdShowed runs.
                    if (BaiduNativeFeedLoader2.this.isStatusReady() && BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this) != null) {
                        LogUtil.debugAll(BaiduNativeFeedLoader2.getTagForShow(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader2.this.getConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader2.getPlacementId(BaiduNativeFeedLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this).getECPMLevel());
                        // The response's own eCPM level is passed back as the winning price, so
                        // the reported value equals whatever the SDK gave at load time.
                        BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this).biddingSuccess(BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016032L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // loadState is set to 2 before the hand-off, so code that showNativeAd triggers already
        // sees the new state.
        this.loadState = 2;
        // The base class performs the actual display with the wrapper prepared above.
        showNativeAd(displayAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base builder and are fixed for this single request.
        RequestParameters requestParametersBuild = buildRequestParams().build();
        // The app sid is taken from the app configuration on every load, before the request
        // starts.
        this.nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // The call only starts the request. All results arrive through the listener methods below,
        // which is why loadAd itself returns immediately after this.
        this.nativeManager.loadFeedAd(requestParametersBuild, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduNativeFeedLoader2.getTagForClose(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both accessors return the same callback field, so the check guards the
                // onAdClosed call on that same object.
                if (BaiduNativeFeedLoader2.getOptionalCloseListener(BaiduNativeFeedLoader2.this) != null) {
                    BaiduNativeFeedLoader2.getCloseListener(BaiduNativeFeedLoader2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Joins the SDK's numeric code and message with a decoded separator, so code 3 and
                // message m become "3", then the separator, then m.
                String strConcat = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.errorLog(BaiduNativeFeedLoader2.getTagForFail(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + strConcat);
                // The reason is stored before loadNext, so whatever loadNext does next can already
                // read it.
                BaiduNativeFeedLoader2.setNativeFailMessage(BaiduNativeFeedLoader2.this, strConcat);
                // Treats a load failure the same as no fill: the loader hands over to the next
                // source.
                BaiduNativeFeedLoader2.loadFallbackAfterFail(BaiduNativeFeedLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduNativeFeedLoader2.getTagForLoad(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled alike: a fixed reason, then loadNext,
                // with no response stored.
                if (list == null || list.size() == 0) {
                    // The reason here is a decoded constant, because the empty-list case has no
                    // SDK code or message to pass on.
                    BaiduNativeFeedLoader2.setLoadErrorMessage(BaiduNativeFeedLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeFeedLoader2.loadFallbackAfterEmpty(BaiduNativeFeedLoader2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016022L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. Later loads overwrite it, and a stale displayAd
                // is replaced a few lines below.
                BaiduNativeFeedLoader2.setNativeResponse(BaiduNativeFeedLoader2.this, list.get(0));
                // The eCPM is recorded only when the base status is ready. Otherwise the ad is
                // still wrapped and announced without a price.
                if (BaiduNativeFeedLoader2.this.isStatusReady()) {
                    // parsePrice converts the response's eCPM level, and the result is boxed with
                    // Double.valueOf for setEcpm.
                    BaiduNativeFeedLoader2.reportEcpm(BaiduNativeFeedLoader2.this, Double.valueOf(BaiduNativeFeedLoader2.this.parsePrice(BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this).getECPMLevel())));
                }
                BaiduNativeFeedLoader2 baiduNativeFeedLoader2 = BaiduNativeFeedLoader2.this;
                // The wrapper gets the loader's context, the response just stored and the shared
                // callback. showAd later swaps that callback for a group.
                BaiduNativeFeedLoader2.setDisplayAd(baiduNativeFeedLoader2, new NativeAdItem(BaiduNativeFeedLoader2.getContext(baiduNativeFeedLoader2), BaiduNativeFeedLoader2.getNativeResponse(BaiduNativeFeedLoader2.this), BaiduNativeFeedLoader2.getAdCallback(BaiduNativeFeedLoader2.this)));
                // onAdLoaded fires only when a callback exists, and only after displayAd is set,
                // so a listener that reacts by calling showAd finds the wrapper ready.
                if (BaiduNativeFeedLoader2.getLoadListener(BaiduNativeFeedLoader2.this) != null) {
                    BaiduNativeFeedLoader2.getAdListener(BaiduNativeFeedLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Builds the no-fill reason in the same format as onNativeFail.
                String strConcat = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.errorLog(BaiduNativeFeedLoader2.getTag(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + strConcat);
                BaiduNativeFeedLoader2.setNoAdMessage(BaiduNativeFeedLoader2.this, strConcat);
                // No fill also falls through to loadNext, matching the failure path.
                BaiduNativeFeedLoader2.loadFallbackAfterNoAd(BaiduNativeFeedLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download is only logged. The loaded response and displayAd stay
                // in place and no fallback starts.
                LogUtil.errorLog(BaiduNativeFeedLoader2.getTagForVideoFail(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A successful video download is only logged and changes no state.
                LogUtil.infoLog(BaiduNativeFeedLoader2.getTagForVideo(BaiduNativeFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        // This timing covers only starting the request, not the asynchronous callbacks, which each
        // time themselves.
        if (elapsed > 1708420016019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
