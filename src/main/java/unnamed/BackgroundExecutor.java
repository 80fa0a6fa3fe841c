/*
 * Static helpers over four shared executors. A cached pool takes general background work, a single
 * thread runs tasks serially, a scheduled thread times delays, and a lazily made main-thread
 * Handler takes UI work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work off the main thread (execute, submit, schedule, executeDelayed) or on it
 * (execute(task, forcePost), post, postDelayed, runDelayed, removeCallbacks).
 */
public class BackgroundExecutor {

    /**
     * A cached pool grows threads on demand and reuses idle ones, so bursts are not queued.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    /**
     * A single thread, so tasks given to schedule run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();
    private static Handler mainHandler;

    private BackgroundExecutor() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one Handler.
     */
    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the task on a worker thread. */
    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    /** Runs the task on the main thread: at once when already there, unless forcePost. */
    public static void execute(Runnable task, boolean forcePost) {
        // Runs inline only when already on the main looper and not forced, so forcePost true
        // always defers to the next loop turn.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            task.run();
        } else {
            main().post(task);
        }
    }

    public static Future<?> submit(Runnable task) {
        return WORKERS.submit(task);
    }

    /** Runs the task on the one serial worker thread, in the order given (the flag is always false in the callers). */
    public static void schedule(Runnable task, boolean forcePost) {
        // forcePost is ignored here; every task goes to the serial thread.
        SERIAL.execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        // The timer thread only hands the task on to the worker pool, so a slow task never holds
        // up other delayed tasks.
        TIMER.schedule(() -> WORKERS.execute(task), delayMs, TimeUnit.MILLISECONDS);
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        main().postDelayed(task, delayMs);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        // Same as postDelayed: both post to the main Handler.
        main().postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        // Removes only pending posts of this exact Runnable instance; a task already running is
        // not affected.
        main().removeCallbacks(task);
    }
}
