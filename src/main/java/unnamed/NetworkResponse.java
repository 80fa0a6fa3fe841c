/*
 * Wraps a Volley reply by copying its status code, body, not-modified flag, network time and full
 * header list into this subclass.
 */
package unnamed;

/**
 * A Volley reply (status, body, headers) as the requests of this app parse it.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
