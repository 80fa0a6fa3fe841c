/*
 * Loads and shows a splash-screen ad through the Ks ad SDK (com.kwad.sdk) and reports its life
 * cycle to an optional AdCallback. onFinish defers the load request until the SDK is ready. The
 * load listener either reports failure or keeps the returned ad and signals onAdLoaded. showAd
 * then builds the ad view inside the view-state holder's second container and turns SDK
 * interaction events into click, show and close callbacks. getExtraInfo reads the loaded ad's
 * internal template by reflection, so it depends on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * logTag, adCallback and viewState are used here without being declared, so they come from
 * KsBiddingAd or one of its ancestors.
 */
public class KsSplashAd extends KsBiddingAd {

    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad. showAd checks it before use,
     * but getExtraInfo dereferences it directly.
     */
    private KsSplashScreenAd splashScreenAd;

    public KsSplashAd(Context context, AbstractAdLoader adLoader,
                      PositionConfigBean.PositionConfigItem adConfig,
                      @Nullable AdCallback callback, @Nullable ViewStateHolder viewState,
                      String tag) {
        // Every argument goes to the superclass unchanged. callback and viewState may be null, and
        // each use below checks for null first.
        super(context, adLoader, adConfig, callback, viewState, tag);
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // The request runs through runWhenSdkReady, so onFinish can return before any network work
        // starts. The outcome arrives only through the load listener in requestSplashAd.
        runWhenSdkReady(this::requestSplashAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No condition is checked: this ad type always reports itself as enabled.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // If no ad has loaded, there is no view-state holder, or container2 is null, showAd does
        // nothing and fires no callback. The caller gets no signal that nothing was shown.
        if (splashScreenAd != null && viewState != null && viewState.getContainer2() != null) {
            showSplashAd(activity, viewState.getContainer2());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal ad template by reflection and returns its first ad info.
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Must be called only after a successful load, or splashScreenAd.getClass() throws
        // NullPointerException. getDeclaredField searches only the runtime class itself, not its
        // superclasses. If the decoded name is absent there, NoSuchFieldException reaches the
        // caller through the declared Throwable.
        Field declaredField = splashScreenAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Allows the read even if the field is not public.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(splashScreenAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList makes the method return null. When the list holds
        // several entries, only the first is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    private void requestSplashAd() {
        long start = System.currentTimeMillis();
        // The request is built from buildScene(). The anonymous listener below is the only route
        // by which splashScreenAd gets set or a failure is reported.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Both failure paths call finishLoad before notifyLoadFailed. The failure text
                // puts the error code and the SDK message together around a decoded separator.
                finishLoad();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is treated like a load error: the load is finished and a failure is
                // reported, and onAdLoaded is never called.
                if (ksSplashScreenAd == null) {
                    finishLoad();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420017036L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is stored before applyExtras and onAdLoaded. That way, if a callback
                // immediately calls showAd, it passes the splashScreenAd null check.
                splashScreenAd = ksSplashScreenAd;
                applyExtras(splashScreenAd.getMediaExtraInfo());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashAd(Activity activity, ViewGroup container) {
        long start = System.currentTimeMillis();
        // The SDK creates the view and reports interaction through this listener. Clicks map to
        // onAdClicked, show start maps to onAdShow, and both show end and skip map to onAdClosed.
        View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420017036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view leaves the container untouched and fires no callback. The caller is told of
        // a successful show only through onAdShowStart.
        if (view != null) {
            container.addView(view);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420017036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
