/*
 * Sends a JSON body as a Volley string request and turns the reply back into a JSONObject for the
 * caller's listeners. A builder from createBuilder checks the URL and creates a JsonApiRequest,
 * and its buildRequest wraps the endpoint into a BodyStringRequest whose callbacks lead to
 * notifySuccess or notifyError. On the way back, parseNetworkResponse makes a string from the raw
 * bytes, deliverResponse passes it to deliverBody, and deliverBody checks the reply's code field
 * against the expected code. Only then does the payload string reach the wrapping listener that
 * parses it into a JSONObject.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiRequest extends ApiRequest<JsonApiRequest, JSONObject> {

    /**
     * A string request that carries the Convert-encoded JSON text as its body and unwraps a
     * code/data envelope from the reply before anything reaches the JSON listener.
     */
    public static class BodyStringRequest extends BaseRequest {
        private String params;
        /**
         * Set from the shouldCache constructor argument; when true, parseNetworkResponse runs the
         * raw reply through Convert.decode before delivery.
         */
        private boolean encoded;
        // Response code that marks a successful request
        private int expectedCode = 0;

        public static final int DEFAULT_VALUE = 0;

        public BodyStringRequest(int method, String url, JSONObject jsonRequest,
                                 String endpoint, boolean shouldCache,
                                 Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener, int expectedCode) {
            // The request body is the encoded form of jsonRequest.toString(), so jsonRequest must
            // not be null. The anonymous listener adapts String callbacks to the caller's
            // JSONObject listener.
            super(method, url, Convert.encode(jsonRequest.toString()),
                    new Callbacks.SuccessListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            long time = System.currentTimeMillis();
                            if (successListener != null) {
                                try {
                                    // The string here is whatever deliverBody passed up, so it
                                    // must itself be JSON text; otherwise the JSONException is
                                    // sent to errorListener as a VolleyError.
                                    successListener.onSuccess(new JSONObject(response));
                                } catch (JSONException e) {
                                    errorListener.onError(new VolleyError(e));
                                }
                            }
                            // Elapsed time is printed only when it exceeds the fixed constant in
                            // the check below; the same pattern repeats across this file and does
                            // not affect results.
                            time = System.currentTimeMillis() - time;

                            if (time > 1708420016246L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                                );
                            }
                        }
                    }, errorListener);

            // The caching flag is reused as the decode switch; nothing else in this class reads
            // it.
            this.encoded = shouldCache;
            if (LogUtil.isEnabled()) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }

            this.expectedCode = expectedCode;
            // By default the endpoint string is sent unchanged as the header value built in
            // getHeaders.
            this.params = endpoint;
            try {
                // If the endpoint parses as JSON and contains one particular key, that key is
                // removed and the reduced JSON becomes the header value. A non-JSON endpoint
                // throws here and is kept unchanged.
                JSONObject json = new JSONObject(endpoint);
                if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.params = json.toString();
                }
            } catch (JSONException e) {
                // Ignore
            }
        }

        @Override
        public void deliverResponse(Object response) {
            long time = System.currentTimeMillis();
            // Volley hands over the value from parseNetworkResponse, which is always a String
            // here, so the cast holds.
            String body = (String) response;
            deliverBody(body);
            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        public void deliverBody(String body) {
            long time = System.currentTimeMillis();
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
            // A null body still counts as success: a fixed string is delivered in place of any
            // data.
            if (body == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;

                if (time > 1708420016246L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }


            try {
                JSONObject json = new JSONObject(body);
                // optInt returns 0 when the code key is missing. For example, with expectedCode 0,
                // a reply with no code field takes the success branch exactly like one whose code
                // is 0.
                int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode == expectedCode) {
                    String data = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // An empty payload, or one equal to the fixed sentinel string, is replaced by
                    // a fixed string, so the listener never gets "" from this branch.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }

                } else {
                    // A code other than the expected one becomes a YGServerError carrying the
                    // server's code and message, which goes to the error listener instead of the
                    // success path.
                    String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(errorCode);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }

                // Any failure in parsing or delivery turns into a ParseError, and it keeps the
                // original stack trace so logs point at the real cause.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());

                deliverError(parseError);
            }
            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long time = System.currentTimeMillis();
            // A non-empty params value replaces all headers from the base class with a
            // single-entry map. The base headers are used only when params is null or empty.
            if (!TextUtils.isEmpty(params)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                time = System.currentTimeMillis() - time;

                if (time > 1708420016246L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return headers;
            }
            Map<String, String> map = super.getHeaders();

            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return map;
        }

        @Override
        public String getBodyContentType() {
            long time = System.currentTimeMillis();
            // The content type is a fixed string and does not depend on the body or the encoded
            // flag.
            String content = StringDecoder.decode(new byte[]{}, new byte[]{});

            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return content;
        }

        @Override
        public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
            long time = System.currentTimeMillis();
            Callbacks ii;
            try {
                // new String(byte[]) uses the platform default charset. Cache metadata comes from
                // the response headers, so Volley caching follows the server's headers, not the
                // encoded flag.
                ii = Callbacks.success(encoded ?
                                Convert.decode(new String(response.data)) : new String(response.data),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // A decode or charset failure is returned as an error result, so Volley calls the
                // error listener and deliverResponse is not reached.
                Callbacks<String> errorResult = Callbacks.error(new ParseError(e));
                time = System.currentTimeMillis() - time;

                if (time > 1708420016246L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return errorResult;
            }
            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return ii;
        }
    }

    // Reply code that marks success
    private int successCode;

    /**
     * successCode is fixed at 0 and later passed as BodyStringRequest's expectedCode, so only
     * replies whose code field is 0 or missing count as success.
     */
    public JsonApiRequest(Builder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        successCode = 0;
    }

    /**
     * Builds our {@code Request} object
     *
     * @return {@code Request}
     */
    @Override
    public Request<?> buildRequest(final String endPoint, JSONObject jsonBody) {
        long time = System.currentTimeMillis();
        // Both callbacks capture endPoint so that the logs in notifySuccess and notifyError can
        // name the endpoint each reply belongs to.
        final Callbacks.SuccessListener<JSONObject> successCallback = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                notifySuccess(endPoint, object);
            }
        };

        Callbacks.ErrorListener errorCallback = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                notifyError(endPoint, error);
            }
        };

        // The endpoint string becomes the header value source, and shouldCache from the builder
        // becomes the decode switch described on the inner class.
        Request<String> request = new BodyStringRequest(method, url, jsonBody,
                endPoint, shouldCache, successCallback, errorCallback, successCode);

        // A retry policy from the builder takes priority. Otherwise every request gets a fresh
        // fallback policy built from fixed values.
        if (holder != null) {
            request.setRetryPolicy(holder);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
        }

        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Logging shows paramArray when one is set and falls back to the params object;
            // neither value is sent by this method, only jsonBody is.
            if (paramArray != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + endPoint);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        time = System.currentTimeMillis() - time;

        if (time > 1708420016247L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return request;
    }

    /**
     * The success callback method which will notifies the developer
     * that the request is been processed successfully.
     *
     * @param object Response of the request.
     */
    private void notifySuccess(String endpoint, JSONObject object) {
        long time = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (object != null ? object.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no success listener set, the parsed reply is dropped silently after logging.
        if (successListener != null) {
            successListener.onSuccess(object);
        }

        time = System.currentTimeMillis() - time;

        if (time > 1708420016247L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * The error callback method which will notifies the developer
     * that the request had failed.
     *
     * @param error The error that had occurred.
     */
    private void notifyError(String endpoint, VolleyError error) {
        long time = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // As on the success side, nothing is reported when no error listener is set. Server code
        // errors, parse errors and transport errors all arrive here.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        time = System.currentTimeMillis() - time;

        if (time > 1708420016247L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Creates the builder
     *
     * @param context Application's context
     * @return The builder object
     */
    public static ApiRequest.Builder<JsonApiRequest, JSONObject> createBuilder(Context context) {
        long time = System.currentTimeMillis();
        // Every builder made here shares the default queue for this context rather than creating
        // its own.
        JsonApiRequestBuilder jsonApiRequestBuilder = new JsonApiRequestBuilder(context, RequestQueues.getDefaultQueue(context));

        time = System.currentTimeMillis() - time;

        if (time > 1708420016247L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return jsonApiRequestBuilder;
    }

    /**
     * Builder that fills in defaults and checks the settings before creating a JsonApiRequest.
     */
    public static class JsonApiRequestBuilder extends ApiRequest.Builder<JsonApiRequest, JSONObject> {

        public JsonApiRequestBuilder(final Context context, final RequestQueue queue) {
            super(context, queue);
        }

        /**
         * @return The built request object
         */
        @Override
        public JsonApiRequest build() {
            long time = System.currentTimeMillis();
            // build only delegates, so validation and defaults live in buildRequest and happen on
            // every call.
            JsonApiRequest jsonApiRequest = buildRequest();

            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return jsonApiRequest;
        }

        public JsonApiRequest buildRequest() {
            long time = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so later logging and building
            // never see null params from this builder.
            if (params == null) {
                params = new JSONObject();
            }

            // The URL is the only required setting; a request without one is rejected before any
            // request object exists.
            if (url == null) {
                IllegalArgumentException illegalArgument  = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;

                if (time > 1708420016246L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                throw illegalArgument;
            }


            // The request reads its settings from this builder, so changing the builder after this
            // call may not affect the built request.
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);

            time = System.currentTimeMillis() - time;

            if (time > 1708420016246L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return jsonApiRequest;
        }

    }
}
