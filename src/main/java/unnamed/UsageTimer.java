/*
 * Accumulates elapsed uptime in milliseconds and persists the running total in PrefsStore.
 * startTiming, also reached through onResume, records a start and schedules run on a background
 * HandlerThread one minute later. stopTiming, also reached through onPause, adds the open span and
 * cancels that callback. While no stop comes, run banks a full 60000 ms each minute and restarts
 * the minute. One instance is built lazily by SingletonHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TimerCallback, Runnable {

    private static final String KEY_TOTAL_DURATION =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Serves as both tick length and cap: run banks this many ms per tick, and stopTiming drops
     * any span of this length or more.
     */
    private static final int MAX_DURATION_MS = 60000;

    private long totalDuration = 0;
    /**
     * Zero means no span is open; startTiming sets it, and stopTiming and run clear it.
     */
    private long startTime = 0;
    private TimerHandler handler;

    private UsageTimer() {
        // 从本地存储中读取已累计的总时长
        PrefsStore preferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        totalDuration = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        // 启动后台工作线程
        HandlerThread thread = new HandlerThread(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        thread.start();

        // 创建 Handler 实例
        handler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Adds to the in-memory total and writes the new sum through putLong and commit2 on every
     * call.
     */
    private void accumulateDuration(long duration) {
        // 保存累计时间到本地
        PrefsStore preferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        totalDuration += duration;
        preferences.putLong(KEY_TOTAL_DURATION, totalDuration);
        preferences.commit2();
    }

    @Override
    public void onResume() {
        startTiming();
    }

    @Override
    public void stopTiming() {
        // For example, a start at uptime 10000 and a stop at 25000 gives 15000, which is under
        // 60000 and is added. A span of 60000 or more adds nothing here.
        if (startTime != 0) {
            long endTime = SystemClock.uptimeMillis();
            long duration = endTime - startTime;
            startTime = 0;
            if (duration < MAX_DURATION_MS) {
                accumulateDuration(duration);
            }
        }
        // Removes the pending tick so that run cannot bank another minute after timing stopped.
        handler.removeCallbacks(this);
    }

    @Override
    public void onPause() {
        stopTiming();
    }

    @Override
    public void startTiming() {
        // uptimeMillis does not advance in deep sleep, so time asleep is not counted.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, MAX_DURATION_MS);
    }

    /**
     * Reads the stored total and adds the span still open since startTime, so time not yet banked
     * is included.
     */
    public long getTotalDuration() {
        long pendingDuration = 0;
        if (startTime != 0) {
            pendingDuration = SystemClock.uptimeMillis() - startTime;
        }
        PrefsStore preferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        return preferences.getLong(KEY_TOTAL_DURATION, 0L) + pendingDuration;
    }

    /**
     * Runs on the HandlerThread one minute after startTiming. It clears startTime first so that a
     * later stopTiming cannot count this minute again, banks 60000 ms, and then opens the next
     * minute.
     */
    @Override
    public void run() {
        startTime = 0;
        accumulateDuration(MAX_DURATION_MS);
        startTiming();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * INSTANCE is created when this class is first initialized by getInstance, which reads storage
     * and starts the HandlerThread once.
     */
    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {}

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
