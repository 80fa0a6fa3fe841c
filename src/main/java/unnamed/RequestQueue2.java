/*
 * Adds a request to the application's shared network queue from RequestQueues, which is obtained
 * with the application context.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The queue of the account server's requests.
 */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static void add(Request<?> request) {
        RequestQueues.getNetworkQueue(AppBootstrap.getApplication()).add(request);
    }
}
