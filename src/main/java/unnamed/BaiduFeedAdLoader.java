/*
 * Loads a Baidu native feed ad for one slot and reports its bidding result back to the SDK. loadAd
 * sends a request sized to the container width, and the listener keeps the first response. It
 * records the eCPM, picks a renderer by the response's style type and signals onAdLoaded, or
 * records a fail reason and moves to the next loader. showAd wraps the callback so that an actual
 * display reports bidding success. notifyBiddingFail reports a loss for the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader2 {
    /**
     * First response from the most recent successful load; it stays null until onNativeLoad runs,
     * and onAdShowed, resolveAdObject and notifyBiddingFail all read it.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader with the slotId the base constructor has already set, then reused by
     * every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Assigned in onNativeLoad to either a NativeAdView or a BaiduNativeAd; showAd hands it to
     * showNativeAd.
     */
    private NativeAdBase renderer;

    public BaiduFeedAdLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String adPositionId) {
        super(context, abstractAdLoader, configItem, adCallback, viewStateHolder, adPositionId);
        // this.slotId comes from the base class, so this line depends on super having run first.
        this.nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance reports the same FEED source type regardless of the loaded response's
        // style.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this loader adds no condition of its
        // own.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        NativeAdBase nativeAdBase = this.renderer;
        if (nativeAdBase != null) {
            // NativeAdView is built in onNativeLoad with the loader's context, so it is given the
            // showing activity here before display; BaiduNativeAd gets no context.
            if (nativeAdBase instanceof NativeAdView) {
                ((NativeAdView) nativeAdBase).setContext(activity);
            }
            // The renderer's callback is replaced at show time by a wrapper around this.callback,
            // so a show also triggers the bidding-success report below.
            this.renderer.setCallback(new AdListenerGroup(this.callback, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped callback is notified first, so it still hears about the show
                    // even when the bidding report is skipped.
                    super.onAdShowed();
                    // Bidding success is reported only while the loader is in ready status and a
                    // response exists; otherwise the method just returns.
                    if (!BaiduFeedAdLoader.this.isStatusReady() || BaiduFeedAdLoader.this.nativeResponse == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016036L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugAll(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    // The response's own eCPM level is passed back as the winning price.
                    BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016036L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a renderer was set; the null case is left to showNativeAd.
        showNativeAd(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder buildRequestParams = buildRequestParams();
        // Both the holder and its container may be missing, and either case yields width 0.
        ViewGroup container2 = this.viewStateHolder != null ? this.viewStateHolder.getContainer2() : null;
        int width = container2 != null ? container2.getWidth() : 0;
        // A container that has not been laid out reports width 0; the builder then keeps its
        // default width instead of being sent 0.
        if (width > 0) {
            buildRequestParams.setWidth(width);
        }
        // The app id is read from the app config and set again on every load, just before the
        // request.
        this.nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        this.nativeManager.loadFeedAd(buildRequestParams.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The error code and SDK message are joined into one string so that the fail
                // reason and the log carry both.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.errorLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The reason is stored before loadNext so that it is already set when the next
                // loader takes over.
                BaiduFeedAdLoader.this.setFailReason(error);
                BaiduFeedAdLoader.this.loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like an SDK failure, following the same
                // fail-reason and loadNext path.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.this.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016031L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                BaiduFeedAdLoader.this.nativeResponse = list.get(0);
                // The eCPM is set only in ready status; parsePrice turns the SDK's eCPM level into
                // the number stored.
                if (BaiduFeedAdLoader.this.isStatusReady()) {
                    BaiduFeedAdLoader.this.setEcpm(Double.valueOf(BaiduFeedAdLoader.this.parsePrice(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel())));
                }
                // Style type 37 gets the view-based renderer plus a video preload; every other
                // style uses BaiduNativeAd.
                if (BaiduFeedAdLoader.this.nativeResponse.getStyleType() == 37) {
                    LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader baiduFeedAdLoader = BaiduFeedAdLoader.this;
                    // The renderer gets the loader's context here; showAd later swaps in the
                    // activity.
                    baiduFeedAdLoader.renderer = new NativeAdView(baiduFeedAdLoader.context, BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.callback);
                    ((XAdNativeResponse) BaiduFeedAdLoader.this.nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.renderer = new BaiduNativeAd(BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.callback);
                }
                // onAdLoaded fires only after the renderer is assigned, so a showAd made in
                // response finds it set.
                if (BaiduFeedAdLoader.this.callback != null) {
                    BaiduFeedAdLoader.this.callback.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.errorLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAdLoader.this.setFailReason(error);
                BaiduFeedAdLoader.this.loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field of the stored response by reflection; any reflection failure
        // surfaces through the declared Throwable.
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base bidding-fail handling always runs first, even when there is no response to
        // report.
        super.notifyBiddingFail(adLoader);
        // If nothing was loaded, there is no SDK response to notify, so only the base handling
        // takes effect.
        if (this.nativeResponse == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016016L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The price description is sent as the loss reason, and the ad info map is built from the
        // loader passed in.
        String failReason = describePrice();
        HashMap<String, Object> buildAdInfo = buildAdInfo(adLoader);
        LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildAdInfo.toString());
        // The same reason and map that were just logged are handed to the SDK's loss report for
        // this response.
        this.nativeResponse.biddingFail(failReason, buildAdInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
