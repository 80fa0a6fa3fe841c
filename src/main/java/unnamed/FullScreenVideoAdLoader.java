/*
 * Loads and shows a full-screen video ad through the TTAdSdk library, as a loader built on
 * BaseBiddingAdLoader. getBidRequestId asks the SDK for a bidding token, and onFinish starts the
 * real load. The SDK load callback stores the ad in fullScreenAd and builds interactionListener.
 * It then forwards load, show, click, close, completion and skip events to the AdCallback held in
 * the inherited adListener field. showAd can display nothing until that callback has run, because
 * both fields start out null. The static accessors only read inherited fields for the anonymous
 * listeners, and each method except the constructor wraps its work in the same elapsed-time print
 * check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告加载器
 */
public class FullScreenVideoAdLoader extends BaseBiddingAdLoader {

    /**
     * 广告实例
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * 穿山甲监听器
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to the base loader unchanged and adds no state of its own, so
     * fullScreenAd and interactionListener stay null until onFullScreenVideoAdLoad assigns them.
     */
    public FullScreenVideoAdLoader(Context context, AbstractAdLoader proxy, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback loadListener, ViewStateHolder infoHolder, String tagId) {
        super(context, proxy, positionConfigItem, loadListener, infoHolder, tagId);
    }

    /**
     * Returns the inherited tag field. getTagName, getCachedLogTag, getAdPosition, getAdSlotName,
     * getVideoCompleteTag, getCloseTag and getShowLogTag return the same field, and each one
     * serves as the log tag of a single listener callback.
     */
    public static String getPositionId(FullScreenVideoAdLoader loader) {
        // Opens the timing check that each accessor shares. The field is read between the two
        // clock calls, and the value returned is the same whether or not the print branch fires.
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured interval is larger than this fixed threshold.
        // Neither the field read nor the returned value depends on it.
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns infoHolder, the same field that getInfoHolder returns. onAdShow null-checks through
     * getInfoHolder and then reads the label through this method, so the check only guards the
     * call while both keep reading one field.
     */
    public static ViewStateHolder getAdInfo(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder infoHolder = loader.infoHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return infoHolder;
    }

    /**
     * Returns adListener. Every AdCallback accessor in this class reads that one field, so a null
     * check made through one accessor guards the call made through another.
     */
    public static AdCallback getShowListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adUnitId, which onError places in its log message. getLogTag and getAdUnit return
     * this same field.
     */
    public static String getAdUnitId(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId, not tag. onAdShow uses it inside the log message, while the log tag itself
     * comes from getShowLogTag.
     */
    public static String getLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns tag. onAdClose uses it as its log tag.
     */
    public static String getTagName(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag. The no-argument onFullScreenVideoCached uses it as its log tag.
     */
    public static String getCachedLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adUnitId. onFullScreenVideoAdLoad puts it in its info log message.
     */
    public static String getAdUnit(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns tag. onSkippedVideo uses it as its log tag.
     */
    public static String getAdPosition(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. onFullScreenVideoAdLoad null-checks through this method before calling
     * onAdLoaded through getLoadedListener.
     */
    public static AdCallback getLoadListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onVideoComplete calls onVideoFinish through it after checking
     * getPlayListener.
     */
    public static AdCallback getVideoListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getLoadedListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdVideoBarClick null-checks through it, then calls onAdClicked through
     * getClickCallback.
     */
    public static AdCallback getClickListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdClose calls onAdClosed through it after markClosed has run.
     */
    public static AdCallback getCloseListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls markLoadFailed on the loader. onError calls this before reportFailure, so the failed
     * state is set before the failure notice goes out.
     */
    public static void releaseAd(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns infoHolder. onAdShow uses it only for the null test that picks between the holder's
     * label and an empty string.
     */
    public static ViewStateHolder getInfoHolder(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder infoHolder = loader.infoHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return infoHolder;
    }

    /**
     * Returns adListener. onSkippedVideo calls onSkippedVideo through it after checking
     * getSkipCallback.
     */
    public static AdCallback getSkipListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited application, which onAdShow passes to AppLogger.getInstance.
     * getReportApplication returns the same field for onVideoComplete.
     */
    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener. It is the null check that guards the onVideoFinish call.
     */
    public static AdCallback getPlayListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag. onError uses it as its error log tag.
     */
    public static String getAdSlotName(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. It is the null check in onAdShow that guards the call through
     * getShowListener.
     */
    public static AdCallback getShowCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getClickCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getSkipCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. It is the null check in onAdClose; markClosed and onAdClosed run only
     * when it is non-null.
     */
    public static AdCallback getCloseCallback(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getVideoCompleteTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns placementId. getShowInfo and getAdDetail read the same field, and the error, load
     * and show log lines append it after the ad unit id.
     */
    public static String getShowTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String placementId = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getCloseTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. onAdClose calls markClosed through it before onAdClosed.
     */
    public static AdCallback getCloseHandler(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShowInfo(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String placementId = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getShowLogTag(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns application. onVideoComplete uses it to reach the AppLogger instance that it
     * flushes.
     */
    public static Application getReportApplication(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Passes the message to notifyLoadFailed. onError builds it from the numeric code, a decoded
     * text piece and the SDK message; for example, code 40001 with message m becomes "40001" +
     * piece + "m".
     */
    public static void reportFailure(FullScreenVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId. It is the last part of the load log message.
     */
    public static String getAdDetail(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String placementId = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    @Override
    public String getBidRequestId() {
        // Asks the SDK ad manager for a bidding token for the slot that buildAdSlot describes, and
        // returns that string as the bid request id. The token comes back directly as the call's
        // result, with no callback involved.
        long startTime = System.currentTimeMillis();
        String requestId = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * 进行真实的数据获取
     */
    @Override
    public void onFinish() {
        // Starts the real load. createAdNative2 supplies the loader object and buildAdSlot the
        // request. The outcome reaches this class only through the listener below, so an ad exists
        // only after one of its callbacks has run.
        long startTime = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Called on a failed load with the SDK error code and message.
                long startTime = System.currentTimeMillis();
                String logTag = getAdSlotName(FullScreenVideoAdLoader.this);
                // Joins this listener's toString, the ad unit id, placementId, the code and the
                // message, with decoded text pieces between them.
                String logMessage = this.toString() + StringCipher.decode(new byte[]{},
                        new byte[]{}) + getAdUnitId(FullScreenVideoAdLoader.this) +
                        StringCipher.decode(new byte[]{},
                                new byte[]{}) + getShowTag(FullScreenVideoAdLoader.this) +
                        StringCipher.decode(new byte[]{},
                                new byte[]{}) + code + StringCipher.decode(new byte[]{},
                        new byte[]{}) + message;
                LogUtil.errorLog(logTag, logMessage);
                // Records the failure on the loader before reportFailure tells listeners, and
                // leaves fullScreenAd as it was.
                releaseAd(FullScreenVideoAdLoader.this);
                reportFailure(FullScreenVideoAdLoader.this, code + StringCipher.decode(new byte[]{},
                        new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                // The print runs only past this threshold. The failure has already been handled
                // above by then.
                if (elapsed > 1708420016182L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Called once the SDK has an ad object for the slot; everything after this depends
                // on that object.
                long startTime = System.currentTimeMillis();
                String logTag = getCloseTag(FullScreenVideoAdLoader.this);
                String logMessage = this.toString() + StringCipher.decode(new byte[]{},
                        new byte[]{}) + getAdUnit(FullScreenVideoAdLoader.this) + StringCipher.decode(new byte[]{},
                        new byte[]{}) + getAdDetail(FullScreenVideoAdLoader.this);
                LogUtil.infoLog(logTag, logMessage);
                // Stores the ad so that showAd and getExtraInfo can reach it. A later successful
                // load on the same loader overwrites it.
                fullScreenAd = ad;
                // Passes the fresh ad's media extra info to applyExtras before any listener is
                // told that the ad has loaded.
                applyExtras(fullScreenAd.getMediaExtraInfo());

                // Attaches a new AppDownloadListener to this ad instance.
                fullScreenAd.setDownloadListener(new AppDownloadListener());
                // The interaction listener is kept in a field as well as set on the ad, because
                // showAd sets it on the ad again just before showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Called when the ad is displayed.
                        long startTime = System.currentTimeMillis();
                        String logTag = getShowLogTag(FullScreenVideoAdLoader.this);
                        String logMessage = StringCipher.decode(new byte[]{},
                                new byte[]{}) + getLogTag(FullScreenVideoAdLoader.this) + StringCipher.decode(new byte[]{},
                                new byte[]{}) + getShowInfo(FullScreenVideoAdLoader.this);
                        LogUtil.infoLog(logTag, logMessage);
                        // getShowCallback and getShowListener both read adListener, so this check
                        // stops onAdShowed from being called on a null listener.
                        if (getShowCallback(FullScreenVideoAdLoader.this) != null) {
                            getShowListener(FullScreenVideoAdLoader.this).onAdShowed();
                        }
                        // Tracks an event on each show. The event carries infoHolder's label, or
                        // an empty string when infoHolder is null, and it is tracked even when
                        // adListener is null.
                        AppLogger.getInstance(getApplication(FullScreenVideoAdLoader.this))
                                .trackEvent(getInfoHolder(FullScreenVideoAdLoader.this) != null ? getAdInfo(FullScreenVideoAdLoader.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016158L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        // The click log uses tag as its tag and a decoded message.
                        String logTag = getPositionId(FullScreenVideoAdLoader.this);
                        String logMessage = StringCipher.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.infoLog(logTag, logMessage);
                        // getClickListener and getClickCallback both read adListener, so the click
                        // is forwarded only when a listener exists.
                        if (getClickListener(FullScreenVideoAdLoader.this) != null) {
                            getClickCallback(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016158L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        String logTag = getTagName(FullScreenVideoAdLoader.this);
                        String logMessage = StringCipher.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.infoLog(logTag, logMessage);
                        if (getCloseCallback(FullScreenVideoAdLoader.this) != null) {
                            // markClosed runs before onAdClosed on the same adListener, and
                            // neither runs when adListener is null.
                            getCloseHandler(FullScreenVideoAdLoader.this).markClosed();
                            getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016158L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        String logTag = getVideoCompleteTag(FullScreenVideoAdLoader.this);
                        String logMessage = StringCipher.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.infoLog(logTag, logMessage);
                        // getPlayListener and getVideoListener both read adListener, so
                        // onVideoFinish is skipped when there is no listener.
                        if (getPlayListener(FullScreenVideoAdLoader.this) != null) {
                            getVideoListener(FullScreenVideoAdLoader.this).onVideoFinish();
                        }
                        // The AppLogger flush sits outside the null check, so it runs on each
                        // completion even without a listener.
                        AppLogger.getInstance(getReportApplication(FullScreenVideoAdLoader.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016158L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        String logTag = getAdPosition(FullScreenVideoAdLoader.this);
                        String logMessage = StringCipher.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.infoLog(logTag, logMessage);
                        // getSkipCallback and getSkipListener both read adListener, so the skip is
                        // forwarded only when a listener exists.
                        if (getSkipCallback(FullScreenVideoAdLoader.this) != null) {
                            getSkipListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708420016158L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // The listener is attached here, and again in showAd. adListener hears of the load
                // only after the ad, its download listener and its interaction listener are all in
                // place.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // getLoadListener and getLoadedListener both read adListener, so a loader built
                // without a callback still stores the ad and only skips the notice.
                if (getLoadListener(FullScreenVideoAdLoader.this) != null) {
                    getLoadedListener(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016182L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only logs. The ad was already stored in onFullScreenVideoAdLoad, and nothing
                // here changes fullScreenAd or readiness.
                long startTime = System.currentTimeMillis();
                String logTag = getCachedLogTag(FullScreenVideoAdLoader.this);
                String logMessage = this.toString() + StringCipher.decode(new byte[]{},
                        new byte[]{});
                LogUtil.infoLog(logTag, logMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016182L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // This overload is given the cached ad but ignores it, and only runs the timing
                // check.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016182L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Shows the ad stored by the load callback in the given activity.
        long startTime = System.currentTimeMillis();

        // Showing needs both a loaded ad and an activity. If either is missing, the call returns
        // without showing anything or notifying any listener.
        if (fullScreenAd != null && activity != null) {
            // Re-attaches the stored interaction listener so that events from this show reach
            // adListener's show, click, close, completion and skip paths.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Returns a JSONObject taken from inside the SDK ad object by reflection, for the base
        // loader to use as extra info.
        long startTime = System.currentTimeMillis();
        // Reads a field, named by a decoded string, from fullScreenAd.
        Object wrapped = ReflectUtils.reflect(fullScreenAd).field(StringCipher.decode(new byte[]{},
                new byte[]{})).get();

        // Reads a second field, also named by a decoded string, from the object just obtained.
        Object nested = ReflectUtils.reflect(wrapped).field(StringCipher.decode(new byte[]{},
                new byte[]{})).get();

        // Invokes a no-argument method named by a decoded string on the nested object and casts
        // its result to JSONObject. Any reflection or cast failure goes to the caller, as the
        // throws Throwable clause allows.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(nested).method(StringCipher.decode(new byte[]{},
                new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not fullScreenAd has been loaded. showAd makes its own null
        // check before it shows anything.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016184L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
