/*
 * Callback receiving a Subscription task together with its untyped result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Subscription task, Object result);
}
