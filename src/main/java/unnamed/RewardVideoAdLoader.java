/*
 * Loads and shows one rewarded video ad through the KsAdSDK load manager, and passes the SDK's
 * load and playback events on to the position's AdCallback and AdPositionConfig tracker. onFinish
 * defers the load until runWhenSdkReady runs it. The load listener then either stores the first
 * returned KsRewardVideoAd and reports onAdLoaded, or marks the load failed and reports
 * onLoadError. showAd needs that stored ad: it attaches an interaction listener, builds a portrait
 * play config, registers adKeys under adKey with ActivityRuleManager, and starts playback; play
 * start and play error remove that rule again. The anonymous listeners reach the loader's fields
 * and inherited hooks through static accessors, each of which reads or writes one field or
 * forwards one call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields used but not declared here, such as adListener, adTag, adTracker and soundMode, and hooks
 * such as markLoadFailed, onLoadError, onShowError, buildScene, applyExtras and runWhenSdkReady,
 * come from KsBiddingAd or its parents; the constructor passes all six arguments straight up to
 * it.
 */
public class RewardVideoAdLoader extends KsBiddingAd {
    /**
     * Rule key that showAd registers with ActivityRuleManager and that onVideoPlayStart and
     * onVideoPlayError remove. It is fixed once per instance in the constructor.
     */
    private String adKey;
    /**
     * Value stored under adKey by putRule; the constructor fills it with one decoded entry and
     * nothing else changes it.
     */
    private ArrayList<String> adKeys;

