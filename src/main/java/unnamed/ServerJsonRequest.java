/*
 * Wraps a JSON request whose response body is decompressed, parsed and checked for a nested status
 * before the success listener runs. Both constructors keep the key and the request body as text,
 * and install the same retry policy. parseNetworkResponse turns the raw bytes into a JSONObject.
 * handleResponse then passes it to the success path only when the nested code is 1 and the result
 * is 0. Every other nested reply becomes a CommonServerError built by buildServerError. Error
 * delivery, slow-reply reporting and the debug-only logging all go through RemoteLogger, and
 * testMode picks the URL prefix.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseRequest3 {

    public static final int SUCCESS_CODE = 1;
    private String cacheKey;
    private String requestBody;

    /**
     * Read only by buildUrl to choose the prefix; false unless createCached or a caller sets it.
     */
    private boolean testMode = false;

    public ServerJsonRequest(String cacheKey, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        super(cacheKey, jsonRequest, successListener, errorListener);
        this.cacheKey = cacheKey;
        // A null request becomes an empty object, so requestBody always holds JSON text for the
        // logs and error reports.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        DebugLog2.warn(jsonRequest.toString());
        // Both constructors apply the same policy, so requests behave alike whichever one built
        // them.
        applyRetryPolicy();
    }

    public ServerJsonRequest(int requestMethod, String cacheKey, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        super(requestMethod, cacheKey, jsonRequest, successListener, errorListener);
        this.cacheKey = cacheKey;
        // Same null handling as the other constructor, but without logging the body.
        this.requestBody = (jsonRequest == null ? new JSONObject() : jsonRequest).toString();
        applyRetryPolicy();
    }

    /**
     * @param url             接口url
     * @param jsonRequest     请求参数
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public static ServerJsonRequest createCached(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, jsonRequest, successListener, errorListener);
        // Turns on testMode, so this request uses the first prefix in buildUrl.
        request.setTestMode(true);
        return request;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            DebugLog2.warn(response.toString());
            if (DebugConfig.isDebug()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheKey, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = "\n" + message;
            }
            // getJSONObject throws when the nested object is absent, which sends the reply to the
            // catch below as a ParseError.
            JSONObject respJson = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = respJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt returns 0 when the field is missing, so a missing result counts as success,
            // while a missing code reads as 0 and fails.
            int result = respJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Example: code 1 with result 0 or absent reaches the listener; code 1 with result 2
            // or code 0 becomes an error.
            if (code == 1 && result == 0) {
                super.handleResponse(response);//success
            } else {
                super.deliverError(buildServerError(cacheKey, requestBody, response, respJson, code));
            }

            if (DebugConfig.isDebug()) {
                int upTime = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (upTime > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + upTime + "   " + getResponseTag());
                }
            }
            // Runs after both the success and the error branch, so every parsed reply is offered
            // for slow-reply logging.
            RemoteLogger.getInstance().logSlow(cacheKey, requestBody, response);
        } catch (
                JSONException e) {
            e.printStackTrace();
            // Any JSON failure here is reported to the error listener as a ParseError instead of
            // escaping.
            super.deliverError(new ParseError(e));
        }

    }

    /**
     * Reads the error code and message from the nested object and stores the outer status code as
     * the status, keeping the three separate.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject respJson, int code) {
        int errCode = respJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = respJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 shows its server message to the user as a toast.
        if (errCode == 4) {
            ToastHelper.show(AppHelper.getApplication(), message);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + respJson.toString());
        error.setStatus(code);
        error.setErrorCode(errCode);
        error.setMessage(message);
        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + "   " + message + "   " + url);
        }
        // Each error built here is also sent to the remote log with its URL and body.
        RemoteLogger.getInstance().logJson(url, requestBody, response);
        return error;
    }

    @Override
    public String buildUrl() {

        if (testMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is read as compressed data before parsing; plain text would fail and end in
            // the catch.
            String jsonString = FileUtils4.readCompressedString(response.data);
            // Cache headers come from the HTTP response, so Volley caching follows the server's
            // headers.
            return Callbacks.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Catches every exception, so decompression and JSON failures both reach the error
            // path as a ParseError.
            return Callbacks.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener receives the error first; the debug log below runs after it.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheKey, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = "\n" + message;
            RemoteLogger.getInstance().logInfo(cacheKey, message);
        }
    }

    private void applyRetryPolicy() {
        RetryPolicy retryPolicy = new RetryPolicy(10000, 0,
                0.0F);
        setRetryPolicy(retryPolicy);
    }
}
