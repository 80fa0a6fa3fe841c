/*
 * Sends signed JSON API calls. A subclass's Builder collects listeners, parameters, queue and
 * options, `build()` produces the request, and `execute()` turns the request's state into a Volley
 * Request and adds it to the queue. The body string comes from a device info object that gains a
 * server-time entry, an encoded copy of itself under a second key, and a signature.
 * `getBodyParams` wraps the array parameters when there are any, otherwise the object parameters.
 * Subclasses implement `buildRequest`, which receives both values and decides how they map onto
 * the Volley request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象接口请求, 增加一些固定参数
 *
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {

    /**
     * Decoded once, when the class is loaded.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Callbacks.ErrorListener errorListener;
    public Callbacks.SuccessListener<U> successListener;
    /**
     * Object parameters, which `getBodyParams` uses only when `paramArray` is null or empty.
     */
    public JSONObject params;
    @NonNull
    public String url;
    public Context context;
    /**
     * Retry policy copied from the builder; nothing in this class reads it.
     */
    public RetryPolicy holder;
    public RequestQueue requestQueue;
    public int method;
    public JSONArray paramArray;
    /**
     * Copied from the builder, where it defaults to 1.
     */
    public int retries;
    // 默认开启缓存
    public boolean shouldCache;

    /**
     * Every field is copied from the builder at construction, so all setters must run before
     * `build()`. Reassigning a builder field afterwards does not reach this instance, though the
     * `JSONObject` and `JSONArray` references are shared with the builder.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.holder = builder.holder;
        this.requestQueue = builder.requestQueue;
        this.retries = builder.retries;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * The order matters here. The device info object gets the server time first. Then the object,
     * as it stands at that point, is encoded and stored back into itself under another key, so the
     * encoded node holds device info and time but not itself. Signing runs last, so the object it
     * receives already holds the data node. The result is the serialized object.
     */
    public String buildBody(boolean gzipCompress) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject finalObject = DeviceInfoReporter.buildDeviceInfo(context);
        finalObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), TimeSync.getServerTime());

        // 压缩
        String dataNode = gzipCompress ? Convert.encodeCompressed(finalObject) : Convert.encode(finalObject);
        finalObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), dataNode);
        RequestSigner2.sign(finalObject);
        String body = finalObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold. The same timing
        // pattern wraps most methods in this file.
        if (elapsed > 1708420016239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * A non-empty array wins. For example, a two-element `paramArray` goes to `wrapArray`, while a
     * null or zero-length one falls back to `wrapJsonObject(params)`, which receives null if
     * `setParams` was never called.
     */
    public JSONObject getBodyParams() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject;
        if (paramArray != null && paramArray.length() > 0) {
            jsonObject = DeviceInfoReporter.wrapArray(paramArray);
        } else {
            jsonObject = DeviceInfoReporter.wrapJsonObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Builds the body string first, then the body parameters, and hands both to the subclass's
     * `buildRequest` before queuing. A `JSONException` from either step is printed and nothing is
     * queued; other runtime exceptions propagate to the caller. The method is final, so subclasses
     * can change only `buildRequest`.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        try {
            Request<?> request = buildRequest(buildBody(false), getBodyParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Other names the callers use for execute()
    public final void send() {
        execute();
    }

    public final void submit() {
        execute();
    }

    public final void start() {
        execute();
    }

    public final void request() {
        execute();
    }

    /**
     * The first argument receives the signed body string from `buildBody`, and the second the
     * wrapped parameters from `getBodyParams`.
     */
    public abstract Request<?> buildRequest(String url, JSONObject jsonObject);

    /**
     * T is the concrete request type that `build()` returns. Each setter returns the builder
     * itself, so a chain ends with `build()` or `setFlag()`.
     */
    public static abstract class Builder<T extends ApiRequest<T, U>, U> {
        public Callbacks.ErrorListener errorListener;
        public Callbacks.SuccessListener<U> successListener;
        public JSONObject params;
        public Context context;
        public RetryPolicy holder;
        public RequestQueue requestQueue;
        /**
         * Stays 0 unless set, which is Volley's `Request.Method.GET` value.
         */
        public int method;
        public JSONArray paramArray;
        public String url;
        /**
         * One retry unless `setRetries` changes it.
         */
        public int retries = 1;
        public boolean shouldCache;

        /**
         * Caching starts enabled. Context and queue are required up front, because `execute` adds
         * to this queue and `buildBody` reads device info from this context.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            shouldCache = true;
        }

        /**
         * Implementations pass this builder to the `ApiRequest` constructor, which copies its
         * fields.
         */
        public abstract T build();

        /**
         * A non-empty array set here takes precedence over anything passed to `setParams` when the
         * body is built.
         */
        public Builder<T, U> setParamArray(JSONArray array) {
            long startTime = System.currentTimeMillis();
            this.paramArray = array;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setSuccessListener(Callbacks.SuccessListener<U> listener) {
            long startTime = System.currentTimeMillis();
            this.successListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetries(int retries) {
            long startTime = System.currentTimeMillis();
            this.retries = retries;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Ignored when a non-empty `paramArray` is also set.
         */
        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * The policy is stored as `holder` on the built request.
         */
        public Builder<T, U> setHolder(RetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.holder = policy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        // Other names the callers use for the setters above
        public Builder<T, U> url(String url) {
            return setUrl(url);
        }

        public Builder<T, U> body(JSONObject body) {
            return setParams(body);
        }

        public Builder<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        public Builder<T, U> params(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> json(JSONObject json) {
            return setParams(json);
        }

        public Builder<T, U> arrayBody(JSONArray array) {
            return setParamArray(array);
        }

        public Builder<T, U> onSuccess(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public Builder<T, U> success(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public Builder<T, U> listener(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public Builder<T, U> successListener(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public Builder<T, U> onError(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> onFailure(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> fail(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> errorListener(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        public Builder<T, U> retries(int retries) {
            return setRetries(retries);
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy policy) {
            return setHolder(policy);
        }

        public Builder<T, U> retryPolicy(RetryPolicy policy) {
            return setHolder(policy);
        }

        public Builder<T, U> setJson(JSONObject json) {
            return setParams(json);
        }

        public Builder<T, U> setRetryCount(int retries) {
            return setRetries(retries);
        }

        /**
         * Unlike the other aliases, this returns the built request rather than the builder, so it
         * must come last in a chain.
         */
        public T setFlag() {
            return build();
        }
    }
}
