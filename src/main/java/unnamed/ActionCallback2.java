/*
 * Callback with one method for a finished check and one for an aborted check.
 */
package unnamed;

/** Answer of SessionGuard.check: whether the app is blocked, or that a held check was dropped. */
public interface ActionCallback2 {
    void onFinished(boolean blocked);

    void onAborted();
}
