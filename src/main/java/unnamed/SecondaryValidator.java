/*
 * Parses a JSON command and, for the deeplink action only, starts a VIEW activity for the uri
 * inside launchParams. checkLocal returns true only when an activity was started, and false for
 * every other input, including malformed JSON.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/** Handles a deep-link action: {"action":"deeplink","launchParams":{"uri":...}} opens the uri when an app takes it. */
public class SecondaryValidator extends AbstractChainHandler {
    static final String KEY_ACTION = "action";
    static final String KEY_PARAMS = "launchParams";
    static final String ACTION_DEEPLINK = "deeplink";
    static final String KEY_URI = "uri";

    @Override
    public boolean checkLocal(Context context, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject params = obj.optJSONObject(KEY_PARAMS);
            // A wrong or missing action and a missing params object both end here. optString gives
            // empty text for an absent action, which never equals the constant.
            if (!ACTION_DEEPLINK.equals(obj.optString(KEY_ACTION)) || params == null) {
                return false;
            }
            String uri = params.optString(KEY_URI);
            if (TextUtils.isEmpty(uri)) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets startActivity work when the context is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checked first so that a uri no installed app can open returns false without calling
            // startActivity.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
