/*
 * Requests one express draw-feed ad through the openadsdk SDK, renders it, and places its view in
 * the container from viewStateHolder. buildAdSlot sizes each request and serves both
 * getBidRequestId and onFinish. onFinish keeps the first returned ad in expressAd, which showAd,
 * destroy and getExtraInfo then read. SDK errors, empty results and render failures each hand off
 * to loadNext, while show, click and render success go to adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedLoader extends BaseBiddingAdLoader {
    /**
     * Set in onFinish's load callback and cleared by destroy, so it stays null until a non-empty
     * load.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedLoader(Context context,
                                 AbstractAdLoader adLoader,
                                 PositionConfigBean.PositionConfigItem positionIdItem,
                                 AdCallback adCallback,
                                 ViewStateHolder viewStateHolder,
                                 String appKeyAndPosKey) {
        super(context, adLoader, positionIdItem, adCallback, viewStateHolder, appKeyAndPosKey);
    }

    public final AdSlot buildAdSlot() {
        // Screen size is the fallback; a measured container replaces it, so a 1080x600 px
        // container yields a 1080x600 px image size.
        int pxWidth = ScreenUtils.getAppScreenWidth();
        int pxHeight = ScreenUtils.getAppScreenHeight();
        if (viewStateHolder != null) {
            ViewGroup container = viewStateHolder.getContainer2();
            if (container != null) {
                final int containerWidth = container.getWidth();
                final int containerHeight = container.getHeight();
                // Both sides must be positive, because a container that is not laid out yet
                // reports 0 and would ask for a zero-sized ad.
                if (containerWidth > 0 && containerHeight > 0) {
                    pxWidth = containerWidth;
                    pxHeight = containerHeight;
                }
            }
        }

        // The express view size is given in dp while the image size stays in pixels, so the same
        // measurement feeds both units.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils.pxToDp(pxWidth), DensityUtils.pxToDp(pxHeight))
                .setImageAcceptedSize(pxWidth, pxHeight)
                .setOrientation(1);

        // The bid markup is attached only when present; otherwise the slot carries no bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // configureBuilder gets the builder after all defaults above are set.
        configureBuilder(builder);

        return builder.build();
    }

    @Override
    public String getBidRequestId() {
        // Builds a fresh slot on each call, so the token reflects the container size at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    public void onFinish() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative2();
        // The slot is built again here, so its size is taken at load time rather than reused from
        // the token request.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int errCode, String error) {
                LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setFailReason(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list moves on to loadNext without recording a fail reason.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // Only the first ad is kept, which fits the slot's ad count of 1.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                //设置下载监听
                expressAd.setDownloadListener(new AppDownloadListener());

                //设置广告的交互监听
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Each interaction callback is forwarded only when adListener is set; with a
                    // null listener the event is dropped.
                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    // adListener hears of the load only once rendering succeeds, not when the SDK
                    // first returns the ad.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Logs the message, hands off to loadNext, then records code and message
                        // as the fail reason.
                        LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }
                });

                // 调用render开始渲染广告
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only while it has no parent, because Android rejects adding a view
        // that is already attached, so repeated calls add it once.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewStateHolder != null && viewStateHolder.getContainer2() != null) {
                viewStateHolder.getContainer2().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Releases the SDK ad and clears the field, after which showAd does nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads a field of expressAd by reflection, then a field of that object, then invokes a
        // method on the result and casts it to JSONObject; any reflection failure is thrown to the
        // caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()
                ;
    }
}