    /**
     * Stays null until onRewardVideoAdLoad receives a non-empty result; showAd returns early while
     * it is null, and getExtraInfo reads it unchecked.
     */
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdLoader(Context context,
                               AbstractAdLoader adSource,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdCallback adListener,
                               ViewStateHolder viewHolder,
                               String adTag) {
        super(context, adSource, positionConfigItem, adListener, viewHolder, adTag);
        // The key joins a decoded prefix, the position type and this instance's hash code, so
        // loaders that share a position type usually get different keys; for example, position
        // type 5 with hash code 1024 gives a key ending in "51024".
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        adKeys = new ArrayList<>();
        // Exactly one element, added after the list is created, so adKeys is never empty when
        // showAd passes it to putRule.
        adKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Static accessors used by the anonymous listeners below; each carries the same timing check.
    public static AdCallback getAdListener(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        // The gap between the two clock reads is compared with a fixed threshold and only printed
        // when it is larger; the returned value is read before the check and does not depend on
        // it.
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adTag unchanged; the onExtraRewardVerify log line uses it as its tag.
     */
    public static String getAdTag(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Same read of adListener as getAdListener; onRewardVerify uses it only for its null check,
     * and getAdListenerForReward then supplies the listener it actually calls.
     */
    public static AdCallback getAdListenerForVerify(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onVideoPlayEnd, whatever its name says.
     */
    public static String getAdTagForVerify(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns the inherited adTracker; onVideoPlayStart reads getDeviceId from it for the
     * duplicate-event check.
     */
    public static AdPositionConfig getAdTracker(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdPositionConfig adTracker = loader.adTracker;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTracker;
    }

    /**
     * onVideoPlayStart uses this for its null check before calling onPlayStart through
     * getAdListenerForPlayStart.
     */
    public static AdCallback getAdListenerForPlayStartCheck(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for the load listener's onError.
     */
    public static String getAdTagForLoad(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Supplies the log tag for onVideoSkipToEnd.
     */
    public static String getAdTagForSkip(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static AdCallback getAdListenerForSkip(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards to the inherited markLoadFailed; onRewardVideoAdLoad calls it when the result holds
     * no usable ad, before the error is reported.
     */
    public static void resetAdState(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        loader.markLoadFailed();
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onPageDismiss calls onClose through this reference; getAdListenerForDismiss then calls
     * onAdClosed on the same field.
     */
    public static AdCallback getAdListenerForClose(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForDismiss(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check side of onVideoPlayEnd; getAdListenerForPlay supplies the listener whose onPlay
     * is called.
     */
    public static AdCallback getAdListenerForPlayEnd(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * onRewardVideoAdLoad uses this only to test for a listener; getAdListenerForLoaded supplies
     * the one that receives onAdLoaded.
     */
    public static AdCallback getAdListenerForReady(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForPlay(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForClick(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onRewardVideoAdLoad.
     */
    public static String getAdTagForReward(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Supplies the log tag for onPageDismiss.
     */
    public static String getAdTagForDismiss(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Despite the name, it sets no key: it passes the message to the inherited onShowError;
     * onVideoPlayError calls it with "what" and "extra" joined by a decoded separator.
     */
    public static void setAdKeyValue(RewardVideoAdLoader loader, String message) {
        long calcStart = System.currentTimeMillis();
        loader.onShowError(message);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener whose onRewarded is called from onRewardVerify after getAdListenerForVerify has
     * found it non-null.
     */
    public static AdCallback getAdListenerForReward(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check side of onPageDismiss; the close calls go through getAdListenerForClose and
     * getAdListenerForDismiss.
     */
    public static AdCallback getAdListenerForPageDismiss(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onVideoPlayError.
     */
    public static String getAdTagForError(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * onExtraRewardVerify uses this for its null check before the instanceof test on
     * getAdListener.
     */
    public static AdCallback getAdListenerForPlayCheck(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the field and returns the same ad, so a caller could chain on it; onRewardVideoAdLoad
     * ignores the return and reads the ad back through getRewardVideoAd.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdLoader loader, KsRewardVideoAd rewardVideoAd) {
        long calcStart = System.currentTimeMillis();
        loader.rewardVideoAd = rewardVideoAd;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * onVideoPlayStart calls setActive on this tracker with the result of removing adKey's rule.
     */
    public static AdPositionConfig getAdTrackerForPlay(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdPositionConfig adTracker = loader.adTracker;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTracker;
    }

    /**
     * Supplies the log tag for onRewardVerify.
     */
    public static String getAdTagForRewardStep(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Supplies the log tag for the warning raised for extra-reward types other than 1.
     */
    public static String getAdTagForExtraReward(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Forwards to the inherited onLoadError; the empty-result branch of onRewardVideoAdLoad uses
     * it with a decoded message.
     */
    public static void reportLoadError(RewardVideoAdLoader loader, String message) {
        long calcStart = System.currentTimeMillis();
        loader.onLoadError(message);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same forwarding to markLoadFailed as resetAdState; the load listener's onError calls this
     * one before reporting the code and message.
     */
    public static void releaseAdOnError(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        loader.markLoadFailed();
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onPageDismiss sets this tracker's enabled flag before firing the close callbacks.
     */
    public static AdPositionConfig getAdTrackerForDismiss(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdPositionConfig adTracker = loader.adTracker;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTracker;
    }

    /**
     * Gives the listeners the per-instance rule key for ActivityRuleManager.removeRule.
     */
    public static String getAdKey(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adKey = loader.adKey;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKey;
    }

    /**
     * Reads the field back right after setRewardVideoAd, so applyExtras sees the ad that was just
     * stored.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = loader.rewardVideoAd;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Supplies the log tag for onAdClicked.
     */
    public static String getAdTagForClick(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * onExtraRewardVerify casts this to AdEventListener3; the cast is only reached after
     * getAdListener has passed the instanceof test on the same field.
     */
    public static AdCallback getAdListenerForAdLoad(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForSkipEnd(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Also forwards to onLoadError; the load listener's onError passes it "code", a decoded
     * separator and the SDK message.
     */
    public static void reportPlayError(RewardVideoAdLoader loader, String message) {
        long calcStart = System.currentTimeMillis();
        loader.onLoadError(message);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener whose onPlayStart is called once getAdListenerForPlayStartCheck has found one.
     */
    public static AdCallback getAdListenerForPlayStart(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Builds the request from the inherited buildScene and sends it to the SDK load manager;
     * results come back only through the anonymous listener, so this method returns before any ad
     * is stored.
     */
    private void loadRewardVideoAd2() {
        long calcStart = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long calcStart = System.currentTimeMillis();
                // Logs the SDK code and message, marks the load failed, and only then raises
                // onLoadError, so the failed mark is already set when the error is reported.
                LogUtil.errorLog(getAdTagForLoad(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAdOnError(RewardVideoAdLoader.this);
                reportPlayError(RewardVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> feedAds) {
                long calcStart = System.currentTimeMillis();
                LogUtil.errorLog(getAdTagForReward(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Three inputs count as no ad: a null list, an empty list, or a null first
                // element. For a list of three ads only index 0 is kept and the others are
                // dropped.
                if (feedAds == null || feedAds.size() <= 0 || feedAds.get(0) == null) {
                    // Marks the load failed before reporting, the same order onError uses.
                    resetAdState(RewardVideoAdLoader.this);
                    reportLoadError(RewardVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    setRewardVideoAd(RewardVideoAdLoader.this, feedAds.get(0));
                    // Media extras are applied before onAdLoaded, so they are already in place
                    // when the listener hears that the ad is ready.
                    applyExtras(getRewardVideoAd(RewardVideoAdLoader.this).getMediaExtraInfo());
                    AdCallback adListener = getAdListenerForReady(RewardVideoAdLoader.this);
                    // Both accessors read the same adListener field with no write between them in
                    // this method, so the null check guards the onAdLoaded call.
                    if (adListener != null) {
                        getAdListenerForLoaded(RewardVideoAdLoader.this).onAdLoaded();
                    }
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> feedAds) {
                // Takes no action on this callback; the ad is stored only in onRewardVideoAdLoad.
                long calcStart = System.currentTimeMillis();
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onVideoPlayStart sets this tracker's visible flag from the duplicate-event check.
     */
    public static AdPositionConfig getAdTrackerForPlayStart(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdPositionConfig adTracker = loader.adTracker;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTracker;
    }

    /**
     * Null-check side of onAdClicked; the tracker update and the click callback both sit behind
     * it.
     */
    public static AdCallback getAdListenerForClickCheck(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdLoaded after a successful load.
     */
    public static AdCallback getAdListenerForLoaded(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * onAdClicked sets this tracker's enabled flag from ActivityRuleManager's touch-repeat value.
     */
    public static AdPositionConfig getAdTrackerForClick(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        AdPositionConfig adTracker = loader.adTracker;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTracker;
    }

    /**
     * Supplies the log tag for onVideoPlayStart.
     */
    public static String getAdTagForPlayStart(RewardVideoAdLoader loader) {
        long calcStart = System.currentTimeMillis();
        String adTag = loader.adTag;
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public void onFinish() {
        long calcStart = System.currentTimeMillis();
        // The load is not sent at once; loadRewardVideoAd2 is handed to the inherited
        // runWhenSdkReady, which decides when it runs.
        runWhenSdkReady(this::loadRewardVideoAd2);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state; whether an ad can actually play is checked in
        // showAd.
        long calcStart = System.currentTimeMillis();
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Also returns true unconditionally; the SDK's own isAdEnable is checked only in showAd.
        long calcStart = System.currentTimeMillis();
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity context) {
        long calcStart = System.currentTimeMillis();
        // Nothing is shown and no callback fires when no ad has loaded, when the SDK reports the
        // ad as not enabled, or when the activity is null.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || context == null) {
            return;
        }
        // The listener is attached before showRewardVideoAd is called, so playback events from
        // this show reach it.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTagForClick(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback adListener = getAdListenerForClickCheck(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // The tracker update happens only when a listener exists, and before
                    // onAdClicked is raised.
                    getAdTrackerForClick(RewardVideoAdLoader.this).setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                    getAdListenerForClick(RewardVideoAdLoader.this).onAdClicked();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int type) {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                // Only type 1 raises onReward, with a PlaceholderStub argument, and only for
                // listeners that implement AdEventListener3; any other type is logged as a warning
                // and goes no further.
                if (type == 1) {
                    AdCallback adListener = getAdListenerForPlayCheck(RewardVideoAdLoader.this);
                    if (adListener != null && getAdListener(RewardVideoAdLoader.this) instanceof AdEventListener3) {
                        ((AdEventListener3) getAdListenerForAdLoad(RewardVideoAdLoader.this)).onReward(new PlaceholderStub());
                    }
                } else {
                    // The warning line wraps the type value between two decoded strings.
                    LogUtil.warn(getAdTagForExtraReward(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPageDismiss() {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTagForDismiss(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback adListener = getAdListenerForPageDismiss(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // The tracker is updated first, then onClose and then onAdClosed are raised on
                    // the same listener, in that order.
                    getAdTrackerForDismiss(RewardVideoAdLoader.this).setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                    getAdListenerForClose(RewardVideoAdLoader.this).onClose();
                    getAdListenerForDismiss(RewardVideoAdLoader.this).onAdClosed();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // Step rewards are received but not acted on.
                long calcStart = System.currentTimeMillis();
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify() {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTagForRewardStep(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback adListener = getAdListenerForVerify(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // The reward callback depends only on this SDK event, not on playback having
                    // finished.
                    getAdListenerForReward(RewardVideoAdLoader.this).onRewarded();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTagForVerify(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback adListener = getAdListenerForPlayEnd(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // End of playback is reported to the listener as onPlay.
                    getAdListenerForPlay(RewardVideoAdLoader.this).onPlay();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                long calcStart = System.currentTimeMillis();
                // The rule registered in showAd is removed first, then the error is reported on
                // two paths: onShowError gets "what", a separator and "extra", and notifyError
                // gets "what" as the code with "extra" inside the message.
                ActivityRuleManager.getInstance().removeRule(getAdKey(RewardVideoAdLoader.this));
                LogUtil.infoLog(getAdTagForError(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                setAdKeyValue(RewardVideoAdLoader.this, what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                notifyError(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayStart() {
                long calcStart = System.currentTimeMillis();
                boolean showRule;
                LogUtil.infoLog(getAdTagForPlayStart(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // showRule is reused: first it holds whether removeRule took the entry for adKey,
                // which goes to setActive; then it holds the duplicate-event result for the
                // tracker's device id, which goes to setVisible.
                showRule = ActivityRuleManager.getInstance().removeRule(getAdKey(RewardVideoAdLoader.this));
                getAdTrackerForPlay(RewardVideoAdLoader.this).setActive(showRule);
                showRule = ActivityRuleManager.getInstance().isDuplicateEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTracker(RewardVideoAdLoader.this).getDeviceId());
                getAdTrackerForPlayStart(RewardVideoAdLoader.this).setVisible(showRule);
                AdCallback adListener = getAdListenerForPlayStartCheck(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // onPlayStart is raised after both tracker flags are set, so the listener sees
                    // them updated.
                    getAdListenerForPlayStart(RewardVideoAdLoader.this).onPlayStart();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoSkipToEnd(long duration) {
                long calcStart = System.currentTimeMillis();
                LogUtil.infoLog(getAdTagForSkip(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback adListener = getAdListenerForSkipEnd(RewardVideoAdLoader.this);
                if (adListener != null) {
                    // A skip to the end is reported as onSkippedVideo; the skipped duration
                    // argument is not used.
                    getAdListenerForSkip(RewardVideoAdLoader.this).onSkippedVideo();
                }
                long calcEnd = System.currentTimeMillis();
                if (calcEnd - calcStart > 1708420017030L) {
                    System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Playback is always portrait because showLandscape is false.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // soundMode 0 leaves the SDK default untouched; 1 turns sound off; any other value turns
        // it on, for example 2 gives !(false), which is true.
        if (soundMode != 0) {
            videoPlayConfig.setVideoSoundEnable(!(soundMode == 1));
        }
        // The rule is registered before playback starts, so onVideoPlayStart and onVideoPlayError
        // can remove it by adKey.
        ActivityRuleManager.getInstance().putRule(adKey, adKeys);
        rewardVideoAd.showRewardVideoAd(context, videoPlayConfig);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long calcStart = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the stored ad, not its superclasses.
        // If no ad has loaded, getClass throws NullPointerException; a missing field or a failed
        // AdInfo cast also throws, and the throws clause lets all of these reach the caller.
        Class<?> clazz = rewardVideoAd.getClass();
        Field adInfo = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed before get can read a field that is not public.
        adInfo.setAccessible(true);
        AdInfo info = (AdInfo) adInfo.get(rewardVideoAd);
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public void notifyError(int errorCode, String message) {
        long calcStart = System.currentTimeMillis();
        // The field is copied into a local, so the null check and the call use one reference. A
        // null listener gets nothing; an AdEventListener3 gets an AdRecord with the code and
        // message; any other AdCallback gets onError with no arguments.
        AdCallback adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof AdEventListener3) {
                ((AdEventListener3) adListener).onError(new AdRecord(errorCode, message));
            } else {
                adListener.onError();
            }
        }
        long calcEnd = System.currentTimeMillis();
        if (calcEnd - calcStart > 1708420017031L) {
            System.out.println((calcEnd - calcStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
