/*
 * A background job that runs one update check. run sends the request that requestBuilder builds,
 * parses the answer with its reader and asks its logger whether to offer the update. It then posts
 * onAdRendered with the update, or onAdClosed, to callback on the main handler. Both fields must
 * be set before run.
 */
package unnamed;

/**
 * The update check run in the background (AdTaskLauncher.executeSimple): asks the server (execute), parses the
 * answer with the builder's parser and tells the callback, on the main thread, whether there is an update to offer.
 */
public abstract class BaseRequestExecutor implements Runnable {
    public RequestBuilder2 requestBuilder;
    public AdCallback2 callback;

    public final void setRequestBuilder(RequestBuilder2 requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final void setCallback(AdCallback2 callback) {
        this.callback = callback;
    }

    /** Whether the check's answer may come from the HTTP cache (executors say no by default). */
    public boolean shouldCache() {
        return false;
    }

    /** Sends the check request and returns the server's answer. */
    public abstract String execute(HttpRequestBuilder request) throws Exception;

    @Override
    public final void run() {
        try {
            String response = execute(requestBuilder.getRequestBuilder());
            UpdateInfo update = requestBuilder.getReader().parse(response);
            // An empty parse is turned into an exception so that it reaches the failure path
            // below.
            if (update == null) {
                throw new IllegalArgumentException("the update parser gave no update");
            }
            // the answers go to the main thread: offering an update shows a dialog
            if (requestBuilder.getLogger().execute(update)) {
                UiUtils.getMainHandler().post(() -> callback.onAdRendered(update));
            } else {
                UiUtils.getMainHandler().post(callback::onAdClosed);
            }
        } catch (Throwable t) {
            UiUtils.getMainHandler().post(() -> callback.onAdFailed(t));
        }
    }
}
