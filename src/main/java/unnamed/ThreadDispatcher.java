/*
 * Runs Runnables on the main thread or on a background thread. Main-thread work goes through a
 * lazily created Handler on the main Looper. Delayed background work goes through a lazily started
 * HandlerThread and its Handler, while immediate background work goes to AsyncExecutor. Both
 * handlers are static and created at most once under the class lock. The remove methods do nothing
 * until the matching handler exists, and each method prints a timing message only past a fixed
 * threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadDispatcher {
    /**
     * This is the Handler on backgroundThread's Looper, and it stays null until the first
     * postBackgroundDelayed call.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    /**
     * Whichever runs first creates this handler: ensureMainHandler or the double-checked block in
     * runOnMainThread.
     */
    private static Handler mainHandler;

    /**
     * Synchronizing on the class uses the same lock as runOnMainThread, so the two creation paths
     * never both construct a handler.
     */
    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThreadNow(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // With forcePost true the runnable is always queued, even on the main thread, so it runs
        // after this method returns, not during it.
        runOnMainThread(runnable, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs inline when already on the main thread, unless forcePost is set.
    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        long startTime = System.currentTimeMillis();
        // A null runnable is ignored, and both branches return; only the optional print differs
        // between them.
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The unlocked check skips the lock once the handler exists, and the locked check stops a
        // racing thread from creating a second one.
        if (mainHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // On the main thread with forcePost false, the runnable runs before this method returns.
        // From any other thread, or with forcePost true, it is posted and runs on a later turn of
        // the main loop.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMainDelayed(Runnable runnable, long delayMs) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureMainHandler();
        // delayMs goes straight to Handler.postDelayed, so a zero delay queues the runnable to run
        // once the main loop reaches it.
        mainHandler.postDelayed(runnable, delayMs);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // If the main handler was never created, nothing can be pending on it, so the method
        // returns without creating one.
        if (runnable == null || mainHandler == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (backgroundHandler == null) {
                    // The thread is started before its Looper is read, because
                    // HandlerThread.getLooper waits for a started thread to prepare its Looper.
                    HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    backgroundThread = handlerThread;
                    handlerThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Immediate work goes to AsyncExecutor rather than backgroundHandler; only delayed posts
        // use the HandlerThread.
        AsyncExecutor.execute(runnable);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postBackgroundDelayed(Runnable runnable, long delayMs) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // This starts the HandlerThread on first use, so the thread exists only after a delayed
        // background post.
        ensureBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMs);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Without a background handler no delayed work was ever posted, so there is nothing to
        // remove and no thread is started.
        if (runnable == null || backgroundHandler == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016273L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016273L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
