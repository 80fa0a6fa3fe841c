/*
 * Loads and shows a reward video ad through the TTAdSdk and passes its lifecycle events on to the
 * AdCallback held by the base loader. onFinish starts the load. On success it stores the returned
 * TTRewardVideoAd and a RewardAdInteractionListener, and notifies onAdLoaded. showAd later plays
 * the ad in an Activity, after registering a rule under cacheKey with ActivityRuleManager;
 * onAdShow or onVideoError removes that rule again. The static getters each return one base-class
 * field for the anonymous listeners. A single rewardGiven flag keeps onRewardGranted from firing
 * twice.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Desc: 激励视频广告内容提供
 */
public class RewardVideoAdProvider extends BaseBiddingAdLoader {

    /**
     * Holds the ad delivered by onRewardVideoAdLoad; it stays null until a load succeeds, and
     * while null, showAd does nothing and getExtraInfo cannot reach its data.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Created once per successful load. showAd attaches it to the ad again before every show, so
     * the ad always reports to this provider's callbacks.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Passed with cacheKey to ActivityRuleManager.putRule in showAd; the constructor fills it with
     * a single entry.
     */
    public ArrayList<String> keywords;
    /**
     * Guards onRewardGranted: only compareAndSet(false, true) in onRewardArrived changes it here,
     * so the first verified reward sets it and every later one is dropped.
     */
    public final AtomicBoolean rewardGiven = new AtomicBoolean(false);
    /**
     * Key under which showAd registers a rule and onAdShow or onVideoError removes it; it must
     * match in all three places.
     */
    public String cacheKey;

