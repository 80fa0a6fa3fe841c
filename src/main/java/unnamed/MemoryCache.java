/*
 * Both failure callbacks, onAdFailed and onFailure, ignore the throwable and call the inherited
 * scheduleRestart, so any failure leads to the same delayed retry.
 */
package unnamed;

/**
 * Default restarter of a daemon update check: a failed check or download is tried again after the delay.
 */
public class MemoryCache extends DaemonRestarter {

    @Override
    public void onAdFailed(Throwable th) {
        scheduleRestart();
    }

    @Override
    public void onFailure(Throwable th) {
        scheduleRestart();
    }
}
