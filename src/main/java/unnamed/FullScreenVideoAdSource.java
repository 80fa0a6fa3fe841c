/*
 * Loads and shows a single full-screen video ad through the TTAdSdk, acting as one bidding source
 * under BaseBiddingAdLoader. onFinish builds an AdSlot with buildAdSlot and starts an asynchronous
 * load. On success, the ad is stored in fullScreenVideoAd and an interactionListener is built that
 * forwards show, click, close, completion and skip events to the shared adCallback. On failure,
 * handleLoadError runs and then reportLoadFailure. showAd does nothing until a load has succeeded,
 * and the many static accessors let the anonymous listeners reach inherited fields and methods
 * through a single source argument.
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
 * Bidding source whose load result lives in two fields, both set only inside the load-success
 * callback of onFinish.
 */
public class FullScreenVideoAdSource extends BaseBiddingAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs; showAd checks it, while getExtraInfo reads it
     * without a check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Replaced on every successful load; attached once at load time and again on each showAd call,
     * so a later show uses whatever listener the most recent load built.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class; codeId becomes the slot id that buildAdSlot sets on
     * each AdSlot.
     */
    public FullScreenVideoAdSource(Context context, AbstractAdLoader adLoaderManager, PositionConfigBean.PositionConfigItem bean, AdCallback mAdCallback, ViewStateHolder sourceData, String codeId) {
        super(context, adLoaderManager, bean, mAdCallback, sourceData, codeId);
    }

    /**
     * Returns the inherited application field; getAppContext reads the same field, and the load
     * callbacks use this one for event tracking.
     */
    public static Application getApplication(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        // The print branch runs only when the elapsed time exceeds the fixed threshold; the
        // returned value never depends on it, and every accessor below repeats this pattern.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return application;
    }

    /**
     * Returns the inherited adInfo; onAdShow uses this accessor for its null check and
     * getAdInfoTag, which reads the same field, to fetch the label.
     */
    public static ViewStateHolder getAdInfo(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        ViewStateHolder adInfo = source.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adInfo;
    }

    /**
     * One of many accessors that all return the same adCallback field; each call reads the field
     * afresh, so a null check through one and a call through another see the same object only
     * while nothing reassigns it in between.
     */
    public static AdCallback getAdListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Forwards the message to the inherited reportLoadFailure; onError calls it last, with the
     * error code and SDK message joined into one string.
     */
    public static void setAdUnitId(FullScreenVideoAdSource source, String message) {
        long start = System.currentTimeMillis();
        source.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns logTag, which onAdShow uses as its log tag.
     */
    public static String getAdUnitId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns adCallback; onAdVideoBarClick calls onAdClicked on this result after checking
     * getClickListenerRef for null.
     */
    public static AdCallback getAdClickListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns adCallback; the load-success path calls onAdLoaded on this result.
     */
    public static AdCallback getLoadListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns logTag, the tag used when logging a successful load.
     */
    public static String getLoadTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns application, the same field as getApplication; onVideoComplete passes it to
     * AppLogger before flushing.
     */
    public static Application getAppContext(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return application;
    }

    /**
     * Returns adCallback and serves as the null check before getLoadListener is used.
     */
    public static AdCallback getLoadCallbackRef(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    public static AdCallback getVideoCallback(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns adCallback; onAdClose calls onVideoClosed on it before getCloseCallback's
     * onAdClosed.
     */
    public static AdCallback getCloseListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    public static String getSkipTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns adCallback; onAdShow calls onAdShowed on it once getAdListener has passed the null
     * check.
     */
    public static AdCallback getShowListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    public static AdCallback getSkipListenerRef(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns adInfo, the same field as getAdInfo; onAdShow reads its label for the tracked event.
     */
    public static ViewStateHolder getAdInfoTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        ViewStateHolder adInfo = source.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adInfo;
    }

    public static String getCompleteTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns codeId, which the load-success log line appends.
     */
    public static String getCodeId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return codeId;
    }

    /**
     * Returns codeId rather than a tag; onAdShow appends it to the show log line.
     */
    public static String getShowTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return codeId;
    }

    /**
     * Returns codeId, which onError appends before the numeric error code.
     */
    public static String getErrorTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String codeId = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return codeId;
    }

    /**
     * Calls the inherited handleLoadError; onError runs it before setAdUnitId, so whatever
     * handleLoadError resets is already reset when the failure is reported.
     */
    public static void releaseAd(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        source.handleLoadError();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getCloseTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static AdCallback getSkipListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    public static AdCallback getCloseCallback(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    public static AdCallback getClickListenerRef(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns logTag for the no-argument cached callback's log line.
     */
    public static String getCachedTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static AdCallback getCloseListenerRef(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns logExtra, which is appended to the show log line.
     */
    public static String getShowExtra(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logExtra = source.logExtra;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logExtra;
    }

    /**
     * Returns logExtra for the error log line.
     */
    public static String getErrorExtra(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logExtra = source.logExtra;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logExtra;
    }

    public static AdCallback getVideoCallbackRef(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = source.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }

    /**
     * Returns logTag, used as the tag of the error log in onError.
     */
    public static String getErrorTagBase(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logTag = source.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns logExtra for the load-success log line.
     */
    public static String getLoadExtra(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String logExtra = source.logExtra;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logExtra;
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // The slot carries codeId and, when it is non-empty, adMarkup as the bid payload.
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                LogUtil.errorLog(FullScreenVideoAdSource.getErrorTagBase(FullScreenVideoAdSource.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getErrorExtra(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getErrorTag(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdSource.releaseAd(FullScreenVideoAdSource.this);
                FullScreenVideoAdSource.setAdUnitId(FullScreenVideoAdSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016159L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long callbackStart = System.currentTimeMillis();
                LogUtil.infoLog(FullScreenVideoAdSource.getCachedTag(FullScreenVideoAdSource.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016159L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd loadedAd) {
                long callbackStart = System.currentTimeMillis();
                LogUtil.infoLog(FullScreenVideoAdSource.getLoadTag(FullScreenVideoAdSource.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getLoadExtra(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getCodeId(FullScreenVideoAdSource.this));
                FullScreenVideoAdSource.this.fullScreenVideoAd = loadedAd;
                // Passes the SDK's media extra info to the inherited applyExtras before any
                // callback fires.
                FullScreenVideoAdSource.this.applyExtras(loadedAd.getMediaExtraInfo());
                // A new AppDownloadListener is attached here, and showAd attaches another before
                // each show.
                FullScreenVideoAdSource.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                FullScreenVideoAdSource.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long eventStart = System.currentTimeMillis();
                        LogUtil.infoLog(FullScreenVideoAdSource.getAdUnitId(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getShowExtra(FullScreenVideoAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdSource.getShowTag(FullScreenVideoAdSource.this));
                        if (FullScreenVideoAdSource.getAdListener(FullScreenVideoAdSource.this) != null) {
                            FullScreenVideoAdSource.getShowListener(FullScreenVideoAdSource.this).onAdShowed();
                        }
                        // When adInfo is null, an empty string is tracked in place of the label,
                        // so the event is still recorded.
                        AppLogger.getInstance(FullScreenVideoAdSource.getApplication(FullScreenVideoAdSource.this)).trackEvent(FullScreenVideoAdSource.getAdInfo(FullScreenVideoAdSource.this) != null ? FullScreenVideoAdSource.getAdInfoTag(FullScreenVideoAdSource.this).getLabel() : "");
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1708420016187L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long eventStart = System.currentTimeMillis();
                        LogUtil.infoLog(FullScreenVideoAdSource.getClickTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdSource.getClickListenerRef(FullScreenVideoAdSource.this) != null) {
                            FullScreenVideoAdSource.getAdClickListener(FullScreenVideoAdSource.this).onAdClicked();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1708420016187L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long eventStart = System.currentTimeMillis();
                        LogUtil.infoLog(FullScreenVideoAdSource.getCloseTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdSource.getCloseListenerRef(FullScreenVideoAdSource.this) != null) {
                            FullScreenVideoAdSource.getCloseListener(FullScreenVideoAdSource.this).onVideoClosed();
                            FullScreenVideoAdSource.getCloseCallback(FullScreenVideoAdSource.this).onAdClosed();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1708420016187L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long eventStart = System.currentTimeMillis();
                        LogUtil.infoLog(FullScreenVideoAdSource.getCompleteTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdSource.getVideoCallback(FullScreenVideoAdSource.this) != null) {
                            FullScreenVideoAdSource.getVideoCallbackRef(FullScreenVideoAdSource.this).onVideoFinish();
                        }
                        AppLogger.getInstance(FullScreenVideoAdSource.getAppContext(FullScreenVideoAdSource.this)).flush();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1708420016187L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long eventStart = System.currentTimeMillis();
                        LogUtil.infoLog(FullScreenVideoAdSource.getSkipTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdSource.getSkipListenerRef(FullScreenVideoAdSource.this) != null) {
                            FullScreenVideoAdSource.getSkipListener(FullScreenVideoAdSource.this).onSkippedVideo();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1708420016187L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                };
                // Attaches the listener that was just built, so events from this ad reach the
                // callbacks even if showAd is never called.
                FullScreenVideoAdSource.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdSource.this.interactionListener);
                // With no callback set, the load finishes silently but the ad is still stored and
                // can be shown.
                if (FullScreenVideoAdSource.getLoadCallbackRef(FullScreenVideoAdSource.this) != null) {
                    FullScreenVideoAdSource.getLoadListener(FullScreenVideoAdSource.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016159L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd cachedAd) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016159L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    @Override
    public String getBidRequestId() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    /**
     * Shared by onFinish and getBidRequestId, and each call returns a new AdSlot. The fixed
     * settings are codeId, an express view size of 500 by 500, deep link support and orientation
     * 1. The bid payload is added only when present, and configureBuilder runs last before build.
     */
    public final AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and a zero-length string, so in either case the
        // slot is built without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings, so any value configureBuilder sets on the builder
        // replaces the one set above.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSlot;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject info = ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }
}
