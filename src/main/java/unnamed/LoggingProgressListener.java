/*
 * Implements ProgressListener2 with empty bodies, so messages, progress, errors and completion are
 * all ignored.
 */
package unnamed;

public class LoggingProgressListener implements ProgressListener2 {
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onComplete() {
    }
}
