/*
 * Payment status codes and callbacks for completion and for each status change.
 */
package unnamed;

/**
 * 支付状态监听器
 */
public interface PayStatusListener {

    int STATUS_SUCCESS = 0;
    int STATUS_CANCEL = 1;
    int STATUS_ERROR = 2;

    /**
     * 完成
     */
    void onComplete();

    /**
     * 状态改变
     */
    void onStatusChanged(int status);

}
