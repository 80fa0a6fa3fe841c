/*
 * Wraps the Kuaishou ad SDK's interstitial ad in the KsBiddingAd contract. onFinish starts a load,
 * and a listener handles each outcome: an error, an empty result or a loaded ad. On success the
 * first ad is stored, its media extras are applied and an interaction listener is attached that
 * logs each event and forwards click, show, dismiss and skip to the shared AdCallback. showAd
 * later plays the stored ad with a sound setting taken from soundMode. getExtraInfo reads the ad's
 * template through reflection. A set of static helpers reads and writes the adapter's fields for
 * the anonymous listener classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded SDK ad. Each successful load overwrites the ad and its listener, so
 * showing always uses the most recent result.
 */
public class KsInterstitialAdapter extends KsBiddingAd {
    /**
     * Stays null until a load returns a non-empty list. showAd returns early while it is null, but
     * getExtraInfo dereferences it without a check, so getExtraInfo must only run after a
     * successful load.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built inside the load callback and kept here so that showAd can attach it to the ad again
     * just before playback.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * Takes no state of its own; every argument goes to the base class, which owns codeId,
     * callback and the other inherited fields used below.
     */
    public KsInterstitialAdapter(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionItem, AdCallback callback, ViewStateHolder viewStateHolder, String codeId) {
        super(context, loader, positionItem, callback, viewStateHolder, codeId);
    }
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This adapter always reports the INTERACTION source type, whichever ad was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return type;
    }
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // No condition is checked here, so the adapter is always enabled.
        return true;
    }
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The request is handed to the inherited runWhenSdkReady instead of being called directly.
        // Loading therefore waits for whatever readiness the base class tracks, and onFinish
        // itself returns without blocking.
        runWhenSdkReady(() -> requestInterstitialAd());
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    private void requestInterstitialAd() {
        long startTime = System.currentTimeMillis();
        // The request scene comes from the inherited buildScene. The anonymous listener receives
        // the SDK's error, load and request-count callbacks, and it uses the static helpers below
        // to reach this adapter's fields.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The error log line combines the code id, the numeric error code and the SDK
                // message.
                LogUtil.errorLog(getCodeIdForLoadError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // finishLoad runs before the failure is reported, so the base class records the
                // end of loading before it receives any failure notice.
                finishLoadSetup(KsInterstitialAdapter.this);
                // The failure reason is the error code and message joined into one string. For
                // example, code 40003 with the message "no fill" gives a text that starts with
                // "40003" and ends with "no fill".
                reportLoadErrorMessage(KsInterstitialAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getCodeIdForLoad(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                // A null list and an empty list are treated alike: the load is finished and
                // reported as a failure, with nothing stored and no listener built.
                if (adList == null || adList.size() == 0) {
                    finishEmptyLoad(KsInterstitialAdapter.this);
                    reportEmptyLoad(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                setInterstitialAd(KsInterstitialAdapter.this, adList.get(0));
                // The stored ad's media extra info is passed to the inherited applyExtras as soon
                // as the ad is stored, before any callback is told that the load succeeded.
                applyExtras(getInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
                // A fresh listener is created for every successful load and saved in the field,
                // replacing any listener from an earlier load.
                setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCodeIdForAdClick(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The callback is checked for null before it is used, so a click with no
                        // registered callback is only logged.
                        if (getClickCallbackCheck(KsInterstitialAdapter.this) != null) {
                            getClickCallback(KsInterstitialAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        // The SDK's close event is only logged. The app's onAdClosed is driven by
                        // onPageDismiss instead.
                        LogUtil.infoLog(getCodeIdForAdClose(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCodeIdForAdShow(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same null guard as for clicks: a show event with no callback is only
                        // logged.
                        if (getShowListenerCheck(KsInterstitialAdapter.this) != null) {
                            getShowListener(KsInterstitialAdapter.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCodeIdForPageDismiss(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Page dismissal is the one event mapped to the app's onAdClosed.
                        if (getCloseCallbackCheck(KsInterstitialAdapter.this) != null) {
                            getCloseCallback(KsInterstitialAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCodeIdForSkip(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The SDK's skip event reaches the app as onSkippedVideo.
                        if (getSkipCallbackCheck(KsInterstitialAdapter.this) != null) {
                            getSkipCallback(KsInterstitialAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        // Video end, error and start are only logged; none of them reaches the
                        // AdCallback.
                        LogUtil.infoLog(getCodeIdForVideoEnd(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long startTime = System.currentTimeMillis();
                        // The play error log carries both the error code and the extra value that
                        // the SDK passes in.
                        LogUtil.infoLog(getCodeIdForVideoError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoLog(getCodeIdForVideoStart(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                });
                // The listener is attached as soon as the ad is loaded, so events are delivered
                // even if the ad is shown without going through showAd.
                getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
                // getLoadCallback and getLoadedCallback both return the same callback field, so
                // the null check guards the call that follows.
                if (getLoadCallback(KsInterstitialAdapter.this) != null) {
                    getLoadedCallback(KsInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                // The number of ads the SDK reports for the request is only logged and changes no
                // state.
                LogUtil.infoLog(getCodeIdForRequestResult(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing before a successful load, or with a null activity, returns quietly with no
        // callback fired.
        if (interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Starts from a default play config; only the sound flag may change below.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // The stored listener is attached again before each show, which keeps the callbacks
        // working even if it was detached after loading.
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK's sound setting, 1 mutes the video
        if (soundMode != 0) {
            // For soundMode 1, isMute is true and sound is disabled. For soundMode 2, or any other
            // nonzero value, isMute is false and sound is enabled. For 0 this block is skipped and
            // the config's default stays in place.
            boolean isMute = soundMode == 1;
            videoPlayConfig.setVideoSoundEnable(!isMute);
        }
        // Playback uses the activity passed in, so the caller must supply a live activity.
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad template is private inside the SDK's ad object, so it is read through reflection
        Class adInterstitialAdClass = interstitialAd.getClass();
        // If no field with this name exists, getDeclaredField throws NoSuchFieldException, and the
        // method's throws Throwable passes it to the caller. It only searches fields declared on
        // the runtime class itself, not its superclasses.
        Field condensedAdInfoField = adInterstitialAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        condensedAdInfoField.setAccessible(true);
        Object condensedAdInfo = condensedAdInfoField.get(interstitialAd);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate; a null value passes through the cast.
        AdTemplate condensedAdInfoTemp = (AdTemplate) condensedAdInfo;
        // Returns the first AdInfo in the template's list. It returns null when the template is
        // null or the list is empty.
        AdInfo adInfo = condensedAdInfoTemp != null && condensedAdInfoTemp.adInfoList.size() > 0 ? condensedAdInfoTemp.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adInfo;
    }

    /**
     * Used on the empty-list path. It only ends loading; the failure is reported separately by
     * reportEmptyLoad.
     */
    public static void finishEmptyLoad(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        loadCallback.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The codeId helpers all read the same inherited field. Only their names differ, one for each
     * logged event, so all log lines for one adapter share one code id.
     */
    public static String getCodeIdForRequestResult(KsInterstitialAdapter close) {
        long startTime = System.currentTimeMillis();
        String codeId = close.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Returns the shared callback. The other callback getters below read this same field, so the
     * separate check and use calls in the listeners always see the same object.
     */
    public static AdCallback getLoadCallback(KsInterstitialAdapter loadedCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadedCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static String getCodeIdForAdShow(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        String codeId = loadCallback.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    public static String getCodeIdForVideoEnd(KsInterstitialAdapter error) {
        long startTime = System.currentTimeMillis();
        String codeId = error.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    public static String getCodeIdForSkip(KsInterstitialAdapter show) {
        long startTime = System.currentTimeMillis();
        String codeId = show.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Read when the listener is attached after loading; it returns null if no load has succeeded
     * yet.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter interstitialAd) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener listener = interstitialAd.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    public static String getCodeIdForAdClose(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        String codeId = loadCallback.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * This getter and getCloseCallback both read the same callback field: one is used for the null
     * check and one for the call.
     */
    public static AdCallback getCloseCallbackCheck(KsInterstitialAdapter close) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = close.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static AdCallback getCloseCallback(KsInterstitialAdapter close) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = close.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static AdCallback getShowListenerCheck(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static AdCallback getShowListener(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static AdCallback getClickCallbackCheck(KsInterstitialAdapter click) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = click.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static String getCodeIdForVideoStart(KsInterstitialAdapter loadedCallback) {
        long startTime = System.currentTimeMillis();
        String codeId = loadedCallback.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Used on the error path. Like finishEmptyLoad, it only calls finishLoad, and reporting is
     * done separately.
     */
    public static void finishLoadSetup(KsInterstitialAdapter error) {
        long startTime = System.currentTimeMillis();
        error.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Assigns the listener field and returns the value just assigned. The load callback ignores
     * the return value and reads the field back through getInteractionListener.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter ksInteractionListener, KsInterstitialAd.AdInteractionListener ksInteractionListener1) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener listener = ksInteractionListener.interactionListener = ksInteractionListener1;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Passes the given reason straight to the inherited notifyLoadFailed. It does the same as
     * reportLoadErrorMessage; only the call site differs.
     */
    public static void reportEmptyLoad(KsInterstitialAdapter ksInteractionListener, String key) {
        long startTime = System.currentTimeMillis();
        ksInteractionListener.notifyLoadFailed(key);
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static String getCodeIdForLoadError(KsInterstitialAdapter ksInteractionListener) {
        long startTime = System.currentTimeMillis();
        String codeId = ksInteractionListener.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    public static String getCodeIdForLoad(KsInterstitialAdapter interstitialAd) {
        long startTime = System.currentTimeMillis();
        String codeId = interstitialAd.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Used on the SDK error path with the joined code and message text as the reason.
     */
    public static void reportLoadErrorMessage(KsInterstitialAdapter ksInteractionListener, String key) {
        long startTime = System.currentTimeMillis();
        ksInteractionListener.notifyLoadFailed(key);
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static AdCallback getClickCallback(KsInterstitialAdapter click) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = click.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static AdCallback getSkipCallback(KsInterstitialAdapter loadedCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadedCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    /**
     * Stores the first loaded ad in the instance field that showAd and getExtraInfo read later,
     * and returns that same ad.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter ksInteractionListener, KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ad = ksInteractionListener.interstitialAd = ksInterstitialAd;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad;
    }

    /**
     * Returns the stored ad, or null before any successful load. The load callback calls it only
     * after setInterstitialAd, so there it is never null.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter ksInteractionListener) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ad = ksInteractionListener.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ad;
    }

    public static String getCodeIdForPageDismiss(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        String codeId = loadCallback.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    public static String getCodeIdForAdClick(KsInterstitialAdapter close) {
        long startTime = System.currentTimeMillis();
        String codeId = close.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Used as the null check before a skip is forwarded. It returns the same field that
     * getSkipCallback returns.
     */
    public static AdCallback getSkipCallbackCheck(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }

    public static String getCodeIdForVideoError(KsInterstitialAdapter show) {
        long startTime = System.currentTimeMillis();
        String codeId = show.codeId;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return codeId;
    }

    /**
     * Used for the loaded notification after the null check done through getLoadCallback; both
     * read the one callback field.
     */
    public static AdCallback getLoadedCallback(KsInterstitialAdapter loadCallback) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = loadCallback.callback;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1708420017037L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return callback;
    }
}
