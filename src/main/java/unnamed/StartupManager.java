/*
 * Singleton that fetches a state answer from the server at most once per calendar day.
 * requestWithCallback answers from the cache when today's answer is stored. Otherwise it queues
 * the callback and starts a single request, and both the success and error paths go through
 * deliver, which empties the queue and calls every waiter. The answer's title and isReady flag are
 * saved with a timestamp in a private PrefsStore2 file, and cachedState rebuilds an AdState from
 * them. Separately, the instance keeps the furthest stage number and the latest result per
 * reporter id, both under the instance lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start-up state: the server's state answer (AdState, cached for the day with its value and flag; its
 * session part goes to SessionGuard once the waiting callers have it),
 * the start stages reached and the results the eCPM reporters hand in.
 */
public class StartupManager {

    private static final StartupManager INSTANCE = new StartupManager();
    /**
     * One day in milliseconds (86,400,000), used to group timestamps into day numbers.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Latest result per reporter id, written only under the instance lock.
     */
    private final Map<String, String> actions = new HashMap<>();
    private final List<ConsentResultCallback> waiting = new ArrayList<>();
    /**
     * True while a fetch is running. It is read and written only under the lock, so concurrent
     * callers join the waiting list instead of starting a second fetch.
     */
    private boolean requesting;
    private int stage;

    private StartupManager() {
    }

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    /** The cached answer: a file and keys of its own (the app's hidden keys would all be the same one). */
    private static final String STORE = "startup_state";
    private static final String VALUE = "value";
    private static final String FLAG = "flag";
    private static final String TIME = "time";

    private PrefsStore2 store() {
        // Creates a new PrefsStore2 on every call, so every read goes to the stored file and this
        // object caches nothing.
        return new PrefsStore2(AppBootstrap.getApplication(), STORE);
    }

    /** The value of the last state answer, or empty when none is cached. */
    public String getCachedValue() {
        String value = store().getString(VALUE);
        return value == null ? "" : value;
    }

    /** The flag of the last state answer (its isReady()). */
    public boolean isCachedEnabled() {
        return store().getBooleanOrDefault(FLAG, false);
    }

    /** Whether a state answer is cached at all. */
    public boolean readCachedFlag() {
        return store().hasKey(FLAG);
    }

    /** Asks the server for the state; force asks again even when a state is cached for today. */
    public void requestWithCallback(ConsentResultCallback callback, boolean force) {
        // The cache shortcut answers without touching the waiting list, so it never wakes callers
        // queued behind a running fetch. force skips the shortcut, as checkDailyRefresh does.
        if (!force && readCachedFlag() && sameDay(store().getLong(TIME))) {
            if (callback != null) {
                callback.onResult(cachedState());
            }
            return;
        }
        synchronized (this) {
            if (callback != null) {
                // The callback is queued even while a fetch is already running, so it receives
                // that fetch's answer.
                waiting.add(callback);
            }
            if (requesting) {
                return;
            }
            requesting = true;
        }
        // Runs outside the lock, so the network call never holds it. Only the caller that set
        // requesting gets this far.
        ApiClient.obtain().fetchJson(StringDecoder.decode(new byte[]{}, new byte[]{}),
                json -> {
                    AuthResponse answer = ConfigJsonParser.parseExtendedConfig(json);
                    // The answer is saved before deliver runs, so a waiter that reads the cache
                    // already sees the new value.
                    deliver(save(answer));
                    SessionGuard.getInstance().handleResponse(answer);
                },
                error -> {
                    // On failure, waiters still receive a state: the cached one if any answer was
                    // ever stored, however old, or an empty AdState otherwise, marked FAILURE with
                    // the error's message. Nothing is written, so the stored date stays old and
                    // the next call retries.
                    AdState state = readCachedFlag() ? cachedState() : new AdState();
                    state.errorCode = AdState.StatusCodes.FAILURE;
                    state.errorMessage = error == null ? null : error.getMessage();
                    deliver(state);
                    SessionGuard.getInstance().handleResponse(null);
                });
    }

    private AdState save(AdState state) {
        PrefsStore2 prefs = store();
        // A null title is stored as empty text, so getCachedValue cannot tell the two apart. The
        // time is the device clock, which sameDay later compares against.
        prefs.putString(VALUE, state.title == null ? "" : state.title);
        prefs.putBoolean(FLAG, state.isReady());
        prefs.putLong(TIME, System.currentTimeMillis());
        return state;
    }

    private AdState cachedState() {
        AdState state = new AdState();
        state.title = getCachedValue();
        state.cachedResult = isCachedEnabled();
        return state;
    }

    private void deliver(AdState state) {
        List<ConsentResultCallback> callbacks;
        // The list is copied and cleared under the lock, and the callbacks then run outside it. A
        // callback can therefore call requestWithCallback again and start a new fetch without
        // deadlocking.
        synchronized (this) {
            requesting = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ConsentResultCallback callback : callbacks) {
            callback.onResult(state);
        }
    }

    private static boolean sameDay(long time) {
        long now = System.currentTimeMillis();
        // Compares day numbers counted from the epoch in UTC, not local days. For example, 23:00
        // and 01:00 the next day at UTC+8 are 15:00 and 17:00 UTC, so they count as the same day.
        // A time of 0 or below never counts as today.
        return time > 0 && now / DAY == time / DAY;
    }

    /** On coming to the foreground: a state cached on another day is asked for again. */
    public void checkDailyRefresh() {
        // Does nothing when no answer has ever been cached, so the first fetch must come from an
        // ordinary requestWithCallback call.
        if (readCachedFlag() && !sameDay(store().getLong(TIME))) {
            requestWithCallback(null, true);
        }
    }

    /** Notes the furthest start stage reached (1, 2: permission request; 3, 4: OAID asked, answered). */
    public synchronized void scheduleStage(int stage) {
        // Only raises the stored stage: after 3, a later 2 is ignored, so stage always holds the
        // highest value seen.
        if (stage > this.stage) {
            this.stage = stage;
        }
    }

    /** Keeps the last result an eCPM reporter handed in. */
    public synchronized void recordAction(String id, String result) {
        // Null or empty ids are dropped. A repeated id overwrites its earlier result, and a null
        // result is stored as given.
        if (!TextUtils.isEmpty(id)) {
            actions.put(id, result);
        }
    }
}
