/*
 * Four callbacks: free-text messages, a percent value, an error message and a completion signal.
 */
package unnamed;

/** Progress of a long task: messages, percent, failure and completion. */
public interface ProgressListener2 {
    void onMessage(String message);

    void onProgress(int progress);

    void onError(String message);

    void onComplete();
}
