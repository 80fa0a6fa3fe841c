package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * GDT splash ad (kind 22 of AdLoaderFactory): fetched first, then shown into the position's container.
 */
public class SplashAdLoader extends RewardVideoBidAdapter {
    private SplashAD splashAd;
    private boolean loaded;
    private boolean ticked;

    public SplashAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String tag) {
        super(context, adLoader, config, callback, holder, tag);
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onADTick(long remain) {
                // reported once, when less than a second of the countdown is left
                if (remain <= 900 && callback != null && !ticked) {
                    ticked = true;
                    callback.onAdTick();
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                setPriceFromResult(splashAd.getECPM(), splashAd.getECPMLevel());
                setExtraData(splashAd.getExtraInfo());
                loaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                int code = adError != null ? adError.getErrorCode() : 500;
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : "");
                LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                requesting = false;
                if (loaded) {
                    // a fetched splash that fails to show
                    dispatchError(code, message);
                    reportFailure(message);
                } else {
                    reloadBid("", 0, 3);
                    reportNoAd(message);
                    finishLoad();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        if (TextUtils.isEmpty(bidStId)) {
            splashAd = new SplashAD(context, getAdUnitId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdUnitId(), listener, 5000, bidStId);
        }
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean canShow = viewState != null && viewState.getContainer2() != null && activity != null
                && !activity.isFinishing() && viewState.getContainer2().isAttachedToWindow();
        if (canShow) {
            splashAd.showAd(viewState.getContainer2());
        } else {
            LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(lossPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidResult(String winnerId, int price) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
