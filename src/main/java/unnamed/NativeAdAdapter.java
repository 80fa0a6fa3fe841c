/*
 * Adapts the Tencent 优量汇 (GDT) unified native ad SDK to the adapter base class, covering loading,
 * bid reporting, showing and lifecycle. onFinish builds an SDK listener and requests one ad. A
 * successful load keeps the first ad, records its price and extra data, wraps it in a GdtNativeAd
 * for display, marks the adapter ready and fires onAdLoaded. Win and loss notifications and
 * pause/resume/destroy calls go to the stored ad data, so they have no effect until a load has
 * succeeded. The static accessors give the anonymous listener access to the adapter's inherited
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇信息流广告
 */
public class NativeAdAdapter extends RewardVideoBidAdapter {
    /**
     * Set only by a successful load in onADLoaded, or through setNativeAdData; every method that
     * uses it first checks for null, except extractAdJson.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeAdAdapter(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String requestId) {
        super(context, adLoader, config, callback, holder, requestId);
    }

    @Override
    public void onFinish() {
        NativeADUnifiedListener mNativeAdListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                // A failed load first calls reloadBid, then logs the SDK error code and message,
                // resets the pending state and reports the same code and message as the failure
                // text.
                reloadBid("",  0, 3);
                LogUtil.errorLog(getLogTag(NativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                clearPendingRequest(NativeAdAdapter.this);
                reportFailure(NativeAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as no fill: the adapter resets its state but reports
                // no failure.
                if (list == null || list.isEmpty()) {
                    handleNoAdLoaded(NativeAdAdapter.this);
                    return;
                }
                // Only the first ad is used, because loadData requests a single ad.
                nativeAdData = list.get(0);
                setPriceFromResult(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                setExtraData(nativeAdData.getExtraInfo());
                VideoOption videoOption = null;
                // A video mode of 0 leaves videoOption null and sets no video options; otherwise
                // both autoplay and the detail page are muted exactly when getVideoMuteFlag
                // returns 1.
                if (getVideoMode(NativeAdAdapter.this) != 0) {
                    boolean isMute = getVideoMuteFlag(NativeAdAdapter.this) == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(isMute)
                            .setDetailPageMuted(isMute)
                            .build();
                }
                adShowListener = new GdtNativeAd(nativeAdData, videoOption, getRequestId(NativeAdAdapter.this), String.valueOf(getConfig().getAdType()), getPosId(NativeAdAdapter.this), getAdCallbackRef(NativeAdAdapter.this));
                // The ready flag is set before the load callback fires, so anything called from
                // onAdLoaded can already treat the ad as available.
                setReady(NativeAdAdapter.this, true);
                if (getAdCallback(NativeAdAdapter.this) != null) {
                    getAdListener(NativeAdAdapter.this).onAdLoaded();
                }
            }
        };
        NativeUnifiedAD gdt;
        // Without a bid token the SDK's three-argument constructor is used; with one, the token is
        // passed as a fourth argument.
        if (TextUtils.isEmpty(bidStId)){
            gdt = new NativeUnifiedAD(context, posId, mNativeAdListener);
        }else{
            gdt = new NativeUnifiedAD(context, posId, mNativeAdListener, bidStId);
        }
        gdt.loadData(1);
    }

    @Override
    public void notifyBidResult(String topId, int score) {
        if (nativeAdData != null) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + topId + StringDecoder.decode(new byte[]{}, new byte[]{}) + score);
            nativeAdData.sendLossNotification(score, 1, topId);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void requestBid() {
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(winPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (adShowListener != null) {
            adShowListener.setCallback(new AdListenerGroup(adCallback, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        showInternal(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return extractAdJson();
    }

    // Reads the ad's raw JSON out of the SDK's internal objects via reflection
    public JSONObject extractAdJson() throws Throwable {
        Object field = ReflectUtil.getField(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field1 = ReflectUtil.getField(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getField(field1, field1.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors like the ones below let the anonymous listener in onFinish read and write
     * the adapter's fields through NativeAdAdapter.this.
     */
    public static void clearPendingRequest(NativeAdAdapter nativeAdAdapter) {
        nativeAdAdapter.resetState();
    }

    public static int getVideoMode(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.videoMode;
    }

    public static NativeAdBase setAdShowListener(NativeAdAdapter nativeAdAdapter, NativeAdBase nativeAdBase) {
        nativeAdAdapter.adShowListener = nativeAdBase;
        return nativeAdBase;
    }

    public static AdCallback getAdCallback(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adCallback;
    }

    public static void reportFailure(NativeAdAdapter arg, String str) {
        arg.notifyFailure(str);
    }

    public static AdCallback getAdCallbackRef(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adCallback;
    }

    public static boolean setReady(NativeAdAdapter nativeAdAdapter, boolean z) {
        nativeAdAdapter.ready = z;
        return z;
    }

    public static String getLogTag(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.logTag;
    }

    public static NativeUnifiedADData getNativeAdData(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.nativeAdData;
    }

    public static String getPosId(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.posId;
    }

    public static AdCallback getAdListener(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.adCallback;
    }

    public static String getRequestId(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.requestId;
    }

    public static int getVideoMuteFlag(NativeAdAdapter nativeAdAdapter) {
        return nativeAdAdapter.videoMode;
    }

    public static NativeUnifiedADData setNativeAdData(NativeAdAdapter nativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        nativeAdAdapter.nativeAdData = nativeUnifiedADData;
        return nativeUnifiedADData;
    }

    /**
     * A no-fill result reset the same state as a failed load.
     */
    public static void handleNoAdLoaded(NativeAdAdapter nativeAdAdapter) {
        clearPendingRequest(nativeAdAdapter);
    }
}
