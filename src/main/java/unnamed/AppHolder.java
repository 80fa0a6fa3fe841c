/*
 * Static entry point to the application, read from AppBootstrap on each call.
 */
package unnamed;

import android.app.Application;

/** Hands out the application (the context the url builders read the server address with). */
public class AppHolder {

    private AppHolder() {
    }

    /**
     * Nothing is cached: every call asks AppBootstrap afresh.
     */
    public static Application getInstance() {
        return AppBootstrap.getApplication();
    }
}
