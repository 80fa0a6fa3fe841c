/*
 * Adapts Volley's Request to this app's reply types. Volley calls the protected
 * parseNetworkResponse, which wraps the raw reply and hands it to the subclass's abstract
 * overload; a Callbacks success becomes a Volley success with its cache entry, and an error
 * becomes a Volley error. Results reach the SuccessListener through deliverResponse and
 * onResponse, while errors go back to Volley's own delivery.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request of this app: it answers through Callbacks listeners, carries an optional text body and
 * parses the reply through {@link #parseNetworkResponse(NetworkResponse)}.
 */
public abstract class BaseRequest<T> extends Request<T> {

    /**
     * Null when built without a success listener; onResponse then drops the result.
     */
    private final Callbacks.SuccessListener<T> listener;
    /**
     * Null means the request has no body, and getBody then returns null.
     */
    private final String requestBody;

    public BaseRequest(int method, String url, Callbacks.ErrorListener errorListener) {
        this(method, url, null, null, errorListener);
    }

    public BaseRequest(int method, String url, Callbacks.SuccessListener<T> listener,
                       Callbacks.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    public BaseRequest(int method, String url, String requestBody, Callbacks.SuccessListener<T> listener,
                       Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public abstract Callbacks<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Callbacks<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        return parsed.isSuccess() ? Response.success(parsed.result, parsed.cacheEntry) : Response.error(parsed.error);
    }

    @Override
    protected void deliverResponse(T response) {
        onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        onErrorResponse(error);
    }

    public void onResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public void onErrorResponse(VolleyError error) {
        // Goes to Volley's base delivery, which passes the error to the error listener given at
        // construction.
        super.deliverError(error);
    }

    public void applyRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    /** The url the request was made with, before {@link #getUrl()} adds anything. */
    public String getOriginUrl() {
        return super.getUrl();
    }

    @Override
    public byte[] getBody() {
        // Encodes the text as UTF-8 on every call; for example, "{}" gives two bytes.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getPostBody() {
        // The POST body hook returns the same bytes as getBody.
        return getBody();
    }
}
