/*
 * A single-method callback that receives one result value of type T.
 */
package unnamed;

/** A one-value callback (the ad strategy's ready flag, consent answers). */
public interface Callback2<T> {
    void accept(T result);
}
