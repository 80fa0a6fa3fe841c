/*
 * Wraps a queued Volley request in a handle, and the static from method is the only way to build
 * one.
 */
package unnamed;

import com.android.volley.Request;

/**
 * Handle of a queued account request.
 */
public final class JsonResponse {

    private final Request<?> request;

    private JsonResponse(Request<?> request) {
        this.request = request;
    }

    public static JsonResponse from(Request<?> request) {
        return new JsonResponse(request);
    }
}
