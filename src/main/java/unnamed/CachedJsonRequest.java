/*
 * Builds a Volley JSON request that reports both the payload it sent and the response it got back.
 * A Builder passes method, URL, body, body array, retry policy and error listener to the base
 * ApiRequest3 builder, and keeps two JSON listeners and a priority for itself. build() hands the
 * Builder to the constructor. buildPayload stores the payload it returns in lastResponse.
 * buildRequest wraps an EncryptedJsonRequest whose callbacks log the request details and then
 * delegate, and on success the composite listener passes the stored payload to one listener before
 * passing the response to the other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Overrides only buildPayload and buildRequest; method, url, extraParams, bodyArray, retryPolicy,
 * mode, successListener and errorListener are inherited fields.
 */
public final class CachedJsonRequest extends ApiRequest3 {
    /**
     * Receives the server response as the second step of the composite success listener; when
     * null, that step is skipped.
     */
    private final Callbacks.SuccessListener<JSONObject> successListener2;
    /**
     * Despite its name, this receives the stored payload from lastResponse, not an error, and it
     * runs before successListener2; it is set through Builder.setDefaultListener.
     */
    private final Callbacks.SuccessListener<JSONObject> errorListener2;
    /**
     * Holds the object most recently returned by buildPayload; it stays null until that method
     * runs, and each later call replaces it.
     */
    private        JSONObject            lastResponse;
    /**
     * Fixed at construction and returned by the wrapped request's getPriority, which Volley's
     * queue uses for ordering; defaults to NORMAL.
     */
    private final  Request.Priority      priority;

