/*
 * Success has its own callback; a failure arrives through onError with Alipay's code and message.
 */
package unnamed;

/**
 * Outcome of an Alipay payment: paid, or Alipay's result code with its message.
 */
public interface PayRetryCallback {
    void onSuccess();

    void onError(int code, String message);
}
