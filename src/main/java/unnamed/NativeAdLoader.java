/*
 * Loads one native ad from the TT ad SDK for a configured position, with bidding handled through
 * BaseBiddingAdLoader. buildAdSlot4 describes the request, getBidRequestId turns that request into
 * a bidding token, and onFinish sends the load. The load listener either stores the first ad,
 * wraps it as a CsjNativeAd in adSource and tells the callback, or reports failure. showAd later
 * passes adSource to showNativeAd, onDestroy releases the SDK ad, and getExtraInfo reads extra
 * JSON from the ad by reflection. The static helpers let the anonymous listener reach loader
 * fields and failure hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends BaseBiddingAdLoader {
    /**
     * Set only on a successful load, to the first ad in the list; it stays null before that, which
     * onDestroy checks.
     */
    public TTNativeAd nativeAd;
    /**
     * The wrapper passed to showNativeAd; it is assigned only through setAdSource on the success
     * path.
     */
    private NativeAdBase adSource;

    /**
     * All arguments go straight to BaseBiddingAdLoader, which holds callback, slotId, codeId and
     * adMarkup.
     */
    public NativeAdLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, loader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    /**
     * getAdListener, getAdCallback and getLoadCallback all return the same callback field, so a
     * null check through one covers a call through another.
     */
    public static AdCallback getAdListener(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        final Object res = nativeAdLoader.callback;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (AdCallback) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (AdCallback) res;
    }

    /**
     * onLoadError and onNoAdResult both call notifyLoadFailed; they differ only in which listener
     * branch uses them.
     */
    public static void onLoadError(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void onNoAdResult(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores b and returns that same object, so the caller could use the result directly.
     */
    public static NativeAdBase setAdSource(NativeAdLoader nativeAdLoader, NativeAdBase b) {
        long enter = System.currentTimeMillis();
        nativeAdLoader.adSource = b;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (NativeAdBase) b;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b;
    }

    public static AdCallback getAdCallback(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        final Object res = nativeAdLoader.callback;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (AdCallback) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (AdCallback) res;
    }

    /**
     * reportError and reportNoAd both pass their message to handleError unchanged.
     */
    public static void reportError(NativeAdLoader nativeAdLoader, String message) {
        long enter = System.currentTimeMillis();
        nativeAdLoader.handleError(message);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdCallback getLoadCallback(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        final Object res = nativeAdLoader.callback;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (AdCallback) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (AdCallback) res;
    }

    /**
     * Reads slotId from the base class; the success path uses it as the log tag.
     */
    public static String getSlotId(NativeAdLoader nativeAdLoader) {
        long enter = System.currentTimeMillis();
        final Object res = nativeAdLoader.slotId;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (String) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (String) res;
    }

    public static void reportNoAd(NativeAdLoader nativeAdLoader, String message) {
        long enter = System.currentTimeMillis();
        nativeAdLoader.handleError(message);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBidRequestId() {
        long enter = System.currentTimeMillis();
        // The token is built from the same slot a real load would use, including adMarkup when it
        // is set; the false and 1 arguments are passed through as given.
        final Object res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 1);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (String) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (String) res;
    }

    @Override
    public void onFinish() {
        long enter = System.currentTimeMillis();
        // The slot is built at load time, so codeId and adMarkup are read now, not when the loader
        // was created.
        AdSlot slot = buildAdSlot4();
        createAdNative2().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long enter = System.currentTimeMillis();
                // Failure is marked first, then handleError gets a message made of the error code,
                // a decoded separator and the SDK text; for example, code 3 with text x yields 3,
                // the separator, then x.
                onLoadError(NativeAdLoader.this);
                reportError(NativeAdLoader.this,i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                {
                    Object l = System.currentTimeMillis() - enter;
                    {
                        if (((long) l) <= 1708420016137L)
                            return;
                        System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long enter = System.currentTimeMillis();
                // A null or empty list falls through to the no-ad path below, so onAdLoaded is
                // called only when there is an ad.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept; the slot asks for one through setAdCount(1) in
                    // any case.
                    NativeAdLoader.this.nativeAd = (list.get(0));
                    // applyExtras runs before the wrapper is built and before onAdLoaded fires, so
                    // whatever it sets is in place when the callback runs.
                    applyExtras(nativeAd.getMediaExtraInfo());
                    // adSource is set before onAdLoaded, so a showAd triggered from inside that
                    // callback finds the wrapper.
                    setAdSource(NativeAdLoader.this,new CsjNativeAd((nativeAd), getAdCallback(NativeAdLoader.this), NativeAdLoader.this));
                    LogUtil.infoLog(getSlotId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With a null callback the ad is kept without notice; the check goes through
                    // getAdListener and the call through getLoadCallback, which read the same
                    // field.
                    if (getAdListener(NativeAdLoader.this) != null) {
                        getLoadCallback(NativeAdLoader.this).onAdLoaded();
                    }
                    {
                        Object l = System.currentTimeMillis() - enter;
                        {
                            if (((long) l) <= 1708420016137L)
                                return;
                            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // This return keeps the success path from reaching the failure calls below.
                    return;
                }
                // The same two-step failure as in onError, with a decoded message in place of a
                // code and text.
                onNoAdResult(NativeAdLoader.this);
                reportNoAd(NativeAdLoader.this,StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    Object l = System.currentTimeMillis() - enter;
                    {
                        if (((long) l) <= 1708420016137L)
                            return;
                        System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final AdSlot buildAdSlot4() {
        long enter = System.currentTimeMillis();
        // The builder variable is named codeId. It asks for one native ad of type 1, with an
        // accepted image size of 600 by 257 and deep-link support.
        final AdSlot.Builder codeId = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true).setImageAcceptedSize(600, 257)
                .setNativeAdType(1).setAdCount(1);

        // With non-empty adMarkup the slot carries the bid response through withBid; null or empty
        // markup leaves a plain request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            codeId.withBid(this.adMarkup);
        }
        // configureBuilder runs after withBid and just before build, so anything it sets is part
        // of the returned slot.
        configureBuilder(codeId);
        final AdSlot adSlot = codeId.build();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (AdSlot) adSlot;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long enter = System.currentTimeMillis();
        // activity is not used. adSource is null until a load has succeeded, and it is passed on
        // as it is.
        showNativeAd(adSource);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        long enter = System.currentTimeMillis();
        // Releases the SDK ad before the base cleanup; this step is skipped when no load has
        // succeeded.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // The lookup takes three reflective steps: a field of nativeAd, a field of that value,
        // then a no-argument method on the result, which is cast to JSONObject. All three names
        // come from StringDecoder. A missing member or a result that is not a JSONObject ends in
        // an exception for the caller.
        long enter = System.currentTimeMillis();
        // Reads a JSON object out of the SDK's internal ad model via reflection
        final JSONObject res = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016167L)
                    return (Object) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return res;
    }
}
