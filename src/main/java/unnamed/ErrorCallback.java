/*
 * Single-method callback that receives the failure as one ErrorInfo object.
 */
package unnamed;

/**
 * Failure of an in-app purchase call: code and message in an ErrorInfo.
 */
public interface ErrorCallback {
    void onError(ErrorInfo errorInfo);
}
