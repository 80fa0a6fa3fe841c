/*
 * A lifecycle module type whose nested ResultCallback reports success, a code, a message and JSON
 * data together.
 */
package unnamed;

import org.json.JSONObject;

/** The token/update module (registered as TargetEventC); TokenManager answers its callers through ResultCallback. */
public interface CallbackHolder extends AppLifecycle {
    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
