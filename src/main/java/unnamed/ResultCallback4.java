/*
 * onError forwards to onFailure, which does nothing by default, so an implementer overrides
 * onFailure alone.
 */
package unnamed;

/**
 * 异步结果回调：成功时给出结果，失败时给出原因。失败的两个名字指同一回调。
 */
public interface ResultCallback4<T> {
    void onSuccess(T result);

    default void onError(String msg) {
        onFailure(msg);
    }

    default void onFailure(String msg) {
    }
}
