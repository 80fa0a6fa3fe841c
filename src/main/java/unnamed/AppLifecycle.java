/*
 * Contract of a module that is attached to the application once and then exposes its context and
 * application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** A framework module: ModuleRegistry makes one of each registered class and attaches it to the application. */
public interface AppLifecycle {
    /**
     * Called with the application before getContext or getApplication are expected to return it.
     */
    void attach(Application application);

    Context getContext();

    Application getApplication();
}
