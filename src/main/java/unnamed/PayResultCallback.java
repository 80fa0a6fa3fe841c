/*
 * Success has its own callback; every other outcome arrives through onResult with a code and a
 * message.
 */
package unnamed;

/**
 * Outcome of a WeChat payment: paid, or a code (1 cancelled, 2 failed, 3 other) with a message.
 */
public interface PayResultCallback {
    void onSuccess();

    void onResult(int code, String message);
}
