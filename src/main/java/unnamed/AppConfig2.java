/*
 * Thin static facade over DebugConfig: debug, logging and the three test-environment getters are
 * read from it on every call, with nothing cached. getEnvironment, getSecret and getAppKey all
 * return the same isTestMode value, so they always agree.
 */
package unnamed;

/**
 * The app's environment switches, as the account and web code reads them: debug build, logging, and whether
 * the test environment (its keys and hosts) is used. They follow DebugConfig.
 */
public final class AppConfig2 {

    /**
     * Private, so the class is only used through its static methods.
     */
    private AppConfig2() {
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isLogEnabled() {
        // Logging follows DebugConfig.isDebugEnabled rather than isDebug, so the two switches can
        // differ.
        return DebugConfig.isDebugEnabled();
    }

    /** Whether the test environment is used. */
    public static boolean getEnvironment() {
        return DebugConfig.isTestMode();
    }

    /** Whether the test environment's secret is used. */
    public static boolean getSecret() {
        return DebugConfig.isTestMode();
    }

    /** Whether the test environment's app key is used. */
    public static boolean getAppKey() {
        return DebugConfig.isTestMode();
    }
}
