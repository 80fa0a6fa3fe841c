/*
 * A factory that builds a new debug panel for a context on each call.
 */
package unnamed;

import android.content.Context;

/** Makes the debug panel (CacheManager). */
public final class CacheProvider {

    private CacheProvider() {
    }

    public static CacheManager create(Context context) {
        return new CacheManager(context);
    }
}
