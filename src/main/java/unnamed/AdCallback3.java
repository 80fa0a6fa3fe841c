/*
 * Abstract single-method receiver for one asynchronously produced value of type T.
 */
package unnamed;

/**
 * 一个异步结果的回调（如：有没有可用的缓存广告）。
 */
public abstract class AdCallback3<T> {
    public abstract void onResult(T result);
}
