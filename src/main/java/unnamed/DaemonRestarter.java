/*
 * Schedules a repeated dispatch on the main thread. attachListener stores the target and a delay
 * in seconds, and scheduleRestart posts one RestartTask after that delay. When it runs, the task
 * calls dispatchWithDelay on whichever listener is set at that moment. The ad and download
 * callbacks are all empty.
 */
package unnamed;

import java.io.File;

public abstract class DaemonRestarter implements AdCallback2, DownloadListener {
    public RequestBuilder2 listener;
    private RestartTask restartTask;
    public long restartDelaySeconds;

    /**
     * Does nothing without a listener. The single RestartTask is reused and removed before each
     * post, so repeated calls push the run back instead of queuing several.
     */
    public final void scheduleRestart() {
        if (this.listener == null) {
            return;
        }
        if (this.restartTask == null) {
            this.restartTask = new RestartTask();
        }
        UiUtils.getMainHandler().removeCallbacks(this.restartTask);
        UiUtils.getMainHandler().postDelayed(this.restartTask, this.restartDelaySeconds * 1000);
    }

    public final void attachListener(RequestBuilder2 newListener, long delaySeconds) {
        this.listener = newListener;
        // The delay is clamped to at least one second, so 0 or a negative value gives a 1000 ms
        // post.
        this.restartDelaySeconds = Math.max(1L, delaySeconds);
    }

    public final void detachListener() {
        this.listener = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(Throwable th) {
    }

    @Override
    public void onFinish(File file) {
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdReady(UpdateInfo updateInfo) {
    }

    @Override
    public void onAdRendered(UpdateInfo updateInfo) {
    }

    @Override
    public void onFailure(Throwable th) {
    }

    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            // The listener is checked again at run time, so calling detachListener before the
            // delay passes stops the dispatch.
            if (DaemonRestarter.this.listener != null) {
                PluginLog.logDebug("Restart update for daemon");
                RequestBuilder2 currentListener = DaemonRestarter.this.listener;
                DaemonRestarter outer = DaemonRestarter.this;
                currentListener.dispatchWithDelay(outer.restartDelaySeconds);
            }
        }
    }
}
