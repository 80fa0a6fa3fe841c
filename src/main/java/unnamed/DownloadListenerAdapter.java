package unnamed;

public abstract class DownloadListenerAdapter extends DownloadListener {
    public DownloadListenerAdapter() {
        super();
    }

    public DownloadListenerAdapter(int callbackMinIntervalMillis) {
        super(callbackMinIntervalMillis);
    }

    public abstract void onPending(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void onProgress(final DownloadTask task,
                                    final long soFarBytes, final long totalBytes);

    public void onError(final DownloadTask task, final Throwable e,
                        final int retryingTimes, final long retryingDelayMillis) { }

    public abstract void onPaused(final DownloadTask task,
                                  final long soFarBytes, final long totalBytes);

    public void onConnected(final DownloadTask task, final String etag,
                            final boolean isContinue, final long soFarBytes,
                            final long totalBytes) { }

    @Override
    public void pending(DownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void progress(DownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void paused(DownloadTask task, int soFarBytes, int totalBytes) { }

    @Override
    public void connected(DownloadTask task, String etag,
                          boolean isContinue, int soFarBytes, int totalBytes) { }

    @Override
    public void retry(DownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) { }
}
