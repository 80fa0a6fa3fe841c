/*
 * Loads one interaction express ad through the TT ad SDK as a step of a bidding loader chain.
 * onFinish builds a slot with createAdSlot, requests the ad, keeps the first result, attaches an
 * interaction listener and renders it. A render success reports onAdLoaded to the shared
 * adListener, while load errors, empty results and render failures each call loadNext so the chain
 * moves on. showAd later reattaches the listeners and shows the rendered ad over an activity, and
 * destroy releases it. getBidRequestId builds a slot the same way to get a bidding token, and
 * showAd and getExtraInfo only have an ad to use after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeExpressAdWrapper extends BaseBiddingAdLoader {

    /**
     * Null until onNativeExpressAdLoad stores the first returned ad, and null again after destroy.
     * While it is null, showAd does nothing and getExtraInfo throws a NullPointerException.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Read once from the position config in the constructor. createAdSlot uses it to pick the
     * express view height.
     */
    public int adStyle;
    /**
     * Built anew on each successful load and kept here so showAd can attach the same listener
     * again before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public NativeExpressAdWrapper(Context context, AbstractAdLoader config, PositionConfigBean.PositionConfigItem configTarget, AdCallback callbackTarget, ViewStateHolder configItem, String cacheKey) {
        super(context, config, configTarget, callbackTarget, configItem, cacheKey);
        // configTarget must not be null, because its style is read right after the base
        // constructor runs.
        adStyle = configTarget.getAdStyle();
    }

    @Override
    public String getBidRequestId() {
        long start = System.currentTimeMillis();

        // The token is requested with a freshly built slot, so the code id, size and bid markup
        // rules match those of the actual load in onFinish.
        String bid = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), true,2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bid;
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();

        AdSlot slot = this.createAdSlot();
        // Nothing is reported from onFinish itself. Every outcome arrives only through this
        // listener's callbacks.
        this.createAdNative2().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    long loadStart = System.currentTimeMillis();

                    LogUtil.errorLog(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // The fail reason joins the SDK code and message. loadNext then hands control
                    // to the next loader, so this wrapper does not call adListener on error.
                    NativeExpressAdWrapper.this.setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    NativeExpressAdWrapper.this.loadNext();

                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1708420016162L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    long loadStart = System.currentTimeMillis();

                    // A null or empty list is treated like onError and falls through to loadNext
                    // in the else branch.
                    if (ads != null && ads.size() != 0) {
                        // Only the first ad is used, which matches the slot's setAdCount(1).
                        NativeExpressAdWrapper.this.expressAd = ads.get(0);
                        // The ad's media extra info goes to applyExtras before any listener is
                        // attached or rendering starts.
                        NativeExpressAdWrapper.this.applyExtras(NativeExpressAdWrapper.this.expressAd.getMediaExtraInfo());
                        NativeExpressAdWrapper.this.expressAd.setDownloadListener(new AppDownloadListener());
                        // Click, dismiss and show events are forwarded to adListener only when one
                        // is set. With no adListener they are just logged.
                        NativeExpressAdWrapper.this.interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int index) {
                                    long callbackStart = System.currentTimeMillis();

                                    LogUtil.infoLog(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (NativeExpressAdWrapper.this.adListener != null) {
                                        NativeExpressAdWrapper.this.adListener.onAdClicked();
                                    }

                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1708420016169L) {
                                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onAdDismiss() {
                                    long callbackStart = System.currentTimeMillis();

                                    LogUtil.infoLog(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (NativeExpressAdWrapper.this.adListener != null) {
                                        NativeExpressAdWrapper.this.adListener.onAdClosed();
                                    }

                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1708420016169L) {
                                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int index) {
                                    long callbackStart = System.currentTimeMillis();

                                    LogUtil.infoLog(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (NativeExpressAdWrapper.this.adListener != null) {
                                        NativeExpressAdWrapper.this.adListener.onAdShow();
                                    }

                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1708420016169L) {
                                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onRenderFail(View view, String message, int code) {
                                    long callbackStart = System.currentTimeMillis();

                                    // A render failure is handled like a load failure: it is
                                    // logged and passed to loadNext, and adListener is never told
                                    // the ad loaded.
                                    LogUtil.errorLog(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                                    NativeExpressAdWrapper.this.loadNext();

                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1708420016169L) {
                                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onRenderSuccess(View view, float w, float h) {
                                    long callbackStart = System.currentTimeMillis();

                                    // onAdLoaded fires only here, after rendering succeeds, and
                                    // not when the ad data first arrives.
                                    if (NativeExpressAdWrapper.this.adListener != null) {
                                        NativeExpressAdWrapper.this.adListener.onAdLoaded();
                                    }

                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1708420016169L) {
                                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            };
                        NativeExpressAdWrapper.this.expressAd.setExpressInteractionListener(NativeExpressAdWrapper.this.interactionListener);
                        // The result of rendering comes back through onRenderSuccess or
                        // onRenderFail on the listener set just above.
                        NativeExpressAdWrapper.this.expressAd.render();

                        long elapsed = System.currentTimeMillis() - loadStart;
                        if (elapsed > 1708420016162L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        NativeExpressAdWrapper.this.loadNext();

                        long elapsed = System.currentTimeMillis() - loadStart;
                        if (elapsed > 1708420016162L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();

        // Width is fixed at 350 and height depends on adStyle: 52 gives 350, 53 gives 525, 54
        // gives 232, and any other style gives 0. For example, adStyle 53 yields an accepted
        // express size of 350x525, and the image size is always 640x320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(350, (this.adStyle == 52) ? 350 : ((this.adStyle == 53) ? 525 : ((this.adStyle == 54) ? 232 : 0))).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when adMarkup is neither null nor empty. Otherwise the slot
        // is built without a bid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The base-class hook receives the builder after all the fixed settings above and before
        // build, so its changes are part of the finished slot.
        this.configureBuilder(builder);
        AdSlot slot = builder.build();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();

        // With no loaded ad or no activity this is a silent no-op. Otherwise the download listener
        // and the stored interaction listener are set again before the ad is shown.
        if ((this.expressAd != null) && (activity != null)) {
            this.expressAd.setDownloadListener(new AppDownloadListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();

        // The base cleanup runs first, and then the SDK ad is destroyed. Clearing the field
        // afterwards makes a later showAd do nothing and a second destroy skip the ad release.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads an internal object of the loaded ad by reflection and returns the JSONObject one of its methods yields.
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();

        // getDeclaredField searches only the ad's runtime class itself, not its superclasses. If
        // the field is declared elsewhere, NoSuchFieldException propagates out of this method.
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object inner = declaredField.get(this.expressAd);
        // If the field holds null, getClass throws a NullPointerException before any method
        // lookup.
        Class<?> innerClass = inner.getClass();
        Class<?>[] noParams = new Class[0];
        // The no-argument method is looked up on the inner object's own class and invoked. A
        // result that is not a JSONObject fails the cast with a ClassCastException, and a null
        // result is returned as null.
        JSONObject json = (JSONObject) innerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), noParams).invoke(inner);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016192L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

}
