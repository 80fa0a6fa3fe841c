/*
 * Gates app actions on a server-driven session state: a singleton loads persisted unusable and
 * forced-logout flags when built, and check answers each ActionCallback2 with true when the app is
 * blocked or false when it may go on. When no cached flag, earlier response or privacy agreement
 * settles the case and the network is up, callbacks wait until handleResponse gets a reply with
 * error code 200, stores its flags, shows a notice or logout tip, and flushes them. Callbacks held
 * for resumption after a logout stay in restoreCallbacks until resetState re-runs the privacy
 * check or aborts them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionGuard {

    private static final String logTag = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Created lazily by getInstance; the constructor reads the stored flags, so state read from
     * preferences applies from the first check.
     */
    private static SessionGuard instance;
    private PayStatusListener callback;
    private Activity activity;
    /**
     * Loaded from preferences at construction and replaced by each successful response; while
     * true, every check answers true.
     */
    private boolean unusable = false;
    /**
     * Set whenever a notice or logout tip is launched and cleared only through setNoticeShown.
     */
    private boolean noticeShown = false;

    /**
     * Non-null after the first 200 reply, after which check answers false at once instead of
     * queuing.
     */
    private AuthResponse lastResponse;
    private boolean logoutPending;
    private boolean keepPending;

    /**
     * Callbacks waiting for handleResponse; restoreCallbacks holds those to resume or abort after
     * a logout tip when keepPending is set.
     */
    private List<ActionCallback2> pendingCallbacks;
    private List<ActionCallback2> restoreCallbacks;

    private SessionGuard() {
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        unusable = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);

        PrefsStore2 savedPrefs = new PrefsStore2(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        logoutPending = savedPrefs.getBooleanOrDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        keepPending = savedPrefs.getBooleanOrDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);

        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        restoreCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static SessionGuard getInstance() {
        if (instance == null) {
            synchronized (SessionGuard.class) {
                if (instance == null) {
                    instance = new SessionGuard();
                }
            }
        }
        return instance;
    }

    /**
     * Branch order decides the answer: unusable wins over a pending logout, then the cached
     * startup flag, then the offline, already-answered or privacy-agreed cases, all of which
     * answer false. Only when none applies is the callback queued, and it then gets no answer
     * until handleResponse runs.
     */
    public void check(ActionCallback2 callback) {
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + unusable);

        if (unusable) {
            showUnusableNotice();
            callback.onFinished(true);
            return;
        }

        if (logoutPending) {
            if (keepPending) {
                // Held so resetState can later resume or abort this caller.
                restoreCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onFinished(true);
            return;
        }

        StartupManager checker = StartupManager.getInstance();
        boolean quickCheck = checker.readCachedFlag();
        if (quickCheck) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            callback.onFinished(false);
            return;
        }

        Context ctx = AppBootstrap.getApplication().getApplicationContext();
        if (!DeviceInfo2.isNetworkConnected(ctx) || lastResponse != null || PrivacyManager.getInstance().isPrivacyAgreed()) {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            callback.onFinished(false);
            return;
        }

        // Wait for the server response before answering the callback.
        pendingCallbacks.add(callback);
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Only errorCode 200 changes state. For example, a reply with appUnusable false and
     * forceLogout true shows the logout tip, copies the queue into restoreCallbacks if
     * keepPending, and flushes with true; a null or non-200 reply flushes with false and changes
     * nothing.
     */
    public void handleResponse(AuthResponse resp) {
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));

        if (resp != null && resp.errorCode == 200) {
            // Must be set before applyUnusable, which reads the notice title and content from
            // lastResponse.
            lastResponse = resp;
            applyUnusable(resp.appUnusable);
            // Replaces logoutPending and keepPending from this reply, so the keepPending test
            // below uses the new resumeEnabled value.
            applyInfo(resp);

            // A notice or tip is shown here only when some caller is waiting.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                if (resp.appUnusable) {
                    showUnusableNotice();
                } else if (resp.forceLogout) {
                    if (keepPending) {
                        for (ActionCallback2 cb : pendingCallbacks) {
                            restoreCallbacks.add(cb);
                        }
                    }
                    showLogoutTip();
                }
                flushPending(resp.appUnusable || resp.forceLogout);
            }
        } else {
            flushPending(false);
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {})
                    + (resp == null ? null : resp.errorCode));
        }
    }

    public void saveState(boolean logoutForced, boolean resumeEnabled, long interval) {
        logoutPending = logoutForced;
        keepPending = resumeEnabled;

        LoginManager.getInstance(AppBootstrap.getApplication()).saveSettings(logoutForced, resumeEnabled, interval);
    }

    /**
     * Records the activity and listener only when usable and resumption is on; otherwise
     * resetState falls back to aborting held callbacks.
     */
    public void attach(Activity act, PayStatusListener listener) {
        if (unusable) {
            return;
        }
        if (!keepPending) {
            return;
        }

        activity = act;
        callback = listener;
    }

    /**
     * With notifyCallback, an attached activity gets the privacy policy check with its listener,
     * otherwise every held callback is aborted; held callbacks and the attachment are cleared in
     * every case.
     */
    public void resetState(boolean notifyCallback) {
        if (notifyCallback) {
            if (activity != null) {
                PrivacyManager.checkPrivacyPolicy(PrivacyManager.getInstance(), activity, callback);
            } else {
                for (ActionCallback2 cb : restoreCallbacks) {
                    cb.onAborted();
                }
            }
        }

        restoreCallbacks.clear();
        activity = null;
        callback = null;
    }

    public boolean isNoticeShown() {
        return noticeShown;
    }

    public void setNoticeShown(boolean shown) {
        noticeShown = shown;
    }

    /**
     * Matches the two branches in which check answers true before any other test.
     */
    public boolean isBlocked() {
        return unusable || logoutPending;
    }

    private void applyUnusable(boolean value) {
        unusable = value;
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        prefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), lastResponse.noticeTitle);
        prefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), lastResponse.noticeContent);
    }

    private void applyInfo(AuthResponse resp) {
        // A missing interval is passed on as 0.
        saveState(resp.forceLogout, resp.resumeEnabled, resp.interval != null ? resp.interval : 0L);
    }

    private void showUnusableNotice() {
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
    }

    private void showLogoutTip() {
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        noticeShown = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
    }

    /**
     * Answers every queued caller with the same value, then empties the queue so no caller is
     * answered twice.
     */
    private void flushPending(boolean isActive) {
        for (ActionCallback2 cb : pendingCallbacks) {
            cb.onFinished(isActive);
        }
        pendingCallbacks.clear();
    }
}
