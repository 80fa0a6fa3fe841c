package unnamed;

public final class LibraryBuildConfig2 {

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;

    /**
     * Name of the build type defined in this library.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Flavor name or empty if no flavor is defined.
     */
    public static final String FLAVOR = "";

    /**
     * Version code for the library.
     */
    public static final int VERSION_CODE = 1;

    /**
     * Version name for the library.
     */
    public static final String VERSION_NAME = "0.1";

    /**
     * Library package name.
     */
    public static final String LIBRARY_PACKAGE_NAME = "ren.yale.android.cachewebviewlib";
}