    /**
     * The base builder goes to super first, so the inherited fields are set before the listeners
     * and priority are copied from this class's builder.
     */
    public CachedJsonRequest(Builder builder) {
        super(Builder.getBuilder(builder));
        this.successListener2 = Builder.getSuccessListener(builder);
        this.errorListener2   = Builder.getErrorListener(builder);
        this.priority         = builder.priority;

        // Hands the last built payload to the second listener, then the response to the first one
        this.successListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The start time feeds an elapsed-time comparison against a fixed threshold; this
                // pattern repeats in every method here and never changes a return value or which
                // listener runs.
                long currentTimeMillis = System.currentTimeMillis();
                // The payload listener is called before the response listener. If buildPayload
                // never ran, it receives null.
                if (getErrorListener(CachedJsonRequest.this) != null) {
                    getErrorListener(CachedJsonRequest.this).onSuccess(getLastResponse(CachedJsonRequest.this));
                }
                // Each listener is checked on its own, so either one may be left unset.
                if (getSuccessListener(CachedJsonRequest.this) != null) {
                    getSuccessListener(CachedJsonRequest.this).onSuccess(jsonObject);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016937L) {
                  System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor used by the composite listener; it returns the raw listener type.
     */
    public static Callbacks.SuccessListener getSuccessListener(CachedJsonRequest request) {
       long currentTimeMillis = System.currentTimeMillis();
       Callbacks.SuccessListener<JSONObject> result = request.successListener2;
       long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
       if (currentTimeMillis2 > 1708420016937L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
       return result;
    }

    /**
     * Called by the wrapped request on failure. It logs the method, URL, extra params, tag and
     * error message, then forwards the error unchanged to the inherited error listener.
     */
    private void onError(String tag, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
        String paramsTag = StringDecoder.decode(new byte[]{},new byte[]{});
        StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A null params object is logged as an empty string instead of throwing.
        JSONObject params = extraParams;
        LogUtil.verbose(paramsTag, paramsLine.append(params != null ? params.toString() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + tag);
        String messageTag = StringDecoder.decode(new byte[]{},new byte[]{});
        StringBuilder messageLine = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A null error logs an empty message and is still passed to the listener below.
        LogUtil.verbose(messageTag, messageLine.append(error != null ? error.getMessage() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        // This is the ErrorListener given to the base builder, not errorListener2, which only sees
        // payloads from successful calls.
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The success counterpart of onError: it logs the same details plus the response text, then
     * passes the response to the inherited successListener.
     */
    private void onSuccess(String tag, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
        String paramsTag = StringDecoder.decode(new byte[]{},new byte[]{});
        StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject params = extraParams;
        LogUtil.verbose(paramsTag, paramsLine.append(params != null ? params.toString() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + tag);
        String responseTag = StringDecoder.decode(new byte[]{},new byte[]{});
        StringBuilder responseLine = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(responseTag, responseLine.append(response != null ? response.toString() : "").toString());
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The constructor replaced this field with the composite listener, so reading it here is
        // what routes each response to both JSON listeners from the builder.
        Callbacks.SuccessListener<JSONObject> successListener = this.successListener;
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static Callbacks.SuccessListener getErrorListener(CachedJsonRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> result = request.errorListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored payload as it is, or null if buildPayload has not run yet.
     */
    public static JSONObject getLastResponse(CachedJsonRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = request.lastResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Creates the Volley request for one call. The tag and body go to EncryptedJsonRequest
     * together with the inherited method, URL and mode, and its callbacks are bound to onSuccess
     * and onError with the same tag. The retry policy and priority are then applied, and the
     * details are logged before the request is returned.
     */
    @Override
    public Request<?> buildRequest(String tag, JSONObject body) {
        long currentTimeMillis2;
        long currentTimeMillis = System.currentTimeMillis();
        // The lambdas capture tag, so both log paths print the tag this request was built with.
        Request<JSONObject> request = new EncryptedJsonRequest(method, url, body, tag, response -> onSuccess(tag, response),
                error -> onError(tag, error), mode) {
            // Returns the priority field that was fixed when this object was constructed.
            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        // A policy set through Builder.setRetryPolicy takes precedence; otherwise each request
        // gets a new default built from 30000, 0 and 1.0f.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(30000, 0, 1.0f));
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
        // When a JSON array body exists, it is logged instead of the extra params.
        if (bodyArray != null) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + bodyArray.toString());
        } else {
            String paramsTag = StringDecoder.decode(new byte[]{},new byte[]{});
            StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}));
            JSONObject params = extraParams;
            LogUtil.verbose(paramsTag, paramsLine.append(params != null ? params.toString() : "").toString());
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + tag);
        LogUtil.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return request;
    }

    /**
     * Delegates to the superclass and keeps a reference to the result in lastResponse, so the
     * composite success listener can later hand the same object to the payload listener.
     */
    @Override
    public JSONObject buildPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = super.buildPayload();
        lastResponse = payload;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return payload;
    }

    /**
     * Request settings are forwarded straight to the wrapped ApiRequest3 builder. The two JSON
     * listeners and the priority stay here for the constructor to read. Every setter returns this,
     * so calls can be chained.
     */
    public static class Builder {
        private final ApiRequest3.Builder builder;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.SuccessListener<JSONObject> errorListener;
        private Request.Priority priority = Request.Priority.NORMAL;

        /**
         * The context is used only to create the base builder.
         */
        public Builder(Context context) {
            this.builder = ApiRequest3.newBuilder(context);
        }

        public static ApiRequest3.Builder getBuilder(Builder source) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiRequest3.Builder result = source.builder;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        public static Callbacks.SuccessListener getSuccessListener(Builder source) {
            long currentTimeMillis = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = source.successListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the listener stored by setDefaultListener, which the constructor copies into
         * errorListener2.
         */
        public static Callbacks.SuccessListener getErrorListener(Builder source) {
            long currentTimeMillis = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = source.errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        /**
         * Forwards to the base builder; this failure listener is separate from the one set by
         * setDefaultListener.
         */
        public Builder setErrorListener(Callbacks.ErrorListener interceptor) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setErrorListener(interceptor);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setMethod(method);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }

        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setUrl(url);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the listener that receives the stored payload before the response listener runs; a
         * later call replaces an earlier one.
         */
        public Builder setDefaultListener(Callbacks.SuccessListener<JSONObject> errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }

        /**
         * Stored in the base builder as the body array; when it is non-null, buildRequest logs it
         * in place of the extra params.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setBodyArray(jsonArray);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }

        /**
         * Takes an ordinal of Volley's Request.Priority: 0 is LOW, 1 NORMAL, 2 HIGH and 3
         * IMMEDIATE. For example, setPriority(2) makes getPriority return HIGH. A value outside 0
         * to 3 throws ArrayIndexOutOfBoundsException.
         */
        public Builder setPriority(int priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = Request.Priority.values()[priority];
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }

        public Builder setBody(JSONObject body) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setParams(body);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }

            /**
             * Each call creates a new request from the builder's current state, so several
             * requests built from one builder share the same listeners.
             */
            public CachedJsonRequest build() {
                long currentTimeMillis = System.currentTimeMillis();
                CachedJsonRequest request = new CachedJsonRequest(this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016937L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return request;

            }

        /**
         * Replaces the default policy that buildRequest would otherwise create.
         */
        public Builder setRetryPolicy(RetryPolicy policy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.builder.setRetryPolicy(policy);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

            }

        /**
         * Sets the listener that receives the server response; it is called after the payload
         * listener.
         */
        public Builder setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.successListener = successListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016937L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;

        }
    }
}
