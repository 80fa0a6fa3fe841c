/*
 * A single-method callback taking one result value, usable as a lambda.
 */
package unnamed;

/**
 * 一个结果的回调。
 */
public interface ResultCallback3<T> {
    void onResult(T result);
}
