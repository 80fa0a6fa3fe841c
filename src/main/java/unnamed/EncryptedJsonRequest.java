/*
 * A Volley JSON request that adds one extra header to those of ApiJsonRequest. It also passes the
 * serialized body through FileUtils3.gzipCompress before sending.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncryptedJsonRequest extends ApiJsonRequest {
    public EncryptedJsonRequest(int method, String url, JSONObject params, String key, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        super(method, url, params, key, success, error);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long _methodStart = System.currentTimeMillis();
        // The parent's map is modified in place and returned, so the extra entry replaces any
        // same-named header the parent set.
        Map<String, String> hdrs = super.getHeaders();
        hdrs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016248L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hdrs;
    }

    @Override
    public byte[] getBody() {
        long _methodStart = System.currentTimeMillis();
        // The parent's bytes are transformed as a whole, so only the compressed form is sent.
        byte[] raw = super.getBody();
        byte[] _ret = FileUtils3.gzipCompress(raw);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016248L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _ret;
    }

    /**
     * Same as the first constructor, but forwards an options value to the parent unchanged.
     */
    public EncryptedJsonRequest(int method, String url, JSONObject params, String key, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error, int options) {
        super(method, url, params, key, success, error, options);
    }
}
