/*
 * Fans out each AdCallback2 and DownloadListener callback to two targets. Check events go first to
 * listener and download events go first to callbacks. Every event then goes to restarter. Each
 * target is set separately and may be left null, in which case it is skipped.
 */
package unnamed;

import java.io.File;

/**
 * Hands each update check and download event to the listeners set, then to the restarter.
 */
public final class ListenerHub implements AdCallback2, DownloadListener {

    /**
     * Receives only the AdCallback2 events.
     */
    private AdCallback2 listener;
    /**
     * Receives only the DownloadListener events.
     */
    private DownloadListener callbacks;
    /**
     * Receives both kinds of event, always after the other target.
     */
    private DaemonRestarter restarter;

    public void setListener(AdCallback2 listener) {
        this.listener = listener;
    }

    public void setCallbacks(DownloadListener callbacks) {
        this.callbacks = callbacks;
    }

    public void setRestarter(DaemonRestarter restarter) {
        this.restarter = restarter;
    }

    /**
     * The order matters: listener first, then restarter. An exception thrown by listener stops
     * restarter from hearing the event.
     */
    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (restarter != null) {
            restarter.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(Throwable error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
        if (restarter != null) {
            restarter.onAdFailed(error);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
        if (restarter != null) {
            restarter.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        if (restarter != null) {
            restarter.onAdClosed();
        }
    }

    @Override
    public void onAdReady(UpdateInfo updateInfo) {
        if (listener != null) {
            listener.onAdReady(updateInfo);
        }
        if (restarter != null) {
            restarter.onAdReady(updateInfo);
        }
    }

    @Override
    public void onAdRendered(UpdateInfo updateInfo) {
        if (listener != null) {
            listener.onAdRendered(updateInfo);
        }
        if (restarter != null) {
            restarter.onAdRendered(updateInfo);
        }
    }

    /**
     * Download events go to callbacks rather than listener, and then to restarter.
     */
    @Override
    public void onStart() {
        if (callbacks != null) {
            callbacks.onStart();
        }
        if (restarter != null) {
            restarter.onStart();
        }
    }

    @Override
    public void onFinish(File file) {
        if (callbacks != null) {
            callbacks.onFinish(file);
        }
        if (restarter != null) {
            restarter.onFinish(file);
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        // Values are passed on unchanged. For example, onProgress(512, 2048) reaches both targets
        // as 512 of 2048.
        if (callbacks != null) {
            callbacks.onProgress(progress, total);
        }
        if (restarter != null) {
            restarter.onProgress(progress, total);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if (callbacks != null) {
            callbacks.onFailure(error);
        }
        if (restarter != null) {
            restarter.onFailure(error);
        }
    }
}
