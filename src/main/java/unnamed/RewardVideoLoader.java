/*
 * Wraps an SDK RewardVideoAd in the loader framework supplied by BaseAdLoader2, so a reward video
 * can be loaded, shown and entered into bidding like any other source. loadAd builds the SDK
 * object with an anonymous listener, configures it and starts the request. The listener then turns
 * each SDK event into a log line and, where a callback is set, a call on the inherited callback.
 * The rewardVideoAd field is the state these paths share: it stays null until loadAd assigns it,
 * so showAd and resolveAdObject need loadAd to have run first, while notifyBiddingFail and
 * onAdShow test it for null. The static accessors at the bottom give the listener the inherited
 * tag, callback and codeId fields, or forward to inherited methods, and several of them return the
 * same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad handle to BaseAdLoader2's state; the tag, callback, codeId and context
 * fields used throughout are inherited.
 */
public class RewardVideoLoader extends BaseAdLoader2 {

    /**
     * Assigned only in loadAd, and a later loadAd call replaces it with a new SDK object, so
     * accessors that read it at event time see whichever instance is current.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to BaseAdLoader2 unchanged; no SDK object is created until loadAd.
     */
    public RewardVideoLoader(Context context,
                             AbstractAdLoader adLoader,
                             PositionConfigBean.PositionConfigItem item,
                             AdCallback adCallback,
                             ViewStateHolder container,
                             String codeId) {
        super(context, adLoader, item, adCallback, container, codeId);
    }

