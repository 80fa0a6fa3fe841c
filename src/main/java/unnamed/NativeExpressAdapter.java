/*
 * Loads one express banner ad through TTAdSdk, renders it, and later places its view in a
 * container held by viewStateHolder. onFinish builds an AdSlot with createAdSlot, requests the ad,
 * keeps the first result in expressAd, wires download and interaction listeners and calls render;
 * a successful render reports onAdLoaded to adCallback, while load errors, empty results and
 * render failures call loadNext. showAd needs that earlier load: it adds the stored ad view,
 * reinstalls the stored listener and adds a dislike callback that reports closing. destroy
 * releases the ad; the static helpers read adCallback and tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Reports to the caller go through the adCallback and tag fields, which this class does not
 * declare and reads through the static helpers at the bottom.
 */
public class NativeExpressAdapter extends BaseBiddingAdLoader {
    /**
     * Built fresh on each load that returns at least one ad and set on that ad; showAd sets the
     * same object again, so it is null until such a load has happened.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * First ad from the latest non-empty load; null before that and after destroy, which is the
     * case showAd and destroy test for.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Height handed to setExpressViewAcceptedSize together with the computed width; it starts at
     * 0.
     */
    public int adHeight = 0;
    /**
     * Set through setLoading, which onAdShow calls with false; showing below works the same way
     * through setShowing.
     */
    public boolean loading;
    public boolean showing;

