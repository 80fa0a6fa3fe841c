/*
 * Measures how long the app's sessions last and how many times a day one activity, picked by its
 * canonical name, is resumed, and hands each finished session to a DataReportTask. The tracker
 * expects the activity lifecycle callbacks (started, resumed, stopped) to be forwarded to it. A
 * periodic timer is created the first time the tracked activity starts. Each timer run reports the
 * current session and then calls resetSession on the main thread, so the reset follows the report.
 * The daily count and its day of year are read at construction and written back after every
 * change.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {

    public static final String[] EXCLUDED_NAMES = {
    };

    public static final String LOG_TAG = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String DAY_KEY = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String COUNT_KEY = StringCipher.decode(new byte[]{}, new byte[]{});

    /**
     * The delay and period passed to the timer's start, in milliseconds: 60 seconds and 180
     * seconds.
     */
    private static final int TIMER_DELAY_MS = 60_000;
    private static final int TIMER_PERIOD_MS = 180_000;

    private final String activityName;
    private PeriodicTimer timer;
    private final Runnable tickTask;
    private PrefsStore2 storage;

    /**
     * A value of 0 means no session is running; every check in the class tests for it.
     */
    private long sessionStartMillis;
    private long elapsedMillis;
    private int dailyCount;
    private int dayOfYear;
    /**
     * Set when a real stop (not a configuration change) ends the session, so the next reset clears
     * the start instead of opening a new session.
     */
    private boolean sessionPaused;

    public SessionTracker(String name) {
        activityName = name;
        tickTask = () -> onTimerFired();
        sessionStartMillis = 0L;
        elapsedMillis = 0L;
        sessionPaused = false;
        loadStoredState();
    }


    private void loadStoredState() {
        // Must run before any counter is read or persisted, since every store operation goes
        // through this field.
        storage = new PrefsStore2(AppBootstrap.getApplication(), StringCipher.decode(new byte[]{}, new byte[]{}));
        dailyCount = storage.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));
        dayOfYear = storage.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));

        // The stored count only applies to the day it was saved on.
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
    }

    /**
     * Compares the full canonical name exactly, so an activity of the same simple name in another
     * package does not match.
     */
    private boolean isTrackedActivity(Activity activity) {
        String name = activity.getClass().getCanonicalName();
        return name.equals(activityName);
    }

    /**
     * Substring match on the simple name: any listed entry that appears anywhere in the name
     * excludes the activity.
     */
    private boolean isExcludedName(String simpleName) {
        for (String excluded : EXCLUDED_NAMES) {
            if (simpleName.contains(excluded)) return true;
        }
        return false;
    }

    /**
     * On a new day the count restarts at 1, even when increment is false, so the first resume or
     * flush of a day counts once.
     */
    private void updateDailyCount(boolean increment) {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_YEAR);

        if (dayOfYear == today) {
            if (increment) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
    }

    private boolean hasActiveTimer() {
        return timer != null;
    }

    /**
     * After a pause the start becomes 0, so elapsedSessionMillis returns -1 until a non-excluded
     * activity starts again. Otherwise a new session begins at once.
     */
    private void resetSession() {
        if (sessionPaused) {
            sessionPaused = false;
            sessionStartMillis = 0L;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
    }

    private long elapsedSessionMillis() {
        // No session runs while the start is 0: a negative length is not reported (DataReportTask).
        return sessionStartMillis == 0L ? -1L : System.currentTimeMillis() - sessionStartMillis;
    }

    /**
     * Length, count and day are fixed here before the report task is queued, so the task gets the
     * values as of this flush.
     */
    private void finishSession() {
        elapsedMillis = elapsedSessionMillis();
        updateDailyCount(false);
        persistCounters();
        AsyncExecutor.execute(new DataReportTask(elapsedMillis, dailyCount));
    }

    private void persistCounters() {
        storage.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), dailyCount);
        storage.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), dayOfYear);
    }

    private int getElapsedSeconds() {
        // Truncates toward zero: 125999 ms gives 125, and the -1 used for no session gives 0.
        return (int) (elapsedMillis / 1000L);
    }

    private void onTimerFired() {
        LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        resetSession();
    }

    /**
     * Static access to private members, used by the inner TickTask.
     */
    public static void flushSession(SessionTracker tracker) {
        tracker.finishSession();
    }

    public static Runnable getTickTask(SessionTracker tracker) {
        return tracker.tickTask;
    }

    // Reports the finished session, then starts a new one on the main thread.
    public class TickTask implements Runnable {
        private TickTask() {
        }

        @Override
        public void run() {
            SessionTracker.flushSession(SessionTracker.this);
            ThreadDispatcher.runOnMainThreadNow(SessionTracker.getTickTask(SessionTracker.this));
        }
    }

    public void onActivityStarted(Activity activity, int changingConfigurationsCount) {
        // The timer is made only once. Later starts of the tracked activity skip this, because the
        // field stays non-null.
        if (timer == null && isTrackedActivity(activity)) {
            timer = new PeriodicTimer();
            timer.start(new TickTask(), TIMER_DELAY_MS, TIMER_PERIOD_MS);
            LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (hasActiveTimer()) {
            LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
            // A session already running only has its length refreshed. A new one is opened only
            // when none runs and the activity is not excluded.
            if (sessionStartMillis != 0L) {
                elapsedMillis = elapsedSessionMillis();
                LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (!isExcludedName(simpleName)) {
                    sessionStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.scheduleNext();
                    }
                    LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.warn(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + simpleName);
                }
            }
        }
    }

    public void onActivityResumed(Activity activity) {
        // Only the tracked activity adds to the daily count, and each resume is saved at once.
        if (!isTrackedActivity(activity)) return;
        updateDailyCount(true);
        persistCounters();
    }

    public void onActivityStopped(Activity activity, int changingConfigurationsCount) {
        if (!hasActiveTimer()) return;
        elapsedMillis = elapsedSessionMillis();

        // A count of 0 means the activity is not stopping for a configuration change, so the
        // session is treated as paused. For an excluded name the method returns before the final
        // log.
        if (changingConfigurationsCount == 0) {
            String simpleName = activity.getClass().getSimpleName();
            if (isExcludedName(simpleName)) {
                LogUtil.warn(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{})
                        + activity.getClass().getSimpleName());
                return;
            }
            LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
            sessionPaused = true;
            timer.tick();
        }

        LogUtil.infoLog(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{})
                + getElapsedSeconds() + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
