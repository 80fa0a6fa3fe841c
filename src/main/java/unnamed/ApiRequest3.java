/*
 * Builds and sends JSON requests through a Volley RequestQueue. A Builder collects the URL, params
 * or a body array, method, mode, retry policy, queue and listeners, and build() turns them into an
 * ApiRequest3. sendPlain and sendEncrypted then build two things. One is a signed device-info body
 * string, whose encoded copy is compressed when encryption is requested. The other is a payload
 * wrapped from either the body array or the params. Both go into an ApiJsonRequest, which is added
 * to the queue. Volley's responses pass through onSuccess or onError, which log the request
 * details and forward the result to the caller's listener, if one is set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用网络请求
 *
 */

public class ApiRequest3 {

    /**
     * Log tag for every verbose line written by onError, onSuccess and buildRequest.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Taken from the builder's params. build() swaps null for a new empty JSONObject, so it is
     * non-null after a normal build. The field is public and can still be reassigned, which is why
     * each logger checks it for null. buildPayload uses it only when bodyArray is null or empty.
     */
    public JSONObject extraParams;

    /**
     * When non-empty, buildPayload uses this in preference to extraParams. The log in buildRequest
     * instead prints it whenever it is non-null, so an empty [] is logged here while the payload
     * is still built from extraParams.
     */
    public JSONArray bodyArray;
    /**
     * build() throws IllegalArgumentException when the builder's url is null. An empty string is
     * not rejected.
     */
    @NonNull
    public String url;
    /**
     * Either listener may be null; onSuccess and onError skip the call in that case.
     */
    public Callbacks.SuccessListener<JSONObject> successListener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    public RetryPolicy retryPolicy;
    /**
     * sendPlain and sendEncrypted add to this queue without a null check, and only JSONException
     * is caught, so a null queue fails there. newBuilder fills it with
     * RequestQueues.getDefaultQueue.
     */
    public RequestQueue requestQueue;
    /**
     * Passed unchanged to ApiJsonRequest. The builder default 1 equals Volley's
     * Request.Method.POST constant.
     */
    public int method;
    /**
     * Passed unchanged as the last ApiJsonRequest argument; the builder default is 0.
     */
    public int mode;


    /**
     * Copies each builder field through Builder's static getters. Only build() adds the url check
     * and the empty-params default, so calling this constructor directly skips both.
     */
    public ApiRequest3(Builder builder) {
        extraParams = Builder.getParams(builder);
        bodyArray = Builder.getBodyArray(builder);
        url = Builder.getUrl(builder);
        successListener = Builder.getSuccessListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getQueue(builder);
        method = Builder.getMethod(builder);
        mode = Builder.getMode(builder);
    }