    /**
     * Forwards every argument to the base loader, which supplies the adCallback, logTag,
     * positionId, sourceType, application, statistics and viewStateHolder fields read by the
     * getters below.
     */
    public RewardVideoAdProvider(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder svgViewStats, String version) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, svgViewStats, version);
        // Ends with the ad position type and this instance's hashCode, so two providers for
        // different positions, or two instances for the same position, normally get different rule
        // keys.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        keywords = new ArrayList<>();
        // The list is built fresh per instance, so the rule registered in showAd never shares its
        // keyword list with another provider.
        keywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adCallback; onSkippedVideo uses it as the null check before forwarding a skip.
     */
    public static AdCallback getSkipCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns logTag, not a unit id; onRewardVideoAdLoad uses it as the log tag for the
     * load-success message.
     */
    public static String getAdUnitId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns positionId; onVideoError puts it at the end of its log message.
     */
    public static String getErrorCodeId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String positionId = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adCallback; onAdShow calls onAdShowed on it once getLoadCallback has shown it is
     * non-null.
     */
    public static AdCallback getRewardCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; onVideoComplete checks it for null before getLoadedCallback fires
     * onVideoFinish.
     */
    public static AdCallback getCompletionCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the base application; onVideoComplete passes it to AppLogger.getInstance before
     * flushing.
     */
    public static Application getApplication(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application application = provider.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns sourceType; it appears in the load-success log line of onRewardVideoAdLoad.
     */
    public static String getAdSource(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String sourceType = provider.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns logTag; onAdClose logs under it.
     */
    public static String getAdSlotId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adCallback; onAdClose calls onRewardFinish on it first, before the settings update
     * and onAdClosed.
     */
    public static AdCallback getCloseCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns viewStateHolder; onAdShow reads its label for AppLogger, after getRewardStats
     * confirms it is non-null.
     */
    public static ViewStateHolder getStats(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = provider.viewStateHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Returns statistics; onAdShow records in it, through setActive, whether removing the cacheKey
     * rule succeeded.
     */
    public static AdPositionConfig getSettings(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statistics = provider.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns logTag; onRewardArrived uses it for the warning logged when a reward is not
     * verified.
     */
    public static String getUnitId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns statistics; onAdShow sets its visible flag from
     * ActivityRuleManager.isDuplicateEvent.
     */
    public static AdPositionConfig getConfig(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statistics = provider.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns adCallback; onRewardArrived grants the reward through it when the reward type is 0.
     */
    public static AdCallback getShowCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; onRewardArrived checks it for null before granting a reward of any
     * nonzero type.
     */
    public static AdCallback getVerifyCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns statistics; onAdVideoBarClick updates its enabled flag before reporting the click.
     */
    public static AdPositionConfig getRewardSettings(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statistics = provider.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Despite the name, stores nothing itself: it hands the message to the base onShowError.
     * onVideoError calls it just before notifyError, so both the base class and the callback learn
     * of the failure.
     */
    public static void setErrorMessage(RewardVideoAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.onShowError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback; onAdVideoBarClick calls onAdClicked on it after updating the settings.
     */
    public static AdCallback getClickCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Calls the base onLoadFailed with no message. onError runs it before reportError, so the
     * failure state is set before the message is reported.
     */
    public static void release(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback; onSkippedVideo forwards onSkippedVideo to it.
     */
    public static AdCallback getSkipVideoCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Picks the richer callback when one is available. For example, onVideoError passes code -500:
     * an AdEventListener3 receives onShowError with an AdRecord holding -500 and the message,
     * while any other AdCallback only gets onAdShowFailed without them. A null adCallback means
     * nothing is delivered.
     */
    public static void notifyError(RewardVideoAdProvider provider, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        if (adCallback != null) {
            if (adCallback instanceof AdEventListener3) {
                ((AdEventListener3) adCallback).onShowError(new AdRecord(code, message));
            } else {
                adCallback.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback; onRewardArrived checks it for null before reporting an unverified
     * reward.
     */
    public static AdCallback getErrorCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the base application; onVideoError flushes the AppLogger obtained with it.
     */
    public static Application getAppContext(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application application = provider.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag; onAdShow logs under it.
     */
    public static String getPlacement(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag; onRewardArrived uses it for the debug line written when a type-0 reward is
     * verified.
     */
    public static String getVerifyTag(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag; the deprecated onRewardVerify logs under it.
     */
    public static String getRewardVerifyTag(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns sourceType; onError includes it in the load-failure log line.
     */
    public static String getAdSourceName(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String sourceType = provider.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns adCallback; onAdClose calls onAdClosed on it last.
     */
    public static AdCallback getRewardListener(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; onAdVideoBarClick checks it for null before touching settings or
     * reporting the click.
     */
    public static AdCallback getVideoCompleteCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns sourceType, not positionId; onVideoError logs it ahead of the value from
     * getErrorCodeId.
     */
    public static String getPositionId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String sourceType = provider.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns logTag; onAdVideoBarClick logs under it.
     */
    public static String getAdRequestId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adCallback; onRewardVideoAdLoad fires onAdLoaded on it as its final step.
     */
    public static AdCallback getLoadListener(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; onRewardArrived casts it to AdEventListener3 to deliver onRewardError
     * for an unverified reward.
     */
    public static AdCallback getCallbackRef(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns positionId; it ends the load-success log line.
     */
    public static String getCodeId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String positionId = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the base application; onAdShow uses it to reach AppLogger for trackEvent.
     */
    public static Application getContext(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application application = provider.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adCallback; the type-0 branch of onRewardArrived checks it for null before trying to
     * claim rewardGiven.
     */
    public static AdCallback getAdListener(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns statistics; onAdShow reads getLegacyStgName from it as the second argument to
     * isDuplicateEvent.
     */
    public static AdPositionConfig getAdSettings(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statistics = provider.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns adCallback; the nonzero-type branch of onRewardArrived grants the reward through it.
     */
    public static AdCallback getPendingCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Passes the message to the base onLoadError. In onError it runs after release, and receives
     * the SDK code and message joined together.
     */
    public static void reportError(RewardVideoAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.onLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback; onRewardVideoAdLoad checks it for null before onAdLoaded is fired.
     */
    public static AdCallback getCompleteCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; onAdShow checks it for null before calling onAdShowed.
     */
    public static AdCallback getLoadCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns positionId; it ends the onAdShow log line.
     */
    public static String getVideoId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String positionId = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adCallback; onAdClose skips all three callback and settings steps when it is null.
     */
    public static AdCallback getAdStateListener(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns logTag; onError logs the load failure under it.
     */
    public static String getPositionName(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag; onVideoError logs under it.
     */
    public static String getAdTitle(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns sourceType; it appears in the onAdShow log line before the positionId.
     */
    public static String getSourceTag(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String sourceType = provider.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns positionId; onError places it before the SDK error code in its log line.
     */
    public static String getVideoCode(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String positionId = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adCallback; onVideoComplete calls onVideoFinish on it.
     */
    public static AdCallback getLoadedCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = provider.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns logTag; onRewardArrived logs its unpacked reward details under it.
     */
    public static String getRequestTag(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag; onVideoComplete logs under it.
     */
    public static String getCompleteTag(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns statistics; onAdClose sets its enabled flag from getTouchRepeated after
     * onRewardFinish.
     */
    public static AdPositionConfig getRewardSettingsRef(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig statistics = provider.statistics;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns viewStateHolder; onAdShow only checks it for null here, and getStats supplies the
     * label.
     */
    public static ViewStateHolder getRewardStats(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = provider.viewStateHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * Starts an asynchronous reward video load for the slot built by buildAdSlot. The outcome
     * arrives later on the anonymous listener: onError reports failure to the base loader, and
     * onRewardVideoAdLoad stores the ad and wires its events. Calling showAd before that second
     * callback has run finds rewardVideoAd null and shows nothing.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The same buildAdSlot result also feeds getBiddingToken in getBidRequestId, so load and
        // bid request describe one slot.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the class name, sourceType, positionId, and the SDK error code and message,
                // under logTag.
                LogUtil.errorLog(getPositionName(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceName(RewardVideoAdProvider.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoCode(RewardVideoAdProvider.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Marks the load as failed in the base class before the error text is passed on by
                // reportError.
                release(RewardVideoAdProvider.this);
                // For example, SDK code 40001 with message m is reported as 40001, a separator,
                // then m.
                reportError(RewardVideoAdProvider.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the success path assigns rewardVideoAd and interactionListener, so the ad is
            // playable from this point on.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getAdUnitId(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource(RewardVideoAdProvider.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAdProvider.this));
                // Stored before onAdLoaded is fired at the end, so a caller that calls showAd from
                // inside onAdLoaded already finds the ad and its listener set.
                rewardVideoAd = ttRewardVideoAd;

                // Passes the ad's media extra info to the base applyExtras before any callback
                // learns that the ad has loaded.
                applyExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());

                // Each method below reaches the base-class fields through the static getters.
                // Where it guards a call, the null check and the call use different getters that
                // read the same adCallback field, so the check does protect the call.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getAdSlotId(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdStateListener(RewardVideoAdProvider.this) != null) {
                            // Order matters: the reward flow ends first, then the settings record
                            // whether the touch was repeated, then the close is reported.
                            getCloseCallback(RewardVideoAdProvider.this).onRewardFinish();
                            getRewardSettingsRef(RewardVideoAdProvider.this).setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                            getRewardListener(RewardVideoAdProvider.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getPlacement(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getSourceTag(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoId(RewardVideoAdProvider.this));
                        // Consumes the rule that showAd registered under cacheKey; the boolean
                        // result is kept in statistics as its active flag.
                        boolean removeRule = ActivityRuleManager.getInstance().removeRule(cacheKey);
                        getSettings(RewardVideoAdProvider.this).setActive(removeRule);
                        // Marks statistics visible when ActivityRuleManager sees this event as a
                        // duplicate for the slot's legacy strategy name.
                        getConfig(RewardVideoAdProvider.this).setVisible(ActivityRuleManager.getInstance().isDuplicateEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdSettings(RewardVideoAdProvider.this).getLegacyStgName()));
                        if (getLoadCallback(RewardVideoAdProvider.this) != null) {
                            getRewardCallback(RewardVideoAdProvider.this).onAdShowed();
                        }
                        // Tracks the viewStateHolder label when a holder exists and an empty label
                        // otherwise, so AppLogger gets an event on every show.
                        AppLogger.getInstance(getContext(RewardVideoAdProvider.this)).trackEvent(getRewardStats(RewardVideoAdProvider.this) != null ? getStats(RewardVideoAdProvider.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getAdRequestId(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCompleteCallback(RewardVideoAdProvider.this) != null) {
                            // The enabled flag is updated before onAdClicked, so a listener that
                            // reads statistics during the click sees the current touch state.
                            getRewardSettings(RewardVideoAdProvider.this).setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                            getClickCallback(RewardVideoAdProvider.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        long startTime = System.currentTimeMillis();
                        int rewardNum = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String verifySource = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int errorCode = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float verifySalience = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.infoLog(getRequestTag(RewardVideoAdProvider.this),  StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                b + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                verifySource + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + verifySalience);
                        // An unverified reward never touches rewardGiven, so a later verified call
                        // can still grant it.
                        if (!b) {
                            LogUtil.warn(getUnitId(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    rewardNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName);
                            // Builds the AdRecord from the reward amount and name rather than from
                            // the bundle's error code.
                            if (getErrorCallback(RewardVideoAdProvider.this) != null) {
                                ((AdEventListener3) (getCallbackRef(RewardVideoAdProvider.this))).onRewardError(new AdRecord(rewardNum, rewardName));
                            }
                        } else {
                            // Type 0 logs its verify source and error code before granting; any
                            // other type grants without that extra log line.
                            if (i == 0) {
                                LogUtil.debugAll(getVerifyTag(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        verifySource + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                                // compareAndSet makes the grant happen at most once. For example,
                                // a call with b=true and i=0 flips rewardGiven and grants, and a
                                // second call with b=true and i=1 then finds the flag set and does
                                // nothing.
                                if (getAdListener(RewardVideoAdProvider.this) != null && rewardGiven.compareAndSet(false, true)) {
                                    getShowCallback(RewardVideoAdProvider.this).onRewardGranted();
                                }
                            } else {
                                // Shares the same rewardGiven flag as the type-0 branch, so the
                                // two branches together still grant only once.
                                if (getVerifyCallback(RewardVideoAdProvider.this) != null && rewardGiven.compareAndSet(false, true)) {
                                    getPendingCallback(RewardVideoAdProvider.this).onRewardGranted();
                                }
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs the verify flag. Reward granting happens in onRewardArrived alone,
                    // so nothing here can double-grant.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.debugAll(getRewardVerifyTag(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // A skip is forwarded as-is and does not change rewardGiven or the rule
                        // under cacheKey.
                        if (getSkipCallback(RewardVideoAdProvider.this) != null) {
                            getSkipVideoCallback(RewardVideoAdProvider.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCompleteTag(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onVideoFinish is sent before the AppLogger flush, so anything the
                        // callback logs is included in that flush.
                        if (getCompletionCallback(RewardVideoAdProvider.this) != null) {
                            getLoadedCallback(RewardVideoAdProvider.this).onVideoFinish();
                        }
                        AppLogger.getInstance(getApplication(RewardVideoAdProvider.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Removes the cacheKey rule, since a playback error may mean onAdShow
                        // never ran to consume it.
                        ActivityRuleManager.getInstance().removeRule(cacheKey);
                        LogUtil.infoLog(getAdTitle(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(RewardVideoAdProvider.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCodeId(RewardVideoAdProvider.this));
                        AppLogger.getInstance(getAppContext(RewardVideoAdProvider.this)).flush();
                        // True only when an ad is held and the current time is past its expiration
                        // timestamp. An expired ad adds a second decoded fragment to the message;
                        // otherwise an empty string is appended.
                        boolean isExpired = ((rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()));
                        // The base class receives the message first through onShowError, then
                        // notifyError informs the callback with the fixed code -500.
                        setErrorMessage(RewardVideoAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{})  : ""));
                        notifyError(RewardVideoAdProvider.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016189L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here so that events fire even if the ad is shown by other means; showAd
                // attaches the same listener again before each show.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);

                // The final load step; it runs only after the ad, its extras, its download
                // listener and its interaction listener are all in place.
                if (getCompleteCallback(RewardVideoAdProvider.this) != null) {
                    getLoadListener(RewardVideoAdProvider.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching notifications are not acted on; all load state is set in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cached ad passed here is not stored; rewardVideoAd keeps the instance from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded or the Activity is null, with no error reported in either
     * case. Otherwise it re-attaches interactionListener, registers the cacheKey rule and then
     * plays the ad. The rule is put before the show call, so onAdShow can remove it.
     */
    @Override
    public void showAd(Activity mActivity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && mActivity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            // The rule stays registered until onAdShow or onVideoError removes it under the same
            // cacheKey.
            ActivityRuleManager.getInstance().putRule(cacheKey, keywords);
            rewardVideoAd.showRewardVideoAd(mActivity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two fields inward from rewardVideoAd by reflection, invokes a method on the innermost
     * object, and casts the result to JSONObject. Any missing field, failed invocation or wrong
     * result type surfaces as the declared Throwable. Before a successful load the reflection
     * starts from a null ad.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Requests a bidding token from the TTAdSdk manager for the slot that buildAdSlot builds, so
     * the token matches the slot that onFinish later loads.
     */
    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Reports availability unconditionally; it does not look at whether rewardVideoAd has loaded
     * or expired.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
