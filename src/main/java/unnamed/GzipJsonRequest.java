/*
 * Sends a JSON body encoded by GZEncodeUtils.aEn3 and turns the reply back into text by
 * decompressing the bytes and decoding them with aDe3. onResponse then reads a nested status
 * object. A success code with a zero flag passes the text to the base class, which hands it to the
 * listener as a JSONObject; anything else becomes a CommonServerError from buildServerError.
 * Failures from the base request go through onErrorResponse, which replaces them with a
 * CommonServerError carrying a small JSON body.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用gzip格式提交的json请求
 */
public class GzipJsonRequest extends BaseRequest<String> {
    public static final int SUCCESS_CODE = 1;

    private static final String REQUEST_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean useDefaultPrefix = true;
    private String requestBody;
    private String requestUrl;

    public GzipJsonRequest(String requestUrl, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        this(-1, requestUrl, body, listener, errorListener);
    }

    public GzipJsonRequest(int method, String requestUrl, JSONObject body, Callbacks.SuccessListener<JSONObject> resultListener, Callbacks.ErrorListener errorListener) {
        // 里面实现了加密和解密的逻辑
        super(method, requestUrl, GZEncodeUtils.aEn3(body.toString()), response -> {
            if (resultListener != null) {
                try {
                    resultListener.onSuccess(new JSONObject(response));
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);
        this.requestUrl = requestUrl;
        // Keeps the unencoded body text for error building and logging; body must not be null,
        // since toString is called on it.
        requestBody = body.toString();
        setRetryPolicy();
    }

    /**
     * optInt and optString give 0 and an empty string for missing keys; status is whatever the
     * caller passes, and onResponse passes the status code.
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject response, String responseBody, int status) {
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(responseBody);
        RemoteLogger.getInstance().logJson(requestUrl, requestBody, response);

        return error;
    }

    /**
     * 设置重试策略
     */
    private void setRetryPolicy() {
        applyRetryPolicy(new RetryPolicy(1000 * 10, 0, 0));
    }

    /**
     * Sets the flag getUrl checks to pick which prefix goes before the original URL; it starts
     * true.
     */
    public void setUseTestServer(boolean useDefaultPrefix) {
        this.useDefaultPrefix = useDefaultPrefix;
    }

    @Override
    public String getUrl() {
        if (useDefaultPrefix) {

            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        }
    }

    /**
     * 解析服务端传回来的json数据
     *
     * @param response NetworkResponse
     */
    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {

        try {
            // Any failure in decompression or decoding surfaces as a ParseError rather than a
            // response.
            String responseO = GZEncodeUtils.aDe3(FileUtils4.readCompressedString(response.data));
            return Callbacks.success(responseO, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

    /**
     * 请求成功回调
     *
     * @param response
     */
    @Override
    public void onResponse(String response) {
        try {
            if (response == null) {

                // Routed through this class's own onErrorResponse so it is wrapped like a network
                // error.
                onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject responseObject = new JSONObject(response);

            if (DebugConfig.isDebug()) {
                String requestInfo = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, responseObject.toString());
            }

            // A missing status object throws JSONException and ends as a ParseError below; a
            // missing code reads as 0 and fails the check, while a missing flag counts as 0.
            JSONObject status = responseObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int flag = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Example: code 1 with flag 0 succeeds; code 1 with flag 2, or code 0, yields a server
            // error.
            if (code == SUCCESS_CODE && flag == 0) {
                super.onResponse(response);
            } else {
                // Calls the base handler directly, so this error is not rewrapped by the override
                // below.
                super.onErrorResponse(buildServerError(requestUrl, requestBody, status, response, code));
            }

            // Runs after both the success and server-error paths, but not when parsing throws.
            RemoteLogger.getInstance().logSlow(requestUrl, requestBody, status);

        } catch (JSONException exception) {
            super.onErrorResponse(new ParseError(exception));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        JSONObject errorbodyObject = new JSONObject();
        // Exceptions here are swallowed so the wrapper error is always delivered; a body that is
        // absent or not JSON leaves only the marker field set to 1.
        try {
            errorbodyObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ex) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject errorDataObject = new JSONObject(new String(error.networkResponse.data));
                errorbodyObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        errorDataObject);
            } catch (Exception ex) {
            }
        }
        CommonServerError responseError = new CommonServerError();
        responseError.setResponse(errorbodyObject.toString());
        super.onErrorResponse(responseError);

        if (DebugConfig.isDebug()) {
            String eventInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            String logInfo = "\n" + eventInfo;

            RemoteLogger.getInstance().logInfo(requestUrl, eventInfo);
        }
    }
}
