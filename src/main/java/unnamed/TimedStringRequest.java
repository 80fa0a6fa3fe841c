/*
 * Decodes a response body as a string using a fixed charset name, falling back to the platform
 * default charset if that name is unsupported. It then wraps the string as a success result with
 * cache metadata parsed from the response headers. The time taken is measured and printed to
 * standard output only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 请求 多了一个计时
 */
public class TimedStringRequest extends StringCallbackRequest {
    public TimedStringRequest(int method, String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errListener) {
        super(method, url, successListener, errListener);
    }

    public TimedStringRequest(String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errListener) {
        super(url, successListener, errListener);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        // The measured time covers both the body decoding and the cache header parsing.
        long time = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // Reached only when the charset name is not supported, so the body may decode
            // differently on different platforms.
            parsed = new String(response.data);
        }

        Callbacks result = Callbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        time = System.currentTimeMillis() - time;
        if (time > 1708420016248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
