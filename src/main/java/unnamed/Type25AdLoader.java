/*
 * Loads and shows a full-screen video ad from the TTAdSdk for one code id, as a loader that can
 * also take part in bidding. onFinish builds the slot with buildAdSlot3 and starts an asynchronous
 * load. On success the ad and an interaction listener are stored in the two public fields, and
 * show, click, completion, skip and close events are forwarded to the shared AdCallback.
 * getBidRequestId builds the same slot to ask for a bidding token, and buildAdSlot3 attaches
 * adMarkup whenever it is non-empty. showAd depends on a finished load and does nothing before
 * one. The many static methods only read base-class fields (adCallback, logTag, slotId, codeId,
 * reporter, application) on behalf of the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * CSJ kind 25: a full-screen video shown as kinds 26 and 27 show theirs, reported as a full-screen video (a second
 * FullScreenVideoLoader).
 */
public class Type25AdLoader extends BaseBiddingAdLoader {

    /**
     * The loaded ad. It stays null until onFullScreenVideoAdLoad runs, and while it is null showAd
     * does nothing and getExtraInfo has nothing to reflect on.
     */
    public TTFullScreenVideoAd ad;
    /**
     * Built once per successful load and set on the ad again in showAd, so the same event
     * forwarding is attached no matter how long after loading the ad is shown.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BaseBiddingAdLoader unchanged; the codeId given here becomes the
     * slot's code id in buildAdSlot3.
     */
    public Type25AdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem adConfig, AdCallback adAdCallback, ViewStateHolder viewReporter, String codeId) {
        super(context, adLoader, adConfig, adAdCallback, viewReporter, codeId);
    }

    /**
     * Only starts the load and returns. The listener's methods run later, when the SDK answers,
     * and they reach this loader's state only through the static accessors further down, passing
     * Type25AdLoader.this.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The same builder is used for bidding tokens, so a load and a token request for this
        // loader always describe the same code id and settings.
        AdSlot adSlot = buildAdSlot3();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            // Logs the code and message, then calls clearAd (handleLoadError) before
            // notifyFailure. This means the loader's error handling has already run by the time
            // the failure is reported, joined into one string.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.errorLog(getLogTagForError(Type25AdLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForShow(Type25AdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForClose(Type25AdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                clearAd(Type25AdLoader.this);
                notifyFailure(Type25AdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the ad first, then applies extras and the download listener, then builds and
            // attaches the interaction listener. onAdLoaded is reported last, so a caller that
            // reacts by calling showAd finds both ad and interactionListener already set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForLoad(Type25AdLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(Type25AdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(Type25AdLoader.this));
                Type25AdLoader.this.ad = ad;
                // Hands the ad's media extra info to applyExtras; what it takes from that map is
                // decided in the base class.
                Type25AdLoader.this.applyExtras(ad.getMediaExtraInfo());
                Type25AdLoader.this.ad.setDownloadListener(new AppDownloadListener());
                Type25AdLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Reports onAdShowed only when a callback exists, but tracks the AppLogger
                    // event either way. The event label is the reporter's label, or an empty
                    // string when reporter is null.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForShow(Type25AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdForClick(Type25AdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(Type25AdLoader.this));
                        if (getAdCallbackForShow(Type25AdLoader.this) != null) {
                            getAdCallbackForShowCall(Type25AdLoader.this).onAdShowed();
                        }
                        AppLogger.getInstance(getApplication(Type25AdLoader.this)).trackEvent(getReporter(Type25AdLoader.this) != null
                                ? getReporterForShow(Type25AdLoader.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is what this loader reports as onAdClicked; there
                    // is no other click path here.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClick(Type25AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForClickCheck(Type25AdLoader.this) != null) {
                            getAdCallbackForClick(Type25AdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Calls onVideoFinish when a callback exists, then flushes the AppLogger
                    // unconditionally, so the flush also happens when no callback is registered.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForComplete(Type25AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForComplete(Type25AdLoader.this) != null) {
                            getAdCallbackOnComplete(Type25AdLoader.this).onVideoFinish();
                        }
                        AppLogger.getInstance(getApplicationForComplete(Type25AdLoader.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards a skip as onSkippedVideo, and only when a callback exists; nothing
                    // else reacts to a skip.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForSkip(Type25AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForSkipCheck(Type25AdLoader.this) != null) {
                            getAdCallbackForSkip(Type25AdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // markClosed runs before onAdClosed, and both run only when a callback exists.
                    // With no callback the close is only logged.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getLogTagForClose(Type25AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForCloseCheck(Type25AdLoader.this) != null) {
                            getAdCallbackForClose(Type25AdLoader.this).markClosed();
                            getAdCallbackOnClose(Type25AdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016135L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching here lets events be forwarded even if the ad is shown by a path other
                // than showAd; showAd attaches the same listener again.
                Type25AdLoader.this.ad.setFullScreenVideoAdInteractionListener(Type25AdLoader.this.interactionListener);
                // A null callback is allowed; the ad is still stored and can be shown later.
                if (getAdCallbackIfLoaded(Type25AdLoader.this) != null) {
                    getAdCallbackForLoad(Type25AdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cache-ready signal without an ad is only logged; loading is already reported as
            // complete in onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLogTagForCached(Type25AdLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cache-ready signal that carries an ad does not replace the stored one; the ad
            // kept is always the one from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot exactly as a load would, so the token matches this code id and the builder
     * settings, then asks the SDK's ad manager for the token. The value is returned as given, with
     * no check.
     */
    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Fixed settings: the code id, a 500 by 500 accepted express size, deep links on and
     * orientation 1. adMarkup is added only when TextUtils.isEmpty is false, which covers both
     * null and "". configureBuilder runs after these defaults, so whatever it sets is applied on
     * top of them.
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Silently does nothing when no ad has loaded or activity is null. Otherwise it attaches a
     * fresh AppDownloadListener and the stored interaction listener, then shows the ad with the
     * GAME_GIFT_BONUS scene and a null scene name.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.ad != null && activity != null) {
            this.ad.setDownloadListener(new AppDownloadListener());
            this.ad.setFullScreenVideoAdInteractionListener(interactionListener);
            this.ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always FULL_VIDEO: this kind is reported under the same source type as an ordinary
     * full-screen video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }


    /**
     * Always returns true, whether or not an ad has loaded.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the ad's inner JSON data through two reflected fields and a reflected method.
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads from the object the step before it returned. This requires a loaded ad,
        // and any lookup that fails leaves through the declared Throwable.
        Object object = ReflectUtils.reflect(ad)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object object2 = ReflectUtils.reflect(object)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The reflected method's result is cast to org.json's JSONObject; any other type causes a
        // ClassCastException.
        JSONObject obj = (JSONObject) ReflectUtils.reflect(object2)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Read by onAdShow to get the AppLogger instance for its event.
     */
    public static Application getApplication(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Supplies the callback that onAdShow calls onAdShowed on, after getAdCallbackForShow found it
     * non-null; both read the same field.
     */
    public static AdCallback getAdCallbackForShowCall(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Supplies the label for the show event, and is only reached after getReporter returned
     * non-null.
     */
    public static ViewStateHolder getReporterForShow(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }


    /**
     * Supplies the callback for onAdClosed, which onAdClose calls right after markClosed.
     */
    public static AdCallback getAdCallbackOnClose(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Read by onAdShow for its log line.
     */
    public static String getSlotIdForClick(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onFullScreenVideoAdLoad for its log line.
     */
    public static String getSlotId(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the callback that receives onAdLoaded once the ad and listener are stored.
     */
    public static AdCallback getAdCallbackForLoad(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * The null test in onAdShow that decides between the reporter's label and an empty string.
     */
    public static ViewStateHolder getReporter(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = fullScreenVideoLoader.reporter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStateHolder;
    }

    /**
     * The null test in onVideoComplete that guards onVideoFinish.
     */
    public static AdCallback getAdCallbackForComplete(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Supplies the callback that receives onVideoFinish.
     */
    public static AdCallback getAdCallbackOnComplete(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Read by onFullScreenVideoAdLoad for its log line.
     */
    public static String getCodeId(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test in onAdShow that guards onAdShowed.
     */
    public static AdCallback getAdCallbackForShow(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Passes the message to reportLoadFailure; onError calls it with the error code and message
     * joined into one string.
     */
    public static void notifyFailure(Type25AdLoader fullScreenVideoLoader, String str) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.reportLoadFailure(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null test in onAdClose that guards both markClosed and onAdClosed.
     */
    public static AdCallback getAdCallbackForCloseCheck(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getLogTagForClose(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onVideoComplete.
     */
    public static String getLogTagForComplete(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onAdShow for its log line.
     */
    public static String getCodeIdForShow(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the callback that receives onAdClicked.
     */
    public static AdCallback getAdCallbackForClick(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for a successful load.
     */
    public static String getLogTagForLoad(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for a failed load.
     */
    public static String getLogTagForError(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onError for its log line.
     */
    public static String getSlotIdForShow(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onError for its log line.
     */
    public static String getCodeIdForClose(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Runs handleLoadError; onError calls it before notifyFailure.
     */
    public static void clearAd(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.handleLoadError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Log tag for onSkippedVideo.
     */
    public static String getLogTagForSkip(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test in onSkippedVideo.
     */
    public static AdCallback getAdCallbackForSkipCheck(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for the cache-ready signal that carries no ad.
     */
    public static String getLogTagForCached(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The null test in onAdVideoBarClick.
     */
    public static AdCallback getAdCallbackForClickCheck(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Supplies the callback that receives onSkippedVideo.
     */
    public static AdCallback getAdCallbackForSkip(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for onAdVideoBarClick.
     */
    public static String getLogTagForClick(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the callback on which onAdClose calls markClosed.
     */
    public static AdCallback getAdCallbackForClose(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Log tag for onAdShow.
     */
    public static String getLogTagForShow(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onVideoComplete to flush the AppLogger.
     */
    public static Application getApplicationForComplete(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoLoader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * The null test that guards onAdLoaded at the end of a successful load.
     */
    public static AdCallback getAdCallbackIfLoaded(Type25AdLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = fullScreenVideoLoader.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

}
