/*
 * A JSON request on top of BaseRequest. A non-null JSON object is serialised as the body and picks
 * POST in the short constructor, while null means GET with no body. The reply bytes are decoded
 * with the charset named in the headers, parsed into a JSONObject and paired with cache headers,
 * and any failure becomes a ParseError. getUrl defers to buildUrl and then getBaseUrl, so a
 * subclass can rewrite the url by overriding either one.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * A JSON request: the JSON object is the body (a POST, or a GET without one) and the reply is a JSON object.
 */
public class BaseRequest3 extends BaseRequest<JSONObject> {

    public BaseRequest3(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener,
                        Callbacks.ErrorListener errorListener) {
        // For example, passing null gives a GET with no body, and passing {"a":1} gives a POST
        // with that text.
        this(jsonRequest == null ? Request.Method.GET : Request.Method.POST, url, jsonRequest, listener,
                errorListener);
    }

    public BaseRequest3(int method, String url, JSONObject jsonRequest,
                        Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
            return Callbacks.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // Delivery still ends in BaseRequest.onResponse, which calls the success listener if one
        // was given.
        super.deliverResponse(response);
    }

    public void errorLog(VolleyError error) {
        deliverError(error);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public String getUrl() {
        return buildUrl();
    }

    public String buildUrl() {
        return getBaseUrl();
    }

    /** The url the request was made with. */
    public String getBaseUrl() {
        return getOriginUrl();
    }

    public String getResponseTag() {
        return String.valueOf(getTag());
    }
}
