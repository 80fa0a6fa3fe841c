/*
 * Lazily creates one shared logger per process with double-checked locking, and getInstance
 * returns that instance.
 */
package unnamed;

import android.content.Context;

// This class is deprecated.
@Deprecated
public class AppLogger {
    /**
     * Volatile so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed object.
     */
    private static volatile AppLogger instance;

    private AppLogger(final Context context) {
    }

    public static AppLogger getInstance(Context context) {
        long j = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AppLogger.class) {
                    // The second null check inside the lock stops two threads that both passed the
                    // outer check from each creating an instance.
                    if (instance == null) instance = new AppLogger(context);
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1708420016316L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows whatever construction threw, so a failed first call leaves the field
                // null and a later call tries again.
                throw e;
            }
        }
        // Reads the volatile field once into a local, so the value that is returned can't change
        // between the read and the return.
        AppLogger instance = AppLogger.instance;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void trackEvent(String logLine) {
        long j = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long j = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
