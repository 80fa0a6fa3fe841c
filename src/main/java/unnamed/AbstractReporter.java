/*
 * Writes events through an EventBatcher and posts JSON bodies to an endpoint that each subclass
 * supplies. Calls to write and flush go straight to the batcher, which is built with this reporter
 * as its argument. When onResult receives a JSON body, it sends it as a priority-1 request to
 * getEndpointUrl(), logs the outcome and drops the body on failure. Every request built by
 * newRequestBuilder also carries a default success listener that hands the server's JSON reply to
 * the batcher's updateConfig.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 事件写入基类，子类提供上报地址
 */
public abstract class AbstractReporter extends BaseReporter implements JsonCallback, EventWriter {

    /**
     * Created once per reporter in the constructor and never reassigned; every event write, flush
     * and config update goes to this same batcher.
     */
    private final EventBatcher reporter;

    /**
     * The batcher receives this before the subclass constructor has run, so any callback it made
     * while being constructed would see subclass fields still unset.
     */
    public AbstractReporter(Context context) {
        super(context);
        this.reporter = new EventBatcher(this);
    }

    /**
     * Static accessor for the batcher of the given reporter; the anonymous listener in
     * newRequestBuilder reaches the private field through it. A null argument throws
     * NullPointerException.
     */
    public static EventBatcher getReporter(AbstractReporter abstractReporter) {
        final long currentTimeMillis = System.currentTimeMillis();
        EventBatcher reporter = abstractReporter.reporter;
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Final so subclasses cannot replace it; the event name and JSON go to the batcher unchanged.
     */
    @Override
    public final void write(final String event, final JSONObject json) {
        final long currentTimeMillis = System.currentTimeMillis();
        reporter.write(event, json);
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the batcher with no extra work in this class.
     */
    @Override
    public void flush() {
        final long currentTimeMillis = System.currentTimeMillis();
        reporter.flush();
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target URL used by onResult; it is read anew on every send, so a subclass may return a
     * different value per call.
     */
    public abstract String getEndpointUrl();

    /**
     * Starts every request with a default success listener that forwards the reply JSON to the
     * batcher's updateConfig. Callers then add the URL, body and their own listeners on the
     * returned builder.
     */
    public final CachedJsonRequest.Builder newRequestBuilder() {
        final long currentTimeMillis = System.currentTimeMillis();
        final CachedJsonRequest.Builder builder = new CachedJsonRequest.Builder(context)
                .setDefaultListener(new Callbacks.SuccessListener() {

                    // Runs on a successful response and passes the reply to the batcher of the
                    // enclosing reporter.
                    public void handleResult(final JSONObject jsonObject) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        getReporter(AbstractReporter.this).updateConfig(jsonObject);
                        final long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1708420016936L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(final Object o) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        handleResult((JSONObject) o);
                        final long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1708420016936L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Sends the given JSON as the request body to getEndpointUrl() with priority 1 and does not
     * wait for the answer. Success and failure are only logged, and a failed body is neither
     * retried nor kept.
     */
    @Override
    public void onResult(final JSONObject json) {
        final long currentTimeMillis = System.currentTimeMillis();
        newRequestBuilder()
                // Url
                .setUrl(getEndpointUrl())
                // Body
                .setBody(json)
                .setPriority(1)
                .setSuccessListener(new Callbacks.SuccessListener() {

                    // Logs a fixed debug message; the reply content itself is not used.
                    public void handleResult(final JSONObject object) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1708420016936L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(final Object o) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        handleResult((JSONObject) o);
                        final long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1708420016936L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                // 失败只记录日志后丢弃
                .setErrorListener(new Callbacks.ErrorListener() {
                    // Logs the VolleyError message and does nothing else, so the JSON in this
                    // request is lost.
                    @Override
                    public void onError(final VolleyError volleyError) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                        final long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1708420016936L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build().sendPlain();
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so every subclass shares the same base URL; the string is decoded anew on each call.
     */
    @Override
    public final String getBaseUrl() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String identifier = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016936L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }
}
