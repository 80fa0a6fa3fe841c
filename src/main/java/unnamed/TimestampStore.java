/*
 * Forwards the delay in milliseconds to PreferenceStore.setRetryDelay and keeps no value of its
 * own.
 */
package unnamed;

/**
 * The wait PrivacyManager sets when it shows the privacy dialog at once: how long the risk SDK's token is
 * waited for (PreferenceStore's retry delay, read by BlackBoxManager).
 */
public class TimestampStore {

    private TimestampStore() {
    }

    public static void saveTimestamp(long delayMs) {
        PreferenceStore.setRetryDelay(delayMs);
    }
}
