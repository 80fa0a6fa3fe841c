/*
 * Loads one native ad through TTAdSdk for the loader's code id and turns it into an ad source that
 * the base loader can show. getBidRequestId and onFinish both build their AdSlot with
 * buildInteractionSlot, so the token request and the load describe the same slot, and when
 * adMarkup is set the load carries the bid. A successful load stores the first ad and its
 * CsjNativeAd wrapper, which showAd later hands on, and onDestroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * CSJ kind 22: a self-rendered native interstitial, the SDK's native ad of its interstitial type (2), drawn by the
 * app's template into the container; the counterpart of {@link NativeAdLoader}'s native banner, as
 * {@link NativeExpressAdWrapper} is of {@link NativeExpressAdapter}.
 */
public class Type22AdLoader extends BaseBiddingAdLoader {
    /**
     * The ad from the last successful load. It is null before any load and again after onDestroy.
     */
    public TTNativeAd nativeAd;
    /**
     * Wrapper built from nativeAd. It stays null after a failed load, and onDestroy leaves it as
     * it is.
     */
    public NativeAdBase adSource;

    public Type22AdLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, loader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK for a bidding token built from the same slot settings the load will use, so
        // the token and the request stay consistent.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildInteractionSlot(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The outcome comes back through this listener, either onError or onNativeAdLoad, and each
        // path reports to the base loader or the callback on its own.
        createAdNative2().loadNativeAd(buildInteractionSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure reason combines the SDK's code and message, so whoever handles the
                // failure sees both.
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is also a failure, reported with this class's own reason
                // rather than an SDK code.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is used; setAdCount(1) asks for one anyway.
                    nativeAd = list.get(0);
                    // Media extras are applied before the wrapper is built and before onAdLoaded
                    // fires.
                    applyExtras(nativeAd.getMediaExtraInfo());
                    // The wrapper receives the ad, the callback and this loader; showAd later
                    // passes it to showNativeAd.
                    adSource = new CsjNativeAd(nativeAd, adCallback, Type22AdLoader.this);
                    LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                    // onAdLoaded is skipped when no callback was given, but nativeAd and adSource
                    // are set either way.
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                } else {
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildInteractionSlot() {
        long startTime = System.currentTimeMillis();
        // Requests a single native ad of type 2 with deep links allowed and images of 600 by 900
        // pixels, a 2:3 portrait ratio.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 900)
                .setNativeAdType(2)
                .setAdCount(1);
        // With a null or empty markup the slot is a plain request; otherwise withBid ties the load
        // to the bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // configureBuilder runs after the fixed settings, so any field it sets again overrides the
        // values above.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is not used. showNativeAd receives adSource, which is null when no load has
        // succeeded.
        showNativeAd(adSource);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports the interstitial type whether or not an ad has loaded.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed and the field cleared before the base cleanup, so a second
        // onDestroy skips it.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
