/*
 * A single-method success callback, usable as a lambda.
 */
package unnamed;

/**
 * Answer of an asynchronous call that succeeded (failures go to an ErrorCallback or the caller's own path).
 */
public interface ResultCallback2<T> {
    void onSuccess(T result);
}
