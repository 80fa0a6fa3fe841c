/*
 * Request that turns the raw reply bytes into a String and passes it, with cache data taken from
 * the headers, to the success listener.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * A request whose reply is text, read in the charset the reply names.
 */
public class StringCallbackRequest extends BaseRequest<String> {

    public StringCallbackRequest(int method, String url, Callbacks.SuccessListener<String> listener,
                                 Callbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringCallbackRequest(String url, Callbacks.SuccessListener<String> listener,
                                 Callbacks.ErrorListener errorListener) {
        // The short constructor defaults to GET.
        this(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        // parseCharset takes the charset named in Content-Type, falling back to Volley's default
        // of ISO-8859-1. A name Java does not support makes Charset.forName throw.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        // parseCacheHeaders builds the cache entry from the reply's headers, so the text is cached
        // as those headers allow.
        return Callbacks.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
