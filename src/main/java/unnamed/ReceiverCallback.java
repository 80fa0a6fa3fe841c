/*
 * Both start steps take a context; initialize comes before launchService.
 */
package unnamed;

import android.content.Context;

/** A module's work at start: its initialisation, then its service launch. */
public interface ReceiverCallback {
    void initialize(Context context);

    void launchService(Context context);
}
