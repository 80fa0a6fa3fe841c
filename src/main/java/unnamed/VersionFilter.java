/*
 * Decides whether an update should be offered. Its version code must be higher than the installed
 * app's, and it must either be forced or have its code absent from the ignored versions set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionFilter extends RequestTask {
    @Override
    public boolean execute(UpdateInfo info) throws Exception {
        int versionCode = getVersionCode(ActivityStackManager.getInstance().getAppContext());
        // The ignored set is checked by the code as a String; for example, installed 5 and an
        // unforced update 6 listed as "6" gives false, while a forced update 6 gives true.
        boolean result = info.getVersionCode() > versionCode && (info.isForced() || !IgnoredUpdateVersions.getIgnoreVersions().contains(String.valueOf(info.getVersionCode())));
        return result;
    }

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        return manager.getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
