/*
 * Builds a Volley GET request whose string response passes through this object's own handlers
 * before it reaches the caller's listeners. createBuilder returns a Builder bound to the default
 * request queue for the context. Builder.build checks that a url was set and then constructs the
 * request. buildRequest wraps the success and error paths in listeners that capture a TAG. Each
 * handler optionally writes verbose logs of the inherited retries, url and params fields plus the
 * tag and the outcome, then forwards to the inherited successListener or errorListener when one is
 * set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Simple GET Request with String Response
 */
public final class ApiRequest4 extends ApiRequest<ApiRequest4, String> {

    /**
     * Copies its settings from the builder; Builder.createRequest reaches this only after
     * rejecting a null url.
     */
    public ApiRequest4(ApiRequest.Builder<ApiRequest4, String> builder) {
        super(builder);
    }

    /**
     * The builder comes back already tied to RequestQueues.getDefaultQueue(context), so callers
     * only set the request fields and call build(), which dispatches to the ApiRequest4 override
     * even through the base builder type.
     */
    public static ApiRequest.Builder<ApiRequest4, String> createBuilder(Context context) {
        long start = System.currentTimeMillis();
        ApiRequest4.Builder result = new ApiRequest4.Builder(context, RequestQueues.getDefaultQueue(context));
        final long __apmDuration = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds the fixed threshold; below it the
        // measurement has no effect on the returned value, and the same pattern recurs in every
        // method here.
        if (__apmDuration > 1708420016240L) { System.out.println(__apmDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * The request is created but not queued here; both anonymous listeners close over TAG so that
     * the handlers can log which caller the outcome belongs to.
     */
    @Override
    public Request<?> buildRequest(final String TAG, final JSONObject params) {
        final long __start = System.currentTimeMillis();
        Callbacks.SuccessListener<String> listener = new Callbacks.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                handleResponse(TAG, response);
            }
        };

        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                handleError(TAG, error);
            }
        };

        // A GET built from the inherited url field, so a url set on the builder before build() is
        // what gets requested; the body arrives as a String in the success listener.
        StringCallbackRequest request = new StringCallbackRequest(
                Request.Method.GET,
                url,
                listener,
                errorListener
        );
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return request;
    }

    /**
     * Runs when the GET succeeds and receives the raw body string unparsed.
     */
    private void handleResponse(String TAG, String response) {
        final long __start = System.currentTimeMillis();
        // The whole logging block is skipped when logging is off, which also avoids building the
        // concatenated messages and calling params.toString().
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retries);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Here params is the inherited field, not the JSONObject passed to buildRequest, and a
            // null value is logged as an empty string.
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no success listener set, the response is only logged and then dropped.
        if (successListener != null) {
            this.successListener.onSuccess(response);
        }
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Mirrors handleResponse for failures and logs the error's message instead of a body.
     */
    private void handleError(String TAG, VolleyError error) {
        final long __start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retries);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG);
            // A null error logs an empty string, so getMessage is never called on null.
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no error listener set, the failure goes no further than the log.
        if (errorListener != null) {
            this.errorListener.onError(error);
        }
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Adds the ApiRequest4-specific build step to the generic builder, which holds the shared
     * settings.
     */
    public static class Builder extends ApiRequest.Builder<ApiRequest4, String> {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to createRequest, so url validation applies to every build() call.
         */
        @Override
        public ApiRequest4 build() {
            final long __start = System.currentTimeMillis();
            ApiRequest4 result = createRequest();
            final long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }

        /**
         * A url is the only setting checked here; a null url throws IllegalArgumentException
         * before any ApiRequest4 is created.
         */
        public ApiRequest4 createRequest() {
            final long __start = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long __elapsed = System.currentTimeMillis() - __start;
                if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                throw e;
            }

            ApiRequest4 result = new ApiRequest4(this);
            final long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1708420016240L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }

    }
}
