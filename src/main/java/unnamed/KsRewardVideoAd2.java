package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Kuaishou reward video ad (kind 10 of AdLoaderByType): the video shows full screen, its reward is reported when the
 * SDK verifies it.
 */
public class KsRewardVideoAd2 extends KsBiddingAd {
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAd2(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                       AdCallback adListener, ViewStateHolder viewHolder, String adTag) {
        super(context, adSource, positionConfigItem, adListener, viewHolder, adTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::requestRewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestRewardVideoAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtil.errorLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                markLoadFailed();
                onLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    markLoadFailed();
                    onLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    rewardVideoAd = adList.get(0);
                    applyExtras(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onPlayStart();
                }
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify() {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewarded();
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                LogUtil.infoLog(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
            }
        });
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 keeps the SDK's sound setting, 1 mutes the video
        if (soundMode != 0) {
            videoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
