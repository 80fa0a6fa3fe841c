/*
 * Holds two public, mutable int limits that both start at 3 and can be changed at runtime by any
 * caller.
 */
package unnamed;

/** Fixed limits of the app's ad set-up that AdConfigImpl hands out. */
public final class AppConfig4 {
    /** Request timeout (seconds) the ad SDKs are given. */
    public static int maxRetryCount = 3;
    /** Most retries of a failed ad request. */
    public static int maxSizeBytes = 3;

    /**
     * Private, so only the static fields are used.
     */
    private AppConfig4() {
    }
}
