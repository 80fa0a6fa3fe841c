/*
 * Builds a new JSON object with the running app's package name, version name and version code on
 * each call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The client app as reported with device info (ReportManager): its package, version name and version code. */
public final class ClientInfo {
    private ClientInfo() {
    }

    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        Context context = AppBootstrap.getApplication();
        try {
            info.put("package", context.getPackageName());
            info.put("versionName", DeviceInfo2.getVersionName(context));
            info.put("versionCode", DeviceInfo2.getVersionCode(context));
        } catch (JSONException e) {
            LogUtil.logException(null, e);
        }
        return info;
    }
}
