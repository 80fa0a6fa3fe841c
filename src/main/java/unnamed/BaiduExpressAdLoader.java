/*
 * Loads one Baidu express (template) feed ad for a configured slot, renders it, and shows it
 * inside the container held by the view-state holder. loadAd asks the native manager for ads and
 * keeps the first response in a field. Then it sets the eCPM, wires interaction callbacks and
 * calls render. Load, no-fill and render failures all record a reason and call loadNext. Later
 * calls to showAd, resolveAdObject and notifyBiddingFail read that same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdLoader extends BaseAdLoader2 {
    /**
     * Style type that showAd lays out at three quarters of the screen width; every other style
     * gets the full parent width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * Created once per loader, so each loadAd call reuses the same manager and slot.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until a load returns a non-empty list; each later successful load overwrites it with
     * that load's first entry.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdLoader(Context context,
                                AbstractAdLoader loader,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdCallback listener,
                                ViewStateHolder adContainer,
                                String unitId) {
        super(context, loader, positionConfigItem, listener, adContainer, unitId);
        // Reads the inherited slotId, so this has to run after the super constructor.
        nativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParams().build();
        // The app id is set again on every load, just before the request goes out.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The error text is the numeric code and the message joined by a separator, and it
                // is stored as the fail reason.
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setFailReason(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty result is handled like a no-fill: a reason is recorded, loadNext
                // is called, and nothing is rendered.
                if (list == null || list.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                expressResponse = list.get(0);
                // The price is only set when the base status check passes, so a late or stale load
                // leaves the eCPM untouched.
                if (isStatusReady()) {
                    setEcpm(parsePrice(expressResponse.getECPMLevel()));
                }
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdExposure();
                        }

                        // At exposure the response's own eCPM level is reported back as the
                        // winning bid.
                        if (expressResponse != null) {
                            // report the own ECPM level as the winning price
                            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        setFailReason(error);
                        // A render failure takes the same path as a load failure, so the ad counts
                        // as failed even though the load itself succeeded.
                        loadNext();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        // Logs the rendered width and height that the SDK passes in.
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (listener != null) {
                            // Callers hear onAdLoaded only after rendering succeeds, not when the
                            // data arrives.
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Render is called after the listener is attached, so the render success or
                // failure callbacks above receive the result.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int i, String s) {
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setFailReason(error);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        // Reads a named field of the response by reflection; any error is thrown to the caller,
        // for example when the field is missing or the response is null.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // The ad is shown only if a response exists and the SDK still reports it as available;
        // otherwise failure code -100 is reported.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (viewStateHolder.getContainer2() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // With a 1080 px wide screen, style 41 gets a width of 1080 * 3 / 4 = 810 px, with
                // height wrapping the content.
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // this style is shown at three quarters of the screen width
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The activity is bound before the view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                viewStateHolder.getContainer2().addView(expressAdView, layoutParams);
            } else {
                // A missing container or a missing express view also reports failure code -100.
                reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBiddingFail(AdLoader failWinNet) {
        // The base handling runs first; after that, the loss price and ad info are sent to the
        // SDK, but only when a response exists.
        super.notifyBiddingFail(failWinNet);
        if (expressResponse != null) {
            String ecpm = describePrice();
            HashMap appInfo = buildAdInfo(failWinNet);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.toString());
            expressResponse.biddingFail(ecpm, appInfo);
        }
    }

    @Override
    public boolean isAdReady() {
        // Adds nothing to the base readiness check.
        return super.isAdReady();
    }
}
