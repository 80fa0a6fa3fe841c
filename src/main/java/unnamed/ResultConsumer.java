/*
 * A single-method consumer of one value, usable as a lambda.
 */
package unnamed;

/**
 * Receives a value.
 */
public interface ResultConsumer<T> {

    void accept(T value);
}
