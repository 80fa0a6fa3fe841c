/*
 * Turns FileDownloadListener's int-sized callbacks (pending, progress, paused, connected, retry)
 * into empty overrides, so subclasses don't have to implement them. In their place it declares
 * long-sized onPending, onProgress and onPaused as abstract, and gives onError and onConnected
 * empty defaults. The shown code does not forward any int callback to a long one.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadListenerAdapter extends FileDownloadListener {
    public DownloadListenerAdapter() {
        super();
    }

    /**
     * The interval is passed unchanged to FileDownloadListener's constructor; the no-argument
     * constructor leaves it to the superclass default.
     */
    public DownloadListenerAdapter(int callbackMinIntervalMillis) {
        super(callbackMinIntervalMillis);
    }

    /**
     * Subclasses must implement this, onProgress and onPaused; byte counts are long, so totals
     * above Integer.MAX_VALUE fit.
     */
    public abstract void onPending(BaseDownloadTask task, long soFarBytes, long totalBytes);

    public abstract void onProgress(final BaseDownloadTask task,
                                    final long soFarBytes, final long totalBytes);

    /**
     * Empty default, so a subclass overrides this only when it needs retry or error details.
     */
    public void onError(final BaseDownloadTask task, final Throwable e,
                        final int retryingTimes, final long retryingDelayMillis) { }

    public abstract void onPaused(final BaseDownloadTask task,
                                  final long soFarBytes, final long totalBytes);

    public void onConnected(final BaseDownloadTask task, final String etag,
                            final boolean isContinue, final long soFarBytes,
                            final long totalBytes) { }

    /**
     * Left empty so the int-based library callback does nothing here; any work belongs in the
     * long-based variants.
     */
    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void connected(BaseDownloadTask task, String etag,
                          boolean isContinue, int soFarBytes, int totalBytes) { }

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) { }
}
