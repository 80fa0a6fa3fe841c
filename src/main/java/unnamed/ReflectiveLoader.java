/*
 * Reads the debug version code from StorageSettings under debug_version_code, with null as the
 * default.
 */
package unnamed;

/** Debug-build overrides read at run time: the version code set on the debug panel (null when none is set). */
public class ReflectiveLoader {
    static final String VERSION_CODE_KEY = "debug_version_code";

    public static String getConfigString() {
        return StorageSettings.getInstance().getString(VERSION_CODE_KEY, null);
    }
}
