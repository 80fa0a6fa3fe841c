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

/**
 * GDT self-rendered native ad (kind 11 of AdLoaderFactory): loaded through NativeUnifiedAD and rendered by
 * {@link GdtNativeAd} into the position's template.
 */
public class NativeUnifiedAdLoader extends RewardVideoBidAdapter {
    private NativeUnifiedADData nativeAdData;

    public NativeUnifiedAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String requestId) {
        super(context, adLoader, config, callback, holder, requestId);
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                reloadBid("", 0, 3);
                LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                notifyFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    resetState();
                    notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    nativeAdData = list.get(0);
                    setPriceFromResult(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    setExtraData(nativeAdData.getExtraInfo());
                    VideoOption videoOption = null;
                    if (videoMode != 0) {
                        boolean muted = videoMode == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    adShowListener = new GdtNativeAd(nativeAdData, videoOption, posId, getUnitId(), requestId, adCallback);
                    ready = true;
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD unifiedAD;
        if (TextUtils.isEmpty(bidStId)) {
            unifiedAD = new NativeUnifiedAD(context, posId, listener);
        } else {
            unifiedAD = new NativeUnifiedAD(context, posId, listener, bidStId);
        }
        unifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showInternal(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(lossPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidResult(String winnerId, int price) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAdData.sendLossNotification(price, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        super.onDestroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016070L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
