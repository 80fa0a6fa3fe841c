/*
 * Runs the app's privacy-policy consent flow. It decides whether the policy dialog must appear,
 * shows it through SessionGuard, and keeps a logged-out flag and a config URL in a PrefsStore2.
 * The lazily created singleton reads that flag and URL from storage once, in its constructor.
 * fetchConfig later replaces the URL from a JSON response, and getDeviceId reads or creates an id
 * in the same store. checkPrivacy is the entry point: it branches on SessionGuard's notice state,
 * the logged-out flag, the app config's direct-show option and StartupManager's cached value, then
 * either shows PrivacyPolicyDialog or completes the listener. Revocation runs from
 * showRevokeDialog to performLogout, which resets stored values, closes all activities and ends
 * the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Only the instance field is volatile. privacyAgreed, loggedOut, configUrl and cachedDeviceId are
 * read and written with no synchronization, from the calling thread and from whatever thread runs
 * the dialog and network callbacks.
 */
public class PrivacyManager {

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * object to threads that skip the synchronized block.
     */
    private static volatile PrivacyManager instance;
    private StartupManager consentManager;
    /**
     * Not persisted, so it starts false in every process. Within this class the only call to
     * setPrivacyAgreed passes false.
     */
    private boolean privacyAgreed = false;
    /**
     * Loaded from storage in the constructor and set to true by setLoggedOut. When true,
     * canProceed returns false and checkPrivacy completes the listener without showing anything.
     */
    private boolean loggedOut = false;
    private String cachedDeviceId;
    private PrefsStore2 storage;
    /**
     * Used as the request URL by fetchConfig. It starts from storage and is replaced by each
     * successful handleConfig.
     */
    private String configUrl;

