/*
 * Loads and shows a full-screen video ad through TTAdSdk for the bidding flow inherited from
 * BaseBiddingAdLoader. getBidRequestId fetches a bidding token for the slot from buildAdSlot, and
 * onFinish starts the real load. The load callback stores the returned TTFullScreenVideoAd and a
 * newly built interaction listener in two public fields, which showAd later reattaches before
 * showing. SDK events are logged through LogUtil and forwarded to the inherited adCallback, and
 * show and completion also go to AppLogger. The static one-line accessors let the anonymous
 * listeners read inherited fields. Every method except the constructor times itself and prints the
 * elapsed milliseconds with decoded text only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends BaseBiddingAdLoader {

    /**
     * Set only in the load callback and cleared in destroy. showAd does nothing while it is null,
     * so calling showAd before a successful load is a silent no-op.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached right away, then attached again in showAd.
     * Unlike the ad field, destroy leaves it assigned.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class, which holds the tag, requestId, slotId, adCallback,
     * viewStateHolder and application fields that the static accessors below read.
     */
    public FullScreenVideoAd2(Context context, AbstractAdLoader abstractLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback AdCallback, ViewStateHolder viewStateHolder, String tagId) {
        super(context, abstractLoader, positionConfigItem, AdCallback, viewStateHolder, tagId);
    }

    /**
     * Returns the SDK's bidding token for this slot as the bid request id, unchanged; onFinish
     * later loads with a slot built by the same buildAdSlot call.
     */
    @Override
    public String getBidRequestId() {
        // Start of the timing wrapper repeated in each method: the elapsed milliseconds are
        // compared with a fixed threshold and printed only above it, and the wrapper never changes
        // what the method returns.
        long startTime = System.currentTimeMillis();
        // buildAdSlot is called again here rather than sharing a slot object with onFinish. The
        // true flag and the 8 are passed to the SDK as given.
        String bidId = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidId;
    }

    /**
     * Starts the asynchronous load and returns once the request is handed to the SDK; success or
     * failure arrives later through the listener below, never as a return value.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // createAdNative2 supplies the TTAdNative for this request, and the slot comes from a
        // fresh buildAdSlot call.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // toString here is the anonymous listener's, not the loader's; the log joins it
                // with requestId, slotId, the SDK code and message using decoded separators, under
                // the tag as log tag.
                LogUtil.errorLog(getAdUnitId(FullScreenVideoAd2.this), toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(FullScreenVideoAd2.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorTag(FullScreenVideoAd2.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // closeSelf runs first, then handleError gets the failure; keep this order when
                // moving these two calls, because both are inherited steps.
                closeAd(FullScreenVideoAd2.this);
                // The reported text is the code, a decoded separator, then the message; for
                // example code 20001 with message "no fill" becomes "20001", the separator, then
                // "no fill".
                reportError(FullScreenVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1708420016178L) {
                    System.out.println(time +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLoadTag(FullScreenVideoAd2.this), toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequestId(FullScreenVideoAd2.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadSlotId(FullScreenVideoAd2.this));
                // The ad is stored before the listener is built and before onAdLoaded fires, so a
                // caller that reacts to onAdLoaded by calling showAd finds a non-null ad.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the inherited applyExtras;
                // nothing here uses a result from it.
                applyExtras(ad.getMediaExtraInfo());
                // A download listener is set here and a new AppDownloadListener is set again in
                // showAd, so the one set here is replaced before each show.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Kept in a field rather than only attached here, because showAd reattaches this
                // same instance before each show.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCloseTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getCloseCheckCallback, getCloseHandler and getAdCloseCallback all return
                        // the same adCallback field, so this single null check guards both calls
                        // below; onClose always runs before onAdClosed.
                        if (getCloseCheckCallback(FullScreenVideoAd2.this) != null) {
                            getCloseHandler(FullScreenVideoAd2.this).onClose();
                            getAdCloseCallback(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1708420016158L) {
                            System.out.println(time +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        // Logs under tag (from getShowSlotId) with requestId (from getPositionId)
                        // and slotId (from getShowTag) in the text.
                        LogUtil.infoLog(getShowSlotId(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(FullScreenVideoAd2.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowTag(FullScreenVideoAd2.this));
                        // getShowListener and getShowCallback both read adCallback, so this check
                        // covers the onAdShow call.
                        if (getShowListener(FullScreenVideoAd2.this) != null) {
                            getShowCallback(FullScreenVideoAd2.this).onAdShow();
                        }
                        // getRewardListener and getReportListener both return viewStateHolder, so
                        // when it is null the event is tracked with an empty label instead of
                        // throwing on getLabel.
                        AppLogger.getInstance(getApplication(FullScreenVideoAd2.this)).trackEvent(getRewardListener(FullScreenVideoAd2.this) != null
                                ? getReportListener(FullScreenVideoAd2.this).getLabel() : "");
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1708420016158L) {
                            System.out.println(time +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        // getCodeId returns tag, used here as the log tag for the click event.
                        LogUtil.infoLog(getCodeId(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both the check and the call read adCallback; a click is forwarded only
                        // when the SDK reports it through the video bar callback.
                        if (getVideoBarClickCallback(FullScreenVideoAd2.this) != null) {
                            getClickCallback(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1708420016158L) {
                            System.out.println(time +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // Logs the skip under the tag; unlike show and completion, no AppLogger
                        // call happens here.
                        LogUtil.infoLog(getAdTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getSkipListener and getSkipCallback both return adCallback, so the null
                        // check covers the forwarded onSkippedVideo.
                        if (getSkipListener(FullScreenVideoAd2.this) != null) {
                            getSkipCallback(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1708420016158L) {
                            System.out.println(time +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        // Logs completion under the tag returned by getVideoCompleteTag.
                        LogUtil.infoLog(getVideoCompleteTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // As in the other handlers, both accessors read adCallback, so one null
                        // check is enough.
                        if (getVideoCompleteCallback(FullScreenVideoAd2.this) != null) {
                            getVideoCallback(FullScreenVideoAd2.this).onVideoComplete();
                        }
                        // Flushes AppLogger after completion; getAppContext reads the same
                        // application field that getApplication supplies for trackEvent in
                        // onAdShow.
                        AppLogger.getInstance(getAppContext(FullScreenVideoAd2.this)).flush();
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1708420016158L) {
                            System.out.println(time +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached now as well as in showAd, so the ad already carries this listener
                // before showAd runs.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Sent only after the ad, extras and both listeners are in place, so the caller is
                // told about the load only once the ad is fully wired; getLoadCallback and
                // getLoadedCallback both return adCallback.
                if (getLoadCallback(FullScreenVideoAd2.this) != null) {
                    getLoadedCallback(FullScreenVideoAd2.this).onAdLoaded();
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1708420016178L) {
                    System.out.println(time +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // The no-argument cache callback only logs, with this listener's toString and the
                // tag; nothing is forwarded to adCallback.
                LogUtil.infoLog(getCachedTag(FullScreenVideoAd2.this), toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1708420016178L) {
                    System.out.println(time +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd timeFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1708420016178L) {
                    System.out.println(time +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only handing the request to the SDK, not the asynchronous callbacks, which time
        // themselves.
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports INTERACTION as its ad source type.
        AdSourceType retVal = AdSourceType.INTERACTION;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs both a loaded ad and a non-null activity; otherwise the call returns without
        // showing and without any callback to adCallback.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener replaces the one set at load time, and the stored
            // interaction listener is attached again just before showing.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base-class teardown runs first, then the ad reference is dropped so a later showAd
        // call does nothing; interactionListener stays assigned.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two nested SDK fields by reflection and calls a method on the innermost object
        JSONObject obj = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils
                .reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        // This loader always reports its ads as not cacheable.
        boolean retVal = false;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * The static accessors below give the anonymous listeners explicit access to inherited fields;
     * this one returns tag, the log tag for click events.
     */
    public static String getCodeId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static ViewStateHolder getReportListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns viewStateHolder, the same field getRewardListener returns; onAdShow reads its
        // label only after that null check.
        ViewStateHolder retVal = fullScreenVideoAd2.viewStateHolder;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getShowCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns adCallback; onAdShow checks the same field through getShowListener before
        // calling it.
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getRequestId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns requestId, placed in the load-error log text.
        String retVal = fullScreenVideoAd2.requestId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getPositionId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns requestId, the same value as getRequestId and getAdRequestId.
        String retVal = fullScreenVideoAd2.requestId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getCloseTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns tag, used as the log tag when the ad closes.
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getCachedTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns tag, used as the log tag for the cache callback.
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getAdRequestId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns requestId for the load-success log text.
        String retVal = fullScreenVideoAd2.requestId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getAdTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns tag, used as the log tag for skip events.
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getLoadCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // getLoadCallback and getLoadedCallback both return adCallback, so the check in the load
        // callback guards the onAdLoaded call.
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getVideoCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getLoadedCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getVideoBarClickCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getAdCloseCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns adCallback; onAdClose calls onAdClosed on it after onClose.
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Delegates to the inherited closeSelf; only onError calls it, and always before reportError.
     */
    public static void closeAd(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd2.closeSelf();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ViewStateHolder getRewardListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns viewStateHolder; onAdShow uses it as the null check before reading the label.
        ViewStateHolder retVal = fullScreenVideoAd2.viewStateHolder;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getSkipCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static Application getApplication(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited application object passed to AppLogger.getInstance in onAdShow.
        Application retVal = fullScreenVideoAd2.application;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getVideoCompleteCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getAdUnitId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns tag, the log tag for load errors.
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getShowListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getClickCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getSkipListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getCloseCheckCallback(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns adCallback; it is the null check that guards both close callbacks.
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getVideoCompleteTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getErrorTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns slotId, not tag, and is placed in the load-error log text.
        String retVal = fullScreenVideoAd2.slotId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getLoadTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static AdCallback getCloseHandler(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdCallback retVal = fullScreenVideoAd2.adCallback;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getShowTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns slotId for the show log text.
        String retVal = fullScreenVideoAd2.slotId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static String getShowSlotId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns tag, used as the log tag for show events.
        String retVal = fullScreenVideoAd2.tag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static Application getAppContext(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns application, the same field as getApplication; used when flushing AppLogger
        // after video completion.
        Application retVal = fullScreenVideoAd2.application;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static void reportError(FullScreenVideoAd2 fullScreenVideoAd2, String message) {
        long startTime = System.currentTimeMillis();
        // Passes the joined code and message to the inherited handleError; only onError calls it,
        // after closeAd.
        fullScreenVideoAd2.handleError(message);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadSlotId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        // Returns slotId for the load-success log text.
        String retVal = fullScreenVideoAd2.slotId;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016153L) {
            System.out.println(time +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }
}