    /**
     * The usual entry point: a Builder bound to the context and its default queue. The caller must
     * still call setUrl before build().
     */
    public static Builder newBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder create = Builder.create(context, RequestQueues.getDefaultQueue(context));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The duration measured around create is printed to standard output with a decoded suffix
        // only when it exceeds this fixed constant; the same pattern follows in the other methods.
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Volley error callback. str is the body string that buildRequest captured for this request.
     * The method logs method, url, extraParams, the body and the error message, with null-safe
     * handling of extraParams and volleyError, and only then hands the error to the listener.
     */
    private void onError(String str, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        StringBuilder a = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = extraParams;
        a.append(jSONObject != null ? jSONObject.toString() : "");
        LogUtil.verbose(TAG, a.toString());
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        Callbacks.ErrorListener errorListener2 = errorListener;
        if (errorListener2 != null) {
            errorListener2.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of onError. It logs the same request details plus the response JSON, or
     * nothing appended when the response is null, then passes the response to the success
     * listener.
     */
    private void onSuccess(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        StringBuilder a = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject2 = extraParams;
        a.append(jSONObject2 != null ? jSONObject2.toString() : "");
        LogUtil.verbose(TAG, a.toString());
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jSONObject != null ? jSONObject.toString() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Callbacks.SuccessListener<JSONObject> successListener2 = successListener;
        if (successListener2 != null) {
            successListener2.onSuccess(jSONObject);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request but does not enqueue it; the send methods add it to the queue. str is the
     * signed body from buildBody and jSONObject is the payload from buildPayload. The lambdas
     * capture str, so the success and error logs show the body this request was built with.
     */
    public Request<?> buildRequest(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Request<JSONObject> jSONRequest = new ApiJsonRequest(
                method,
                url,
                jSONObject, str,
                response -> onSuccess(str, response),
                error -> onError(str, error),
                mode
        );
        // A caller-supplied policy wins. Otherwise every request gets a new policy built from the
        // fixed values 10000, 1 and 1.0f.
        RetryPolicy retryPolicy2 = retryPolicy;
        if (retryPolicy2 != null) {
            jSONRequest.setRetryPolicy(retryPolicy2);
        } else {
            jSONRequest.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The logged body follows a different rule from buildPayload: a non-null but empty array
        // is logged here, while the payload falls back to extraParams.
        JSONArray jSONArray = bodyArray;
        if (jSONArray != null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONArray.toString());
        } else {
            StringBuilder a = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject2 = extraParams;
            a.append(jSONObject2 != null ? jSONObject2.toString() : "");
            LogUtil.verbose(TAG, a.toString());
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONRequest;
    }

    /**
     * Sends with buildBody(false), so the device info is encoded with Convert.encode. Java
     * evaluates the arguments left to right: buildBody runs before buildPayload, and a
     * JSONException from it means nothing is enqueued. The exception is only printed, and no
     * listener is told.
     */
    public final void sendPlain() {
        long currentTimeMillis = System.currentTimeMillis();
        try {

            // buildBody reads context, so a context passed to newBuilder must be usable by
            // DeviceInfoReporter.
            Request<?> buildRequest = buildRequest(buildBody(false), buildPayload());
            requestQueue.add(buildRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as sendPlain, except buildBody(true) selects Convert.encodeCompressed for the
     * encoded copy.
     */
    public final void sendEncrypted() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Request<?> buildRequest = buildRequest(buildBody(true), buildPayload());
            requestQueue.add(buildRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the body string in a fixed order. First it collects device info and adds a
     * current-time entry. Then it encodes that object, timestamp included, and stores the encoded
     * string back into the same object under a second key. Finally it calls RequestSigner2.sign on
     * it before serialising. Because encoding happens before the second put, the encoded value
     * never contains itself. Whatever sign adds to the object ends up in the returned string.
     */
    public String buildBody(boolean z) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfoReporter.buildDeviceInfo(context);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // z true chooses the compressed encoder; false chooses the plain one.
        String converted = z ? Convert.encodeCompressed(buildDeviceInfo) : Convert.encode(buildDeviceInfo);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        RequestSigner2.sign(buildDeviceInfo);
        String jSONObject = buildDeviceInfo.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Chooses the payload source. Example: with bodyArray null or [] the result is
     * wrapJsonObject(extraParams). With [{"a":1}] it is wrapArray(bodyArray), and extraParams is
     * ignored.
     */
    public JSONObject buildPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONArray jSONArray = bodyArray;
        if (jSONArray == null || jSONArray.length() <= 0) {
            JSONObject wrapJsonObject = DeviceInfoReporter.wrapJsonObject(extraParams);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapJsonObject;
        }
        JSONObject wrapArray = DeviceInfoReporter.wrapArray(bodyArray);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016242L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapArray;
    }

    /**
     * Fluent builder: each setter stores its value unchecked, so null is accepted and the last
     * call wins, then returns this. The static getters exist so the ApiRequest3 constructor can
     * read the private fields. Defaults are method 1 and mode 0; everything else starts null.
     */
    public static class Builder {
        private Context context;
        private JSONObject params;
        private JSONArray bodyArray;

        private int method = 1;
        private int mode = 0;

        private RetryPolicy retryPolicy;
        private RequestQueue queue;

        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;

        private String url;

        /**
         * Private; instances come only from create, which also sets the queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public static JSONObject getParams(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject jSONObject = builder.params;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return jSONObject;
        }

        public static Context getContext(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Context context2 = builder.context;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return context2;
        }

        public static JSONArray getBodyArray(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONArray jSONArray = builder.bodyArray;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return jSONArray;
        }

        public static int getMethod(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = builder.method;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return i;
        }

        /**
         * Binds the context and queue; a null queue is stored as given.
         */
        public static Builder create(Context context2, RequestQueue requestQueue) {
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(context2);
            builder.queue = requestQueue;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return builder;
        }

        public static RequestQueue getQueue(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestQueue requestQueue = builder.queue;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return requestQueue;
        }

        public static int getMode(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = builder.mode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return i;
        }

        /**
         * Declared with the raw SuccessListener type; the stored value is the JSONObject-typed
         * listener from setSuccessListener.
         */
        public static Callbacks.SuccessListener getSuccessListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> successListener2 = builder.successListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return successListener2;
        }

        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Callbacks.ErrorListener errorListener2 = builder.errorListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return errorListener2;
        }

        public static String getUrl(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            String str = builder.url;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return str;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RetryPolicy retryPolicy2 = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return retryPolicy2;
        }

        /**
         * Replaces any earlier error listener; null means errors are only logged.
         */
        public Builder setErrorListener(Callbacks.ErrorListener errorListener2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Stored and later passed to ApiJsonRequest unchanged; no range is enforced.
         */
        public Builder setMode(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.mode = i;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array here makes buildPayload ignore params.
         */
        public Builder setBodyArray(JSONArray jSONArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bodyArray = jSONArray;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * A null policy leaves buildRequest to create its default.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryPolicy = retryPolicy2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.method = i;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Null is allowed; build() replaces it with an empty object.
         */
        public Builder setParams(JSONObject jSONObject) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = jSONObject;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * The params default is written back into the builder. Building twice from one builder
         * therefore gives both requests the same JSONObject instance, and a change through one
         * request's extraParams shows in the other. The url check comes after that default, so a
         * failed build still leaves params set.
         */
        public ApiRequest3 build() {
            long currentTimeMillis = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url != null) {
                ApiRequest3 apiRequest = new ApiRequest3(this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016242L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return apiRequest;
            }
            // Thrown only when url is null; nothing else is validated.
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw e;
        }

        /**
         * Typed for JSONObject responses, matching what onSuccess forwards.
         */
        public Builder setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.successListener = successListener2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }
    }
}
