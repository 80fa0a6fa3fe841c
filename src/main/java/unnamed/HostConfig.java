/*
 * Holds only static lookups, and the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;

/**
 * The server base address: one setting, the Java system property {@value #PROPERTY} (default
 * {@value #DEFAULT_BASE_URL}, this machine). Every client builds its urls on it.
 */
public final class HostConfig {

    public static final String PROPERTY = "idiom.server.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8765/";

    private HostConfig() {
    }

    public static String getBaseUrl() {
        // The property is read on every call, so a property set later changes the results of later
        // calls.
        return System.getProperty(PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * The context is ignored, and the result is the same as getBaseUrl().
     */
    public static String getBaseUrl(Context context) {
        return getBaseUrl();
    }

    /** Whether the test server is selected rather than the primary one. */
    public static boolean isSecondary() {
        // Decided entirely by DebugConfig.isTestMode(). The base url is not consulted.
        return DebugConfig.isTestMode();
    }
}
