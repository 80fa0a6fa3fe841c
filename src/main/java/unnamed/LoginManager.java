/*
 * Keeps one shared manager that asks a remote endpoint whether to show LogoutTipActivity and
 * stores the reply through PrefsStore2. checkAndLogout first runs SessionGuard's check, and only a
 * failed check leads to checkStatus. checkStatus answers true at once from a stored boolean, or
 * otherwise fetches JSON that handleConfig saves and reports. Each method also times itself and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LoginManager {

    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile LoginManager instance;

    private final RemoteApi apiClient;

    /**
     * Only the application context is kept, so the static singleton holds no Activity.
     */
    private LoginManager(Context context) {
        this.apiClient = new RemoteApi(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls get the existing instance.
     */
    public static LoginManager getInstance(Context context) {
        long begin = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Both booleans default to false. The long is read only when the first is true and is stored
     * as 0 otherwise. The settings are saved before the callback runs.
     */
    private void handleConfig(Callback2 cb, JSONObject body) {
        long begin = System.currentTimeMillis();
        boolean flag = body.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean onoff = body.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long ts = flag ? body.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        saveSettings(flag, onoff, ts);
        cb.onResult(flag);
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkAndLogout(Activity activity) {
        long begin = System.currentTimeMillis();
        // Success ends the flow and abort only times itself. A failed check asks checkStatus and
        // starts LogoutTipActivity with this activity when the answer is true.
        SessionGuard.getInstance().check(new ActionCallback2() {
            @Override
            public void onAborted() {
                long begin = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if ((end - begin) > 1708420016304L) {
                    System.out.println(
                            (end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinished(boolean success) {
                long begin = System.currentTimeMillis();
                if (success) {
                    long end = System.currentTimeMillis();
                    if ((end - begin) > 1708420016304L) {
                        System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The lambda captures the activity, which may be used after a network round trip.
                checkStatus(flag -> {
                    long begin1 = System.currentTimeMillis();
                    if (flag) {
                        LogoutTipActivity.start(activity);
                    }
                    long end1 = System.currentTimeMillis();
                    if ((end1 - begin1) > 1708420016304L) {
                        System.out.println((end1 - begin1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long end = System.currentTimeMillis();
                if ((end - begin) > 1708420016304L) {
                    System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new PrefsStore2 is opened on each call, and the three values are written under separate
     * keys.
     */
    public void saveSettings(boolean flag, boolean onoff, long serverTime) {
        long begin = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), onoff);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime);
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void fetchJson(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener err) {
        long begin = System.currentTimeMillis();
        apiClient.postJson(success, err);
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result defaults to false when the value was never written.
     */
    public boolean isFlagEnabled() {
        long begin = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * When the stored boolean is true, cb gets true synchronously and no request is made;
     * otherwise the answer comes later through handleConfig, and no error listener is passed.
     */
    public void checkStatus(Callback2 cb) {
        long begin = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean off = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (off) {
            cb.onResult(true);
        } else {
            apiClient.getJson(body -> handleConfig(cb, body), null);
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1708420016305L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Callback2 {
        void onResult(boolean b);
    }
}
