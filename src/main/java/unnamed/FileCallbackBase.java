/*
 * Subclasses install a downloaded update file, given its file name and the update it belongs to.
 */
package unnamed;

import android.content.Context;

/**
 * How a downloaded update file is installed.
 */
public abstract class FileCallbackBase {

    public abstract void save(Context context, String filename, UpdateInfo update);
}