    /**
     * Returns true on every call, so this loader always takes part in bidding; that is why the SDK
     * gets a win report in onAdShow and a loss report in notifyBiddingFail.
     */
    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Tags this loader's ads as REWARD_VIDEO on every call, whatever the configuration item says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Defers entirely to BaseAdLoader2; it adds no check on the SDK object, so a true result does
     * not itself prove that rewardVideoAd was assigned.
     */
    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        boolean ready = super.isAdReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Runs the base handling before anything SDK-specific, so the base bookkeeping happens even
     * when loadAd never ran and rewardVideoAd is still null.
     */
    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            // The price text and info map are computed once, and the same two values are both
            // logged and handed to biddingFail, so the log shows exactly what the SDK was told.
            final String price = describePrice();
            HashMap<String, Object> map = buildAdInfo(adLoader);
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            rewardVideoAd.biddingFail(price, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a nested field of the SDK ad object by reflection
    @Override
    public Object resolveAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Two reflective reads in a row: a named field of rewardVideoAd, then a named field of
        // that result; any exception thrown during the reflection leaves the method through its
        // throws Throwable clause.
        Object adObject = ReflectUtils.reflect((Object)
                ReflectUtils.reflect(rewardVideoAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Needs loadAd to have assigned rewardVideoAd first; the activity argument is not passed to
     * the SDK, which only gets a bare show() call.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // A fresh SDK object is built on each call from the inherited context and codeId, with the
        // listener below attached at construction so it is in place before load() starts the
        // request.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Log first, then notify the callback, then report the bidding win; the guard and the
            // call use two accessors that both return the callback field, so the null check covers
            // the call.
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getShowStartTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(RewardVideoLoader.this) != null) {
                    getShowCallback(RewardVideoLoader.this).onAdShow();
                }
                // 竞价广告处理
                if (getRewardVideoAd(RewardVideoLoader.this) != null) {
                    LogUtil.debugAll(getShowTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The playScale argument is ignored; with a callback present, onAdClose and then
            // onAdClosed are both called on the same callback object, in that order.
            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getCloseTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallbackCheck(RewardVideoLoader.this) != null) {
                    getCloseCallback(RewardVideoLoader.this).onAdClose();
                    getCloseListener(RewardVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only onAdClicked is sent; the null guard and the call go through two accessors that
            // return the same callback field.
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getClickTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCallback(RewardVideoLoader.this) != null) {
                    getClickListener(RewardVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's reason is both logged and passed to recordError, and cleanup runs only
            // after the error is recorded; the callback is not called directly on this path.
            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                LogUtil.errorLog(getFailTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                handleLoadFailure(RewardVideoLoader.this, reason);
                handleLoadFailureCleanup(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful video download is only logged; no callback is notified and no state
            // changes.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getDownloadSuccessTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same record-then-cleanup order as onAdFailed, except that the recorded message is a
            // fixed string because the SDK gives no reason here.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtil.errorLog(getDownloadFailTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportError(RewardVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleDownloadFailure(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016040L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards onPlayCompletion when a callback is set; the guard and the call read the
            // same callback field through two accessors.
            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getPlayCompleteTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCallbackCheck(RewardVideoLoader.this) != null) {
                    getCompletionListener(RewardVideoLoader.this).onPlayCompletion();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // With a callback set, verify true triggers onReward, and verify false sends onError
            // with an AdRecord built from code -500 and a fixed message; no callback at all means
            // neither runs, only the log line.
            @Override
            public void onRewardVerify(boolean verify) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getRewardTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verify);
                if (getRewardVerifyCallback(RewardVideoLoader.this) != null) {
                    if (verify) {
                        LogUtil.infoLog(getRewardVerifyTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardCallback(RewardVideoLoader.this).onReward();
                    } else {
                        ((AdEventListener3) getRewardListener(RewardVideoLoader.this))
                                .onError(new AdRecord(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When isStatusReady holds, the ECPM is parsed and stored before onAdLoaded fires, so
            // a listener that reads the price on load already sees this ad's value.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getLoadTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isStatusReady()) {
                    // parsePrice turns the SDK's ECPM level string into a double; the
                    // rewardVideoAd read here is non-null because the field is assigned before
                    // load() is called.
                    double price = parsePrice(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    applyEcpm(RewardVideoLoader.this, price);
                }
                if (getLoadCallback(RewardVideoLoader.this) != null) {
                    getLoadListener(RewardVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards onSkippedVideo when a callback is set; playScale is ignored, so a skip
            // looks the same whatever fraction was played.
            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(getSkipTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallbackCheck(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setter runs before load() so the request carries them; the app id comes from
        // AppBootstrap's global app config, not from this loader's item.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters all come from inherited builders;
        // buildExtraInfo gets true and buildRequestParams is built here into the final parameter
        // object.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Load results come back only through the listener above, as onAdLoaded or onAdFailed,
        // never as a return value, so callers must wait for those events before calling showAd.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited codeId; onAdShow uses it in its bidding log so the line names the ad
     * slot that won.
     */
    public static String getCodeId(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Null guard for playCompletion; it returns the same callback field as getCompletionListener,
     * so a non-null result here means the following call cannot hit null.
     */
    public static AdCallback getCompletionCallbackCheck(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Target of the completion notification; identical body to getCompletionCallbackCheck.
     */
    public static AdCallback getCompletionListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Every tag accessor in this class returns the same inherited tag field, so all listener
     * events log under one tag even though each event has its own accessor.
     */
    public static String getDownloadFailTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same tag field as every other tag accessor; download success and failure share one tag.
     */
    public static String getDownloadSuccessTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Tag for onAdFailed's error log; same value as the other tag accessors.
     */
    public static String getFailTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Receives onAdShow; guarded in the listener by getShowListener, which reads the same callback
     * field.
     */
    public static AdCallback getShowCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tag for click logging; same tag field as the other tag accessors.
     */
    public static String getClickTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Null guard for onAdClick; returns the callback that getClickListener then calls.
     */
    public static AdCallback getClickCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdClicked; the same object getClickCallback just checked.
     */
    public static AdCallback getClickListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tag for the play completion log; the same tag field again.
     */
    public static String getPlayCompleteTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Runs the inherited cleanup and nothing else; its body is identical to
     * handleLoadFailureCleanup, so both failure events end in the same cleanup.
     */
    public static void handleDownloadFailure(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        rewardVideoLoader.cleanup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Last step of onAdFailed, run after handleLoadFailure has recorded the reason.
     */
    public static void handleLoadFailureCleanup(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        rewardVideoLoader.cleanup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for onAdShow; returns the same callback that getShowCallback then uses.
     */
    public static AdCallback getShowListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tag for close logging; same tag field.
     */
    public static String getCloseTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Tag for skip logging; same tag field.
     */
    public static String getSkipTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Receives onSkippedVideo, checked beforehand by getSkipCallbackCheck, which reads the same
     * field.
     */
    public static AdCallback getSkipListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * getShowStartTag and getShowTag both return the tag field, so the two log lines in onAdShow
     * carry the same tag.
     */
    public static String getShowStartTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Used for the bidding win log in onAdShow.
     */
    public static String getShowTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Tag for the first reward log line, which includes the verify flag.
     */
    public static String getRewardTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the callback that the failed-verify branch casts to AdEventListener3; the cast
     * happens at the call site, not here.
     */
    public static AdCallback getRewardListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onReward on a verified reward; same object that getRewardVerifyCallback checked for
     * null.
     */
    public static AdCallback getRewardCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tag for the load log; same tag field as every other tag accessor.
     */
    public static String getLoadTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Null guard for onAdLoaded; the ECPM step before it runs whether or not this returns null.
     */
    public static AdCallback getLoadCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdLoaded; same callback field as getLoadCallback.
     */
    public static AdCallback getLoadListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Forwards the message to the inherited recordError; its body matches handleLoadFailure, and
     * only the callers differ: a fixed message from the download failure path, the SDK reason from
     * onAdFailed.
     */
    public static void reportError(RewardVideoLoader rewardVideoLoader, String string) {
        long start = System.currentTimeMillis();
        rewardVideoLoader.recordError(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the SDK's failure reason through recordError before onAdFailed runs its cleanup.
     */
    public static void handleLoadFailure(RewardVideoLoader rewardVideoLoader, String string) {
        long start = System.currentTimeMillis();
        rewardVideoLoader.recordError(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The double from parsePrice is boxed to Double for this parameter, then passed to the
     * inherited setEcpm.
     */
    public static void applyEcpm(RewardVideoLoader rewardVideoLoader, Double d) {
        long start = System.currentTimeMillis();
        rewardVideoLoader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null guard for onRewardVerify; when it returns null, neither the reward nor the error path
     * runs.
     */
    public static AdCallback getRewardVerifyCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Tag for the verified-reward log line; same tag field.
     */
    public static String getRewardVerifyTag(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        String string = rewardVideoLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Null guard for onAdSkip; returns the same callback that getSkipListener returns.
     */
    public static AdCallback getSkipCallbackCheck(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Reads the field at call time, so it yields null before loadAd and the newest SDK object
     * after a repeated loadAd.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoLoader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Null guard for onAdClose; the two closing calls after it go through getCloseCallback and
     * getCloseListener, which read this same field.
     */
    public static AdCallback getCloseCallbackCheck(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdClose, the first of the two close notifications.
     */
    public static AdCallback getCloseCallback(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Receives onAdClosed, sent right after onAdClose to the same callback object.
     */
    public static AdCallback getCloseListener(RewardVideoLoader rewardVideoLoader) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = rewardVideoLoader.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016021L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }
}
