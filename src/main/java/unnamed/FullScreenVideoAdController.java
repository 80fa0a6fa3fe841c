/*
 * Loads and shows a full-screen video ad through KsAdSDK for one configured position. onFinish
 * waits until the SDK is ready and then requests an ad for the scene from buildScene. The load
 * callback keeps the first ad and tells adListener, or it marks the load failed and reports an
 * error. showAd then plays the stored ad in an activity and relays clicks, start, end, skip, close
 * and play errors. showAd does nothing until a load has succeeded, so the two must run in that
 * order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Kuaishou full-screen video ad (kind 2 of AdLoaderByType, FULL_VIDEO in AdSourceResolver's Kuaishou table).
 */
public class FullScreenVideoAdController extends KsBiddingAd {
    /**
     * Set only by a successful load callback and read by showAd. It stays null after a failed or
     * empty load, which makes showAd return without doing anything.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdController(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                       AdCallback adListener, ViewStateHolder viewHolder, String adTag) {
        super(context, adSource, positionConfigItem, adListener, viewHolder, adTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The request is not sent here directly. It is handed to runWhenSdkReady, which decides
        // when requestFullScreenVideoAd runs.
        runWhenSdkReady(this::requestFullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestFullScreenVideoAd() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns at once, and the outcome arrives later in
        // one of the listener callbacks below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtil.errorLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // markLoadFailed runs before onLoadError, the same order as the empty-result
                // branch of the load callback.
                markLoadFailed();
                onLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all count as a failed load.
                // When the load succeeds, only the first ad of the list is used.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    markLoadFailed();
                    onLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    fullScreenVideoAd = adList.get(0);
                    // The ad's media extra info is applied before adListener hears of the load, so
                    // the listener is told only after the extras are in place.
                    applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                    // adListener may be null. Then a successful load is stored silently and can
                    // still be shown later.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Returns without any callback when nothing is loaded, when the SDK reports the ad as no
        // longer enabled, or when no activity is given.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // The interaction listener is attached before showFullScreenVideoAd, so the events of this
        // showing are relayed through it.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // A play error goes to onShowError as one message built from code and extra, not
                // straight to adListener.
                onShowError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoPlayStart() {
                // the full-screen ad is shown as its video starts
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });
        // The video is always shown in portrait, because showLandscape is false.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 keeps the SDK's sound setting, 1 mutes the video
        if (soundMode != 0) {
            // Any non-zero mode other than 1 turns sound on. For example, soundMode 2 gives
            // setVideoSoundEnable(true) and soundMode 1 gives false.
            videoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017039L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
