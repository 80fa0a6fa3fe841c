/*
 * A singleton that always reports a fixed timeout of 3 seconds; the value cannot be changed at
 * runtime.
 */
package unnamed;

/** Cloud splash settings: how many seconds the first splash unit has before the backup unit may be shown. */
public final class CloudSplashConfig {
    private static final CloudSplashConfig INSTANCE = new CloudSplashConfig();
    private final int timeoutSeconds = 3;

    private CloudSplashConfig() {
    }

    public static CloudSplashConfig getInstance() {
        return INSTANCE;
    }

    public int getTimeout() {
        return timeoutSeconds;
    }
}