    /**
     * Reads storage immediately, so AppBootstrap.getApplication must already return the
     * Application before the first getInstance call.
     */
    private PrivacyManager() {
        this.consentManager = StartupManager.getInstance();
        Application app = AppBootstrap.getApplication();
        storage = new PrefsStore2(app, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loggedOut = storage.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        // Double-checked locking: the fast path reads the volatile field once into localRef, and
        // the second check inside the lock stops two threads from both constructing.
        long _ts = System.currentTimeMillis();
        PrivacyManager localRef = instance;
        if (localRef == null) {
            try {
                synchronized (PrivacyManager.class) {
                    localRef = instance;
                    if (localRef == null) {
                        localRef = new PrivacyManager();
                        instance = localRef;
                    }
                }
            } catch (Throwable e) {
                // A constructor failure is rethrown after this elapsed-time check and instance
                // stays null, so the next getInstance call tries construction again.
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1708420016553L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        // The elapsed milliseconds are printed with a decoded suffix only when they exceed the
        // constant, and this never changes what the method returns. The same pattern closes every
        // method here.
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return localRef;
    }

    /**
     * Always returns 0, whatever the consent or logout state.
     */
    public int getStatus() {
        long _ts = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void fetchConfig(final Activity activity) {
        long _ts = System.currentTimeMillis();
        // Item 1 is marked done before the request is sent, so it counts even if the request later
        // fails.
        StandardChecklist.markItemDone(1);
        // The request is asynchronous and this method returns at once. A successful JSON response
        // goes to handleConfig with the captured activity, and the error callback only runs the
        // elapsed-time check.
        ApiClient.obtain().fetchJson(configUrl, response -> handleConfig(activity, response), error -> {
            long _ts1 = System.currentTimeMillis();
            long _elapsed1 = System.currentTimeMillis() - _ts1;
            if (_elapsed1 > 1708420016553L) {
                System.out.println(_elapsed1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optBoolean defaults to false and optString returns an empty string for a missing key. A
     * response without the URL key therefore sets configUrl to "" and stores it.
     */
    private void handleConfig(Activity activity, JSONObject config) {
        long _ts = System.currentTimeMillis();
        boolean needNotify = config.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        String newUrl = config.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String msg = config.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The in-memory URL is updated before the change dialog is shown and before it is
        // persisted, so a fetchConfig made during the dialog already uses the new URL.
        configUrl = newUrl;
        if (needNotify) {
            PrivacyPolicyVChangeDialog.show(activity, msg);
        }
        storage.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), newUrl);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logged-out always wins. Next, if the policy is required, the answer is the consent state's
     * readiness; otherwise it is true. Example: loggedOut false, needsPrivacyPolicy true, state
     * not ready gives false. The same case with needsPrivacyPolicy false gives true.
     */
    public boolean canProceed(AdState state) {
        long _ts = System.currentTimeMillis();
        if (loggedOut) {
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (needsPrivacyPolicy()) {
            boolean _retval = state.isReady();
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _retval;
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getDeviceId() {
        long _ts = System.currentTimeMillis();
        // Storage is read on every call, overwriting cachedDeviceId, so the field never serves as
        // a cache on its own.
        cachedDeviceId = storage.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // TextUtils.isEmpty covers both a null and an empty stored value. Only then is a new id
        // generated and written back, so later calls return that same stored id.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = DeviceIdGenerator.generate();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
        }
        String _retval = cachedDeviceId;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retval;
    }

    public boolean isPrivacyAgreed() {
        long _ts = System.currentTimeMillis();
        boolean _retval = privacyAgreed;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retval;
    }

    /**
     * privacyAgreed is assigned first, so a callback fired by the tracker calls below already sees
     * the new value.
     */
    public void setPrivacyAgreed(boolean agreed, final boolean restart) {
        long _ts = System.currentTimeMillis();
        boolean wasAgreed = privacyAgreed;
        privacyAgreed = agreed;
        // Only reacts when a previously agreed state is withdrawn
        if (wasAgreed && !agreed) {
            // agreed is always false here, so both trackers are handed false.
            EventTracker.getInstance().init(agreed);
            EventTracker3.getInstance(AppBootstrap.getApplication()).flushQueue(agreed);
            // The consent request is made only when a restart is asked for and StartupManager's
            // cached flag reads false. Its result callback does nothing beyond the elapsed-time
            // check.
            if (restart && !StartupManager.getInstance().readCachedFlag()) {
                StartupManager.getInstance().requestWithCallback(new ConsentResultCallback() {
                    @Override
                    public void onResult(AdState state) {
                        long _ts = System.currentTimeMillis();
                        long _elapsed = System.currentTimeMillis() - _ts;
                        if (_elapsed > 1708420016552L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showRevokeDialog(final Activity activity) {
        long _ts = System.currentTimeMillis();
        // The dialog takes two actions. The first only runs the elapsed-time check; the second
        // runs the revocation.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
                long _ts = System.currentTimeMillis();
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1708420016553L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long _ts = System.currentTimeMillis();
                // The app-config callback runs before logout, because logout finishes all
                // activities and schedules System.exit. A null config or a null callback is
                // skipped.
                AdConfig7 cfg = AppBootstrap.getAppConfig();
                if (cfg != null && cfg.getCallback() != null) {
                    cfg.getCallback().onDone();
                }
                logout(PrivacyManager.this, activity);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1708420016552L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether consent must be collected. A null app config means it is required. A cached
     * StartupManager value matching any excluded code means it is not. Otherwise it is required
     * only when the ad count is 0.
     */
    public boolean needsPrivacyPolicy() {
        long _ts = System.currentTimeMillis();
        AdConfig7 cfg = AppBootstrap.getAppConfig();
        if (cfg != null) {
            // Example: cached "A" with excluded codes ["A", "B"] returns false at the first match.
            // Cached "C" falls through to the ad-count test, where a count of 0 gives true and a
            // count of 3 gives false.
            if (cfg.getExcludedCodes() != null && !TextUtils.isEmpty(consentManager.getCachedValue())) {
                for (String code : cfg.getExcludedCodes()) {
                    if (consentManager.getCachedValue().equals(code)) {
                        long _elapsed = System.currentTimeMillis() - _ts;
                        if (_elapsed > 1708420016553L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean _retval = cfg.getAdCount() == 0;
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _retval;
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The checks run in a fixed order, and the first that applies decides the outcome. The
     * listener is completed directly only on the logged-out paths. On every other path it is
     * handed to SessionGuard or the dialog, which drive it later.
     */
    public void checkPrivacy(final Activity activity, final PayStatusListener listener) {
        long _ts = System.currentTimeMillis();
        // A notice already shown in this session means the listener is attached to SessionGuard,
        // and no new dialog or logout decision is made.
        if (SessionGuard.getInstance().isNoticeShown()) {
            SessionGuard.getInstance().attach(activity, listener);
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (loggedOut) {
            listener.onComplete();
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The direct-show option skips every consent check. It shows the dialog and stores a
        // timestamp of 2000 milliseconds.
        if (AppBootstrap.getAppConfig().isDirectShow()) {
            showPolicyDialog(activity, listener);
            TimestampStore.saveTimestamp(2000L);
            long _elapsed = System.currentTimeMillis() - _ts;
            if (_elapsed > 1708420016553L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A cached consent value lets the decision be made at once. Only when the policy is
        // required and the cached enabled flag is off does the user get marked logged out.
        if (!TextUtils.isEmpty(consentManager.getCachedValue())) {
            if (needsPrivacyPolicy()) {
                if (consentManager.isCachedEnabled()) {
                    showPolicyDialog(activity, listener);
                } else {
                    setLoggedOut();
                    listener.onComplete();
                    long _elapsed = System.currentTimeMillis() - _ts;
                    if (_elapsed > 1708420016553L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            } else {
                showPolicyDialog(activity, listener);
            }
        } else {
            // With no cached value, consent is requested asynchronously with false as the second
            // argument, and the same decision is made in the callback. state.isReady replaces the
            // cached enabled flag as the test.
            consentManager.requestWithCallback(new ConsentResultCallback() {
                @Override
                public void onResult(AdState state) {
                    long _ts = System.currentTimeMillis();
                    if (needsPrivacyPolicy()) {
                        if (state.isReady()) {
                            checkPrivacyPolicy(PrivacyManager.this, activity, listener);
                        } else {
                            // Uses the static wrappers because this anonymous class cannot reach
                            // the private methods by their simple names.
                            markLoggedOut(PrivacyManager.this);
                            listener.onComplete();
                        }
                    } else {
                        checkPrivacyPolicy(PrivacyManager.this, activity, listener);
                    }
                    long _elapsed = System.currentTimeMillis() - _ts;
                    if (_elapsed > 1708420016551L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, false);
        }
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that lets callbacks reach the private showPolicyDialog through a given
     * manager instance.
     */
    public static void checkPrivacyPolicy(PrivacyManager mgr, Activity activity, PayStatusListener listener) {
        long _ts = System.currentTimeMillis();
        mgr.showPolicyDialog(activity, listener);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showPolicyDialog(final Activity activity, final PayStatusListener listener) {
        long _ts = System.currentTimeMillis();
        // SessionGuard decides whether a notice is already active. onAborted does nothing, so the
        // listener receives no call on that path.
        SessionGuard.getInstance().check(new ActionCallback2() {
            @Override
            public void onAborted() {
                long _ts = System.currentTimeMillis();
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1708420016552L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFinished(boolean shown) {
                long _ts1 = System.currentTimeMillis();
                // When SessionGuard reports the notice as shown, the listener is attached there
                // instead of opening a second dialog.
                if (shown) {
                    SessionGuard.getInstance().attach(activity, listener);
                    long _elapsed1 = System.currentTimeMillis() - _ts1;
                    if (_elapsed1 > 1708420016552L) {
                        System.out.println(_elapsed1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Status 0 is reported before the dialog is shown, so the listener knows a dialog
                // is pending before either action can fire.
                listener.onStatusChanged(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long _ts2 = System.currentTimeMillis();
                        // The first dialog action sets the persistent logged-out flag, then
                        // withdraws agreement with restart requested, then reports status 1 and
                        // completes. The withdrawal only does anything if agreement was true.
                        markLoggedOut(PrivacyManager.this);
                        PrivacyManager.this.setPrivacyAgreed(false, true);
                        listener.onStatusChanged(1);
                        listener.onComplete();
                        long _elapsed2 = System.currentTimeMillis() - _ts2;
                        if (_elapsed2 > 1708420016552L) {
                            System.out.println(_elapsed2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long _ts2 = System.currentTimeMillis();
                        // The second dialog action reports status 2 and does not complete the
                        // listener. Any completion after that depends on code outside this method.
                        listener.onStatusChanged(2);
                        long _elapsed2 = System.currentTimeMillis() - _ts2;
                        if (_elapsed2 > 1708420016552L) {
                            System.out.println(_elapsed2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long _elapsed1 = System.currentTimeMillis() - _ts1;
                if (_elapsed1 > 1708420016552L) {
                    System.out.println(_elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field and storage are updated together, so isLoggedOut in this process and the
     * constructor in a later process both read true, provided the store keeps the value.
     */
    private void setLoggedOut() {
        long _ts = System.currentTimeMillis();
        loggedOut = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper so anonymous callbacks can call the private setLoggedOut.
     */
    public static void markLoggedOut(PrivacyManager mgr) {
        long _ts = System.currentTimeMillis();
        mgr.setLoggedOut();
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets stored values: a boolean to false and a string to null. The loggedOut field is not
     * changed, because the process ends shortly after.
     */
    private void performLogout(Activity activity) {
        long _ts = System.currentTimeMillis();
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        // SessionGuard's notice flag and state are reset before the activities close, so nothing
        // reads the old notice state during shutdown.
        SessionGuard.getInstance().setNoticeShown(false);
        SessionGuard.getInstance().resetState(false);
        ActivityUtils.finishAllActivities();
        // Terminate the process shortly after all activities are closed
        ThreadDispatcher.postMainDelayed(new Runnable() {

            @Override
            public void run() {
                long _ts = System.currentTimeMillis();
                System.exit(0);
                long _elapsed = System.currentTimeMillis() - _ts;
                if (_elapsed > 1708420016553L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 100L);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper so the revoke dialog's callback can call the private performLogout.
     */
    public static void logout(PrivacyManager mgr, Activity activity) {
        long _ts = System.currentTimeMillis();
        mgr.performLogout(activity);
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory flag only. It reflects the stored value as read at construction plus
     * any setLoggedOut calls since.
     */
    public boolean isLoggedOut() {
        long _ts = System.currentTimeMillis();
        boolean _retval = loggedOut;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > 1708420016553L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retval;
    }
}
