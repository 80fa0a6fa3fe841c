/*
 * Schedules request work for a RequestBuilder2. Each public method creates a callback bound to the
 * builder and uses reflection to instantiate a task class the builder names. It then gives that
 * task its inputs and the callback, and hands it to the executor from the builder's factory.
 * executeRequest also attaches the UpdateInfo, and executeSimple notifies its callback before the
 * task exists.
 */
package unnamed;

public final class AdTaskLauncher {
    private static AdTaskLauncher instance;

    private AdTaskLauncher() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that instance afterwards.
     */
    public static AdTaskLauncher getInstance() {
        if (instance == null) {
            instance = new AdTaskLauncher();
        }
        return instance;
    }

    public void executeRequest(UpdateInfo updateInfo, RequestBuilder2 requestBuilder) {
        CompositeUploadListener listener = new CompositeUploadListener();
        listener.bind(requestBuilder);
        listener.setFactory(updateInfo);
        DownloadTask task;
        try {
            // The fallback type must be a DownloadTask with an accessible no-argument constructor.
            // Any reflective failure or bad cast is caught and rethrown as a RuntimeException
            // naming the class.
            task = (DownloadTask) requestBuilder.getFallbackType().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    requestBuilder.getFallbackType().getCanonicalName()), e);
        }
        task.setRequest(updateInfo);
        task.setDownloader(requestBuilder);
        task.setCallback(listener);
        requestBuilder.getFactory().getExecutor().execute(task);
    }

    public void executeSimple(RequestBuilder2 requestBuilder) {
        SafeAdCallback callback = new SafeAdCallback();
        callback.bindController(requestBuilder);
        // The callback is notified before the executor is created, so this call happens even if
        // the instantiation below throws.
        callback.onAdClicked();
        BaseRequestExecutor executor;
        try {
            executor = (BaseRequestExecutor) requestBuilder.getResponseType().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    requestBuilder.getResponseType().getCanonicalName()), e);
        }
        executor.setRequestBuilder(requestBuilder);
        executor.setCallback(callback);
        requestBuilder.getFactory().getExecutor().execute(executor);
    }
}
