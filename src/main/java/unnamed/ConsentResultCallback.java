/*
 * Receives the resolved AdState once the state request finishes.
 */
package unnamed;

/** Answer of StartupManager's state request. */
public interface ConsentResultCallback {
    void onResult(AdState state);
}
