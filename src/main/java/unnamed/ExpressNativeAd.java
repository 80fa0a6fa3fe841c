/*
 * Loads one template native ad through the ad SDK, renders it and puts the rendered view into the
 * holder's container. onFinish builds a slot with buildAdSlot6, requests an ad, keeps the first
 * result and renders it. Render success stores the view and its pixel size and reports loaded,
 * while load errors, empty results and render failures fall through to loadNext. showAd needs a
 * prior successful render: it re-attaches the listeners, installs a dislike callback and adds the
 * view inside a new centered FrameLayout. getBidRequestId uses the same slot builder, and destroy
 * releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAd extends BaseBiddingAdLoader {

    /**
     * First ad of the latest load, set in onNativeExpressAdLoad and cleared by destroy.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Rendered view, set only on render success; showAd adds it only while it has no parent, so
     * repeated show calls do not add it twice.
     */
    public View adView;
    /**
     * Pixel sizes converted from the dp values reported on render success; they stay zero until
     * then, and showAd then adds the view without an explicit size.
     */
    public int adWidth;
    public int adHeight;

    /**
     * Kept in a field so showAd can attach the same listener to the ad again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressNativeAd(Context context, AbstractAdLoader parent, PositionConfigBean.PositionConfigItem configItem, AdCallback callback, ViewStateHolder holder, String logTag) {
        super(context, parent, configItem, callback, holder, logTag);
    }

    @Override
    public String getBidRequestId() {
        // The token request uses the same slot that a real load would send, so the bid matches the
        // later request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 5);
    }

    public final AdSlot buildAdSlot6() {
        // Fallback of 320 dp when there is no container or its content width is not positive, for
        // example before the container has been laid out.
        int adWidth = 320;
        if (null != viewStateHolder && null != viewStateHolder.getContainer2()) {
            ViewGroup container = viewStateHolder.getContainer2();
            // Content width in pixels; a 1080 px container with 20 px padding on each side gives
            // 1040 px, which is then converted to dp.
            int validWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (validWidth > 0) {
                adWidth = DensityUtils.pxToDp(validWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                // 支持深链
                .setSupportDeepLink(true)
                // 请求的广告数量
                .setAdCount(1)
                // 模板广告期望的宽高，高为0
                .setExpressViewAcceptedSize(adWidth, 0)
                // 期望的图片尺寸
                .setImageAcceptedSize(640, 320);
        // Bid markup is attached only when non-empty; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The hook runs after the defaults are set and just before build.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check and reset make repeated destroy calls harmless.
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onFinish() {
        AdSlot adSlot = buildAdSlot6();
        TTAdNative tadNative = createAdNative2();
        tadNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The code and message are stored as the failure reason before moving on to the
                // next source.
                setFailReason(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                LogUtil.errorLog(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result counts as a failure, but no failure reason is recorded
                // here.
                if (null == list || list.isEmpty()) {
                    loadNext();
                } else {
                    LogUtil.infoLog(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    // Only the first ad is used, which matches the request for a single ad.
                    expressAd = list.get(0);
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadListener());
                    interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (null != callback) {
                                callback.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (null != callback) {
                                callback.onAdShow();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtil.errorLog(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                            setFailReason(code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                            // A render failure also goes to loadNext, so onAdLoaded is never
                            // reported for this ad.
                            loadNext();
                        }

                        @Override
                        public void onRenderSuccess(View view, float expressWidth, float expressHeight) {
                            adView = view;
                            // The SDK reports the size in dp, and the layout params in showAd need
                            // pixels.
                            adWidth = DensityUtils.dpToPx(expressWidth);
                            adHeight = DensityUtils.dpToPx(expressHeight);
                            LogUtil.infoLog(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (null != callback) {
                                callback.onAdLoaded();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    // The render outcome arrives through the listener set just above, so that
                    // listener must be attached before this call.
                    expressAd.render();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity nothing is attached or shown.
        if (activity == null) {
            LogUtil.errorLog(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (null != expressAd) {
            // Listeners are set again here so the interaction and download callbacks are in place
            // when the ad is shown.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (null != expressAd) {
                        // Choosing a dislike option removes the SDK's ad view from its parent and
                        // then reports the ad closed.
                        ViewUtils2.detach(expressAd.getExpressAdView());
                    }
                    if (null != callback) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
        if (null != adView && null == adView.getParent() && null != viewStateHolder && viewStateHolder.getContainer2() != null) {
            ViewGroup container = viewStateHolder.getContainer2();
            // The wrapper matches the container width, wraps its height and is centered.
            ViewGroup.LayoutParams containerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout adContainer = new FrameLayout(activity);
            ((FrameLayout.LayoutParams) containerLp).gravity = Gravity.CENTER;
            container.addView(adContainer, containerLp);

            // An explicit size is used only when both rendered dimensions are positive.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(adWidth, adHeight);
                lp.gravity = Gravity.CENTER;
                adContainer.addView(adView, lp);
            } else {
                adContainer.addView(adView);
            }
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Nothing loaded yet, or destroyed, so there is no extra info.
        if (null == expressAd) {
            return null;
        }
        // 通过反射逐层读取广告对象内部的扩展信息
        Object innerObject = ReflectUtils.reflect(expressAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object nestedObject = ReflectUtils.reflect(innerObject).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        // Reflection failures propagate as Throwable, and the cast throws if the method result is
        // not a JSONObject.
        return (JSONObject) ReflectUtils.reflect(nestedObject).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
    }
}
