/*
 * Fixed build metadata: a release build, version 1.0 with code 1, empty channel and sub-channel,
 * and debug off.
 */
package unnamed;

public final class AppBuildInfo {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "";
    public static final String SUB_CHANNEL = "";
    public static final int VERSION_CODE = 1;
}