    /**
     * Passes every argument to the base loader; adHeight keeps its default of 0 unless assigned
     * afterwards.
     */
    public NativeExpressAdapter(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, adLoader, configItem, adCallback, viewStateHolder, str);
    }

    @Override 
    public String getBidRequestId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Builds the slot with createAdSlot, so the token request carries the same code id, size,
        // ad count and any adMarkup as a load made right after, as long as the container width has
        // not changed.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override 
    public void onFinish() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        final AdSlot adSlotCreateAdSlot = createAdSlot();
        // The outcome arrives later in this listener rather than as a return value; each failure
        // path inside it ends in loadNext, and success is reported only after render.
        createAdNative2().loadBannerExpressAd(adSlotCreateAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override 
            public void onError(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The reason is the error code, then a string from StringIndexer, then the SDK
                // message; code 40001 with message x gives 40001, that string, then x.
                NativeExpressAdapter.setError(NativeExpressAdapter.this, i + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}) + str);
                NativeExpressAdapter.invokeOnLoadFailed(NativeExpressAdapter.this);
                if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016154L) {
                    System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list is handled like an error: a reason is recorded, loadNext is
                // called and both branches return before expressAd is touched, so an earlier ad
                // stays in the field.
                if (list == null || list.size() == 0) {
                    NativeExpressAdapter.setError(NativeExpressAdapter.this, StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                    NativeExpressAdapter.invokeOnLoadFailed(NativeExpressAdapter.this);
                    if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016154L) {
                        System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; createAdSlot asks for one with setAdCount(1), and any
                // further entries are ignored.
                NativeExpressAdapter.this.expressAd = list.get(0);
                // applyExtras receives the ad's media extra info before render is called.
                NativeExpressAdapter.this.applyExtras(NativeExpressAdapter.this.expressAd.getMediaExtraInfo());
                NativeExpressAdapter.this.expressAd.setDownloadListener(new AppDownloadListener());
                NativeExpressAdapter nativeExpressAdapter = NativeExpressAdapter.this;
                // Kept in a field so showAd can set the same listener again after it adds the
                // dislike callback.
                nativeExpressAdapter.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() { 
                    @Override 
                    public void onAdClicked(View view, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        // getClickCallbackRef and getClickCallback both return adCallback, so the
                        // null check guards the very object that is then called.
                        if (NativeExpressAdapter.getClickCallbackRef(NativeExpressAdapter.this) != null) {
                            NativeExpressAdapter.getClickCallback(NativeExpressAdapter.this).onAdClicked();
                        }
                        LogUtil.infoLog(NativeExpressAdapter.getClickTag(NativeExpressAdapter.this), StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - jCurrentTimeMillis3 > 1708420016151L) {
                            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis3 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override 
                    public void onAdShow(View view, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        // Both flags are cleared once the ad is shown, before adCallback hears
                        // onAdShow.
                        NativeExpressAdapter.setLoading(NativeExpressAdapter.this, false);
                        NativeExpressAdapter.setShowing(NativeExpressAdapter.this, false);
                        if (NativeExpressAdapter.getShowCallback(NativeExpressAdapter.this) != null) {
                            NativeExpressAdapter.getShowListener(NativeExpressAdapter.this).onAdShow();
                        }
                        LogUtil.infoLog(NativeExpressAdapter.getShowTag(NativeExpressAdapter.this), StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - jCurrentTimeMillis3 > 1708420016151L) {
                            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis3 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override 
                    public void onRenderFail(View view, String str, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        // A render failure takes the same loadNext path as a load error, but no
                        // fail reason is set; expressAd still refers to the failed ad until
                        // destroy or a later non-empty load replaces it.
                        NativeExpressAdapter.invokeOnRenderFailed(NativeExpressAdapter.this);
                        LogUtil.errorLog(NativeExpressAdapter.getRenderFailTag(NativeExpressAdapter.this), StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - jCurrentTimeMillis3 > 1708420016151L) {
                            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis3 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override 
                    public void onRenderSuccess(View view, float f, float f2) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        // onAdLoaded is reported here, after rendering, not when the SDK list
                        // arrives, so callers hear of the ad only once it has rendered.
                        if (NativeExpressAdapter.getLoadCallback(NativeExpressAdapter.this) != null) {
                            NativeExpressAdapter.getLoadedCallback(NativeExpressAdapter.this).onAdLoaded();
                        }
                        LogUtil.infoLog(NativeExpressAdapter.getLoadTag(NativeExpressAdapter.this), StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - jCurrentTimeMillis3 > 1708420016151L) {
                            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis3 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render so the render success or failure callback
                // reaches it.
                NativeExpressAdapter.this.expressAd.setExpressInteractionListener(NativeExpressAdapter.this.expressInteractionListener);
                NativeExpressAdapter.this.expressAd.render();
                if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016154L) {
                    System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Falls back to 320 when the container is missing or has no usable width yet
        int pxToDp = 320;
        if (this.viewStateHolder != null && this.viewStateHolder.getContainer2() != null) {
            ViewGroup container2 = this.viewStateHolder.getContainer2();
            // Content width is total width minus start and end padding; for example 1080 px with
            // 24 px padding on each side gives 1032 px, which pxToDp converts, while a width of 0
            // before layout keeps the fallback.
            int width = (container2.getWidth() - container2.getPaddingStart()) - container2.getPaddingEnd();
            if (width > 0) {
                pxToDp = DensityUtils.pxToDp(width);
            }
        }
        // Code id from the base loader, deep links allowed, and one ad per request.
        AdSlot.Builder builderSetAdCount = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1);
        // Express size is the dp width from above by adHeight; the image size is fixed at 640 by
        // 320.
        builderSetAdCount.setExpressViewAcceptedSize(pxToDp, this.adHeight).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when adMarkup is neither null nor empty, so a plain load
        // carries no bid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builderSetAdCount.withBid(this.adMarkup);
        }
        // configureBuilder gets the builder after these fixed settings and before build, so it can
        // add to what is already set.
        configureBuilder(builderSetAdCount);
        AdSlot adSlotBuild = builderSetAdCount.build();
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    @Override 
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns without effect when no ad is loaded, the ad view already has a parent, or there
        // is no holder or container; the parent check keeps addView from being called on a view
        // that is already attached, which ViewGroup rejects with an exception.
        if (this.expressAd == null || this.expressAd.getExpressAdView().getParent() != null || this.viewStateHolder == null || this.viewStateHolder.getContainer2() == null) {
            if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
                System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The listeners are set again here, and the interaction listener is the one built when the
        // ad loaded, so show and click reports still go to adCallback.
        this.expressAd.setDownloadListener(new AppDownloadListener());
        this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
        // The dislike dialog needs the activity passed to showAd; only onSelected does anything
        // beyond timing.
        this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() { 
            @Override 
            public void onShow() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016177L) {
                    System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onSelected(int i, String str, boolean z) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The field is read once into a local, so the null check and the detach use the
                // same reference even if destroy clears expressAd in between.
                TTNativeExpressAd ad = NativeExpressAdapter.this.expressAd;
                if (ad != null) {
                    ViewUtils2.detach(ad.getExpressAdView());
                }
                // Closing is reported only when adCallback is non-null; getDislikeCallback and
                // getCloseCallback both return that field.
                if (NativeExpressAdapter.getDislikeCallback(NativeExpressAdapter.this) != null) {
                    NativeExpressAdapter.getCloseCallback(NativeExpressAdapter.this).onAdClosed();
                }
                if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016177L) {
                    System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onCancel() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (System.currentTimeMillis() - jCurrentTimeMillis2 > 1708420016177L) {
                    System.out.println(System.currentTimeMillis() - jCurrentTimeMillis2 + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The guard above has confirmed that the view has no parent and that the container exists
        // before this add.
        this.viewStateHolder.getContainer2().addView(this.expressAd.getExpressAdView());
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and cleared, so a later
        // showAd returns at its null check and a second destroy skips the ad part.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Reads the ad's extra info through reflection on SDK internals
        Object obj = ReflectUtils.reflect(this.expressAd).field(StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{})).get();
        // Each step reads an SDK member by a name StringIndexer supplies; if the SDK's internal
        // layout differs, the lookup throws and the error leaves this method, as its throws clause
        // allows.
        Object obj2 = ReflectUtils.reflect(obj).field(StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{})).get();
        // The last result is cast to JSONObject, so any other type ends in a ClassCastException.
        JSONObject obj3 = (JSONObject) ReflectUtils.reflect(obj2).method(StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{})).get();
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return obj3;
    }

    /**
     * Returns the value it stored so it can be used as an expression; onAdShow calls it with
     * false.
     */
    public static boolean setLoading(NativeExpressAdapter expressAdapter, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressAdapter.loading = z;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Same pattern as setLoading, applied to showing.
     */
    public static boolean setShowing(NativeExpressAdapter expressAdapter, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressAdapter.showing = z;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Forwards the text to setFailReason; both load-failure paths call it before loadNext.
     */
    public static void setError(NativeExpressAdapter expressAdapter, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressAdapter.setFailReason(str);
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls loadNext; invokeOnRenderFailed does the same, so the only difference between the two
     * failure routes is that the load routes set a fail reason first.
     */
    public static void invokeOnLoadFailed(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressAdapter.loadNext();
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onRenderFail, which records no fail reason before it.
     */
    public static void invokeOnRenderFailed(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressAdapter.loadNext();
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every AdCallback helper from here down returns the same adCallback field and differs only in
     * name, so a null check through one covers a call through another.
     */
    public static AdCallback getLoadCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Null check partner for getShowListener in onAdShow.
     */
    public static AdCallback getShowCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Called in onAdClicked after getClickCallbackRef has checked the same field.
     */
    public static AdCallback getClickCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Used for the null check in the dislike onSelected handler, ahead of getCloseCallback.
     */
    public static AdCallback getDislikeCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdShow once the rendered ad has appeared.
     */
    public static AdCallback getShowListener(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * The four tag helpers return the same tag field, used as the log tag for load, show,
     * render-failure and click messages.
     */
    public static String getLoadTag(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressAdapter.tag;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the onAdShow message.
     */
    public static String getShowTag(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressAdapter.tag;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the error log written on render failure.
     */
    public static String getRenderFailTag(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressAdapter.tag;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the onAdClicked message.
     */
    public static String getClickTag(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressAdapter.tag;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Called in onRenderSuccess after getLoadCallback has checked the same field for null.
     */
    public static AdCallback getLoadedCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Null check partner for getClickCallback in onAdClicked.
     */
    public static AdCallback getClickCallbackRef(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdClosed when a dislike option is selected, after the ad view has been passed to
     * ViewUtils2.detach.
     */
    public static AdCallback getCloseCallback(NativeExpressAdapter expressAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = expressAdapter.adCallback;
        if (System.currentTimeMillis() - jCurrentTimeMillis > 1708420016138L) {
            System.out.println(System.currentTimeMillis() - jCurrentTimeMillis + StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }
}
