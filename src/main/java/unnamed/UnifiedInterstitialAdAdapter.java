/*
 * Wraps an SDK interstitial ad for a bidding ad loader. onFinish builds the ad with a listener and
 * starts loading. The listener reports load, exposure, click and close to adListener, and on no
 * fill it releases resources and reports the failure. Win and loss results go back to the ad
 * through requestBid and notifyBidResult, showAd displays it, and destroy frees it. The ad exists
 * only after onFinish runs, so every other method except getAdInfoJson checks for null and does
 * nothing before then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

// 插屏广告适配器，基于 UnifiedInterstitialAD
public class UnifiedInterstitialAdAdapter extends RewardVideoBidAdapter {

    /**
     * Created in onFinish and replaced each time it runs; stays null until then.
     */
    private UnifiedInterstitialAD interstitialAd;

    public UnifiedInterstitialAdAdapter(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback adCallback, ViewStateHolder viewStateHolder, String unitId) {
        super(context, adLoader, positionConfig, adCallback, viewStateHolder, unitId);
    }

    /**
     * Returns early if no ad exists yet. A videoMode of 0 leaves the SDK's default audio
     * untouched; any other value builds an option that is muted only for 1, so 2 gives sound both
     * in autoplay and on the detail page.
     */
    private void applyVideoOption() {
        if (null == interstitialAd) {
            return;
        }
        if (videoMode != 0) {
            // 模式 1 表示静音播放
            boolean isMute = videoMode == 1;

            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMute)
                    .setDetailPageMuted(isMute)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled, whatever the position config says.
        return true;
    }

    @Override
    public void onFinish() {
        // Without an activity the ad cannot be built, so this releases resources, reports the
        // failure, toasts the placement in debug mode and returns before any ad is created.
        Activity activity = getActivity();
        if (null == activity) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(logTag, errMsg);
            doRelease();
            handleFailure(errMsg);
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String logTag = UnifiedInterstitialAdAdapter.this.logTag;
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extra info are read before loaded is set and adListener is told, so
                // the listener already sees the bid price.
                setPriceFromResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtraData(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                // reloadBid runs before release and the failure report; the failure message begins
                // with the SDK error code.
                reloadBid("", 0, 3);

                // 释放资源
                doRelease();

                handleFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                // 插屏广告被打开弹窗时调用
            }

            @Override
            public void onADExposure() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
                // 插屏广告点击离开当前应用（跳转到其他 App）时回调
            }

            @Override
            public void onADClosed() {
                // 插屏广告被关闭时调用
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

        };
        Activity activity1 = getActivity();
        // An empty or null bid token uses the plain constructor; otherwise the token goes in as
        // the last argument, with null for the fourth.
        if (TextUtils.isEmpty(bidStId)) {
            interstitialAd = new UnifiedInterstitialAD(activity1, unitId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity1, unitId, interstitialListener, null, bidStId);
        }
        // 设置广告素材视频的播放模式，播放前是否有声音
        applyVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void requestBid() {
        // Sends winPrice as the win notification; does nothing before onFinish has built the ad.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void notifyBidResult(String adId, int originPrice) {
        if (interstitialAd != null) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + originPrice);
            // Reports the loss with the given price, reason code 1 and the winning ad id.
            interstitialAd.sendLossNotification(originPrice, 1, adId);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // 设置广告素材视频的播放模式，播放前是否有声音
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public void destroy() {
        // Runs the parent's cleanup first, then destroys the SDK ad; the field is not cleared
        // afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Delegates to getAdInfoJson and passes on anything it throws.
        return getAdInfoJson();
    }

    /**
     * 获取AdInfo
     * <p>
     * 接口未提供，此处通过反射取值
     * </p>
     *
     * @return JSONObject
     * @throws Throwable
     */
    public JSONObject getAdInfoJson() throws Throwable {
        // Reads a chain of eight named fields by reflection, starting from the ad's grandparent
        // class and following each value's own class or superclass, then casts the last value to
        // JSONObject. There is no null check on interstitialAd or along the chain, so calling this
        // before onFinish, or hitting any null link, throws a NullPointerException; a missing
        // field throws from ReflectUtil.
        Object firstField = ReflectUtil.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectUtil.getField(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectUtil.getField(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectUtil.getField(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthField = ReflectUtil.getField(fourthField, fourthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthField = ReflectUtil.getField(fifthField, fifthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventhField = ReflectUtil.getField(sixthField, sixthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getField(seventhField, seventhField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
