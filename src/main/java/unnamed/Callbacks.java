/*
 * Result holder for a parsed reply: a success carries the value and its cache entry, and an error
 * carries only the VolleyError. The nested listeners are how requests deliver results, and
 * ErrorListener bridges Volley's onErrorResponse to onError.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The outcome of parsing a network reply (a result with its cache entry, or an error), and the listeners a
 * request answers through.
 */
public class Callbacks<T> {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    /** Also a Volley error listener, so Volley's own requests can report to it. */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Callbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks<>(result, cacheEntry, null);
    }

    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(null, null, error);
    }

    public boolean isSuccess() {
        // A success built with a null result still counts as success.
        return error == null;
    }
}
