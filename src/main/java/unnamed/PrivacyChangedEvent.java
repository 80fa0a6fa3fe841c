/*
 * Carries the new value of the privacy flag, fixed at construction.
 */
package unnamed;

/** Posted by AppPrefs when the privacy flag changes; SplashScreen subscribes to it (SubscriberIndex2). */
public class PrivacyChangedEvent {
    public final boolean dataState;

    public PrivacyChangedEvent(boolean dataState) {
        this.dataState = dataState;
    }
}
