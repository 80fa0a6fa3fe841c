/*
 * Sends a JSON request through BaseRequest3 and unpacks a gzip-compressed JSON envelope from the
 * reply. parseNetworkResponse gunzips and parses the raw body into a JSONObject. deliverResponse
 * then routes that envelope through handleJson, which compares its status code with successCode
 * and either passes the inner data object on to the superclass delivery or builds a YGServerError
 * for errorLog. The params string, with one key stripped in the constructor, is sent as the only
 * header by getHeaders.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseRequest3 {

    /**
     * JSON text sent as a header. It can differ from the constructor argument once one key is
     * removed.
     */
    private String params;

    public static final int STATUS_SUCCESS = 0;

    /**
     * Status value handleJson treats as success. It is 0 unless the seven-argument constructor
     * passes another value.
     */
    private int successCode = STATUS_SUCCESS;

    public static final int ERROR_UNKNOWN = -1;

    public static final int ERROR_NETWORK = -2;

    public static final int ERROR_AUTH = -3;

    public static final int ERROR_SERVER = -4;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest,
                          String params, Callbacks.SuccessListener<JSONObject> listener,
                          Callbacks.ErrorListener errorListener) {
        // Delegates with successCode 0, the same value as STATUS_SUCCESS.
        this(method, url, jsonRequest, params, listener, errorListener, 0);
    }

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, 
                          String params, Callbacks.SuccessListener<JSONObject> listener, 
                          Callbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.params = params;
        // Params are parsed only to drop one key. If they are not valid JSON, the stack trace is
        // printed and the raw string is kept as given.
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.params = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleJson(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] b = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {

        String jsonString;
        
        long startTime = System.currentTimeMillis();
        try {
            // The body is read as gzip data. Plain or malformed bytes throw and become a
            // ParseError below, and so does text that is not a JSON object.
            jsonString = FileUtils3.gunzipToString(response.data);
            JSONObject result = new JSONObject(jsonString); 
            Callbacks<JSONObject> resl = Callbacks.success(result,
                    HttpHeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016248L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resl;           
        } catch (Exception e) {
            Callbacks<JSONObject> re = Callbacks.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016248L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return re;
        }
    }

    public void handleJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + response);
        try {
            // optInt yields 0 when the code field is missing or not numeric, so under the default
            // successCode of 0 a reply without a code counts as success.
            int responseCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (responseCode == successCode) {
                // optString returns "" for a missing field, so a reply without data delivers an
                // empty JSONObject rather than null.
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)
                                || "".equals(data)) {
                    super.deliverResponse(new JSONObject());
                } else {
                        // optJSONObject returns null when this field is not a JSON object, so the
                        // superclass delivery can receive null here.
                        super.deliverResponse(response.optJSONObject(
                                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
            } else {
                String message = response.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Non-success replies skip delivery, and the server's code and message go to
                // errorLog in a YGServerError.
                YGServerError error = new YGServerError();
                error.setErrorCode(responseCode);
                error.setMessage(message);
                errorLog(error);
            }
        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            // Any exception inside the try, including one thrown from the superclass delivery, is
            // wrapped in a ParseError that keeps the original stack trace.
            ParseError volleyError = new ParseError(e);
            volleyError.setStackTrace(e.getStackTrace());
            errorLog(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed content type and never consults the superclass.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty params replaces the superclass headers entirely, so the returned map holds
        // only this one entry. Otherwise the superclass headers are returned unchanged.
        if (params != null && !TextUtils.isEmpty(params)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016248L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
