/*
 * Handles one JSON command of the chain by launching an installed app. checkLocal returns true
 * only after it has actually started an activity; every other case returns false, so the caller
 * can tell the command was not handled here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/** The chain's last node: {"action":"launch","launchParams":{"packageName":...}} starts the installed app. */
public class LaunchHandler extends AbstractChainHandler {
    static final String ACTION_LAUNCH = "launch";
    static final String KEY_PACKAGE = "packageName";

    @Override
    public boolean checkLocal(Context context, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject params = obj.optJSONObject(SecondaryValidator.KEY_PARAMS);
            // Both an action equal to "launch" and a params object are required. For example, a
            // command whose action is "open" returns false at once.
            if (!ACTION_LAUNCH.equals(obj.optString(SecondaryValidator.KEY_ACTION)) || params == null) {
                return false;
            }
            String pkg = params.optString(KEY_PACKAGE);
            // An empty package name, or a package with no launch intent such as one that is not
            // installed, leaves the intent null and gives false.
            Intent intent = TextUtils.isEmpty(pkg) ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) {
                return false;
            }
            // FLAG_ACTIVITY_NEW_TASK lets the given context start the activity even when that
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Malformed JSON and a failing startActivity both end here, and the method returns
            // false.
            return false;
        }
    }
}
