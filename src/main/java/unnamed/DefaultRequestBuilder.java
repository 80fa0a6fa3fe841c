/*
 * Installs a downloaded update by passing the file name and context to AppHelper.installApk; the
 * UpdateInfo is not used.
 */
package unnamed;

import android.content.Context;

/** The default way a downloaded update is installed: hand the APK to the system installer. */
public class DefaultRequestBuilder extends FileCallbackBase {
    @Override
    public void save(Context context, String filename, UpdateInfo update) {
        AppHelper.installApk(filename, context);
    }
}
