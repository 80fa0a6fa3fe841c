/*
 * Manages ad components for a caller that passes JSON parameters and gets results back as JSON
 * strings through a JsCallback. loadAd creates or reuses one component per page id read from the
 * parameters, attaches a listener that turns each ad lifecycle event into a numeric status, and
 * starts it; displayAd, closeAd, resumeAd and runAfterAd then act on the cached component with the
 * same id. Three maps share the page id as key: cached components, whether each has loaded, and
 * fallback tasks queued by runAfterAd. A static running flag and timestamp are shared by every
 * instance, set when an ad is displayed and cleared when it is shown. After destroy, launchAd and
 * queueTask do nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdController {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One component per page id; entries are never removed here, so a later loadAd with the same
     * id reuses the cached component.
     */
    private HashMap<String, AdComponent> adMap = new HashMap<>();
    private Activity activity;
    /**
     * Set only by destroy and never reset; checked by launchAd and queueTask.
     */
    private boolean finished;
    //保存 各个广告的加载状态
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Tasks queued by queueTask, keyed by page id; a second task for the same id replaces the
     * first. A task runs only when onError reports the fallback error code, and is dropped when
     * onDisplayed fires.
     */
    private HashMap<String, Runnable> pendingTasks = new HashMap<>();
    /**
     * Static, so shared by all controllers: set true by onDisplayed, cleared by onShown or by a
     * non-fallback error.
     */
    private static boolean running = false;

    /**
     * Set to the current time in milliseconds when onShown clears the running flag.
     */
    private static long lastTimestamp = 0L;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    // Opens the ad on the top activity; type 1 goes through the ad provider.
    private void launchAd(int type, JSONObject params, AdComponent adComponent) {
        if (finished) {
            return;
        }
        // Prefers the topmost activity, falling back to the one given to the constructor when
        // there is none.
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            top = activity;
        }
        // Type 1 hands the full JSON parameters to the provider's showAd; any other type lets the
        // component open itself.
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(top, params, adComponent);
        } else {
            adComponent.open(top);
        }
    }

    // Keeps the task to run if the ad cannot be shown, then attaches the ad.
    private void queueTask(String pageId, Runnable callbackTag, AdComponent adComponent) {
        if (finished) {
            return;
        }
        // Stored before attaching, so the listener can already find the task if attaching leads to
        // onError or onDisplayed.
        pendingTasks.put(pageId, callbackTag);
        adComponent.attach(activity);
    }


    public void destroy() {
        // One-way: nothing in this class sets the flag back to false.
        finished = true;
    }

    /**
     * Returns null for null parameters; otherwise returns the new or cached component for the page
     * id, started, except on the sized path, which returns before start is called.
     */
    public AdComponent loadAd(JSONObject adParams, final JsCallback callback) throws JSONException {
        if (adParams == null) {
            return null;
        }
        if (adMap == null) {
            return null;
        }
        final String pageId = adParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // One JSONObject is captured by every listener callback of this component, so each event
        // changes and re-sends the same object instead of a fresh one.
        final JSONObject message = new JSONObject();
        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);

        AdComponent adComponent = adMap.get(pageId);

        // Reset on every load, including reuse, so resumeAd waits until onLoaded fires again.
        loadedFlags.put(pageId, false);
        if (adComponent == null) {
            AdParams params = new AdParams();
            params.setActivity(activity);
            params.setKey(pageId);
            // Status values sent to the callback: 1 loaded, 2 warning, 3 load failed, 4 displayed,
            // 5 error with label, 6 shown, 7 resumed, 8 paused, 9 cancelled, 10 rewarded.
            AdListener adListener = new AdListener() {
                @Override
                public void onLoaded() {
                    // Marks the page as loaded so resumeAd may now launch it.
                    loadedFlags.put(pageId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisplayed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // the ad is on screen, so the queued fallback task is dropped
                    if (pendingTasks.get(pageId) != null) {
                        pendingTasks.remove(pageId);
                    }
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks an ad as running; onShown later clears this and records the time.
                    setRunning(true);
                    // The three reports are sent only when the app channel, as a string, starts
                    // with the given prefix; each looks up the cached component for the page id.
                    if (String.valueOf(ComponentManager.Companion.getInstance().getAppProvider().getChannel()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion companion = SensorsMustangAD.Companion;
                        companion.getInstance().reportShow(adMap.get(pageId));
                        companion.getInstance().reportExposure(adMap.get(pageId));
                        companion.getInstance().reportSceneShow(adMap.get(pageId), pageId);
                    }
                }

                @Override
                public void onLoadFailed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CodeLabel errorCode) {
                    super.onError(errorCode);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The fallback error code runs and removes the queued task without notifying
                    // the caller or clearing running; any other code sends status 5 with the error
                    // label and clears running.
                    if (errorCode.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getFallbackErrorCode()) {
                        Runnable runnable = pendingTasks.get(pageId);
                        if (runnable != null) {
                            runnable.run();
                            pendingTasks.remove(pageId);
                        }
                    } else {
                        try {
                            message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode.getLabel());
                            callback.invoke(message.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        running = false;
                    }


                }

                @Override
                public void onCancelled() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWarning(String text) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only acts after onDisplayed set running, so a shown event with no display
                    // before it leaves the timestamp unchanged.
                    if (isRunning()) {
                        setRunning(false);
                        setLastTimestamp(System.currentTimeMillis());
                    }

                }


                @Override
                public void onPaused() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResumed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewarded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.invoke(message.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Type defaults to -1 when absent; only type 1 with both width and height present
            // takes the sized path, all else falls through to loadAd.
            int type = adParams.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (type == 1) {
                double width = adParams.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = adParams.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // -1 marks a missing value. Width and height are fractions of the screen: 0.5 on a
                // 1080-pixel-wide screen gives a right edge of 540, with the cast truncating any
                // fraction.
                if (width != -1 && height != -1) {
                    FrameLayout container = new FrameLayout(activity);

                    container.setLeft(0);
                    container.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * height));

                    params.setContainer(container);
                    adComponent = ComponentManager.Companion.getInstance().getAdProvider().loadSizedAd(activity, adParams, adListener);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    adMap.put(pageId, adComponent);
                    // Cached and returned before start is called, unlike the plain path below.
                    return adComponent;
                }
            }
            adComponent = ComponentManager.Companion.getInstance().getAdProvider().loadAd(params, adListener);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adMap.put(pageId, adComponent);
        }
        // Runs both for a component just created by loadAd and for one reused from the cache.
        adComponent.start();
        return adComponent;
    }

    /**
     * Returns true only when the page id is non-empty and a cached component exists, after calling
     * show on it.
     */
    public boolean displayAd(JSONObject adParams) {
        if (adParams == null) {
            return false;
        }
        String pageId = adParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }
        AdComponent adComponent = adMap.get(pageId);
        if (adComponent != null) {
            adComponent.show();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless a component for the page id is cached; the task is queued and the
     * component attached through BackgroundExecutor.
     */
    public void runAfterAd(JSONObject adParams, Runnable runnable) {
        if (adParams == null) {
            return;
        }
        if (adMap == null) {
            return;
        }
        final String pageId = adParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdComponent adComponent = adMap.get(pageId);
        if (adComponent != null) {
            BackgroundExecutor.execute(() -> queueTask(pageId, runnable, adComponent), false);
        }
    }

    /**
     * Returns true only when a cached component exists for a non-empty page id; the component
     * stays cached after close.
     */
    public boolean closeAd(JSONObject adParams) {
        if (adParams == null) {
            return false;
        }
        String pageId = adParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }
        AdComponent adComponent = adMap.get(pageId);
        if (adComponent != null) {
            adComponent.close();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * adParams is not checked for null here. Type defaults to 0 when absent, so only an explicit 1
     * goes through the provider.
     */
    public void resumeAd(JSONObject adParams) throws JSONException {
        if (adMap == null) {
            return;
        }
        final String pageId = adParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int type = adParams.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdComponent adComponent = adMap.get(pageId);
        // Boolean.TRUE.equals treats a missing flag (null) as not loaded, so only pages whose
        // onLoaded has fired are launched.
        if (adComponent != null && Boolean.TRUE.equals(loadedFlags.get(pageId))) {
            BackgroundExecutor.execute(() -> launchAd(type, adParams, adComponent), false);
        }
    }


    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns the value just stored, so the call can be used inline.
     */
    public static boolean setRunning(boolean running) {
        AdController.running = running;
        return running;
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    public static long setLastTimestamp(long lastTimestamp) {
        AdController.lastTimestamp = lastTimestamp;
        return lastTimestamp;
    }
}
