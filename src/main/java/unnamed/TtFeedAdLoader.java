/*
 * Loads one feed ad through TTAdSdk for a position config item. onFinish requests the ad with a
 * slot from createAdSlot, wraps the first result in a CsjNativeAd held in nativeAd, passes its
 * media extras to applyExtras and notifies the callback; an error or an empty result goes to
 * loadNext instead. showAd displays that wrapper, and destroy releases the feed ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告加载器
 */
public class TtFeedAdLoader extends BaseBiddingAdLoader {

    public TTFeedAd feedAd;
    public NativeAdBase nativeAd;

    public TtFeedAdLoader(
        Context context,
        AbstractAdLoader adRequest,
        PositionConfigBean.PositionConfigItem item,
        AdCallback listener,
        ViewStateHolder viewStateHolder,
        String adTag) {
        super(context, adRequest, item, listener, viewStateHolder, adTag);
        // Set in the constructor so every slot from createAdSlot asks for render control,
        // including the slot used for the bidding token.
        renderControlEnabled = true;
    }

    /**
     * These static accessors let the anonymous listener in onFinish reach inherited members, and
     * several return the same field: getPositionId and getLogTag both return logTag, and
     * getRequestId and getAdTag both return tag.
     */
    public static void reloadAd(TtFeedAdLoader loader) {
        loader.loadNext();
    }

    public static String getCodeId(TtFeedAdLoader loader) {
        return loader.codeId;
    }

    public static String getPositionId(TtFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTag(TtFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getAdTag(TtFeedAdLoader loader) {
        return loader.tag;
    }

    public static NativeAdBase setCallback(TtFeedAdLoader loader, NativeAdBase nativeAd) {
        loader.nativeAd = nativeAd;
        return nativeAd;
    }

    public static AdCallback getCallback(TtFeedAdLoader loader) {
        return loader.adCallback;
    }

    public static String getCodeIdForLog(TtFeedAdLoader loader) {
        return loader.codeId;
    }

    public static void applyCodeId(TtFeedAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static String getRequestId(TtFeedAdLoader loader) {
        return loader.tag;
    }

    public static void handleError(TtFeedAdLoader loader) {
        loader.loadNext();
    }

    public static AdCallback getAdCallback(TtFeedAdLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback getFeedListener(TtFeedAdLoader loader) {
        return loader.adCallback;
    }

    @Override
    public String getBidRequestId() {
        // A fresh slot is built on each call, so the token reflects the current adMarkup and
        // render-control setting.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }

    @Override
    public void onFinish() {
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = createAdSlot();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.infoLog(getLogTag(TtFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTag(TtFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(TtFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext is called before onLoadFailed, which receives the error code and the
                // message joined by a decoded separator.
                handleError(TtFeedAdLoader.this);
                applyCodeId(TtFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtil.infoLog(getPositionId(TtFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(TtFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(TtFeedAdLoader.this));
                // The slot asks for one ad, so only the first ad is kept. A null or empty list
                // goes to loadNext without calling onLoadFailed.
                if (ads != null && !ads.isEmpty()) {
                    feedAd = ads.get(0);
                    setCallback(TtFeedAdLoader.this, new CsjNativeAd(feedAd, getFeedListener(TtFeedAdLoader.this), TtFeedAdLoader.this));
                    applyExtras(ads.get(0).getMediaExtraInfo());
                    // getCallback returns adCallback, not the wrapper stored just above, so
                    // onAdLoaded is reached only when a callback is set.
                    if (getCallback(TtFeedAdLoader.this) != null) {
                        getAdCallback(TtFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    reloadAd(TtFeedAdLoader.this);
                }
            }
        });
    }

    public final AdSlot createAdSlot() {

        AdSlot.Builder slotBuilder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setUserID(getUserId())
            .setMediaExtra(getMediaExtra())
            .setOrientation(1);
        // configureBuilder runs after the fixed settings and before render control and bid markup
        // are added.
        configureBuilder(slotBuilder);
        if (renderControlEnabled) {
            slotBuilder.supportRenderControl();
        }
        // TextUtils.isEmpty treats null as empty, so withBid is applied only for a non-empty
        // adMarkup.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        return slotBuilder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used, and nativeAd stays null until onFeedAdLoad has
        // received a non-empty list.
        showNativeAd(nativeAd);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the field after destroy keeps a second destroy call from releasing the same ad
        // twice.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // 通过反射逐层读取字段，再调用方法取得结果
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get())
            .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get();
        // If any reflection step fails or the result isn't a JSONObject, an exception is thrown
        // out of this method instead of a null being returned.
        return extraInfo;
    }

}
