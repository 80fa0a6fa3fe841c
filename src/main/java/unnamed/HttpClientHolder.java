/*
 * Hands every caller the same OkHttpClient, which is created once when the class loads.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The one OkHttp client of the downloads. */
public final class HttpClientHolder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClientHolder() {
    }

    public static OkHttpClient client() {
        return CLIENT;
    }
}
