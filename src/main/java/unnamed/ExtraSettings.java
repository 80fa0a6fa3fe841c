/*
 * Interface whose four methods all have defaults: reset calls attach and fetchConsent calls
 * addCallback. attach and addCallback do nothing by default, so an implementation that overrides
 * neither never invokes the callback it is given.
 */
package unnamed;

import android.content.Context;

/**
 * The daily privacy-consent switch fetched from the server (PrivacyConsentManager; TimedModule is the module that
 * hands on to it). Implementers use one of two names for each call: reset/attach to forget the cached answer,
 * fetchConsent/addCallback to get it; the first name of each pair hands over to the second.
 */
public interface ExtraSettings {
    default void reset(Context context) {
        attach(context);
    }

    default void attach(Context context) {
    }

    default void fetchConsent(ResultCallback2<Boolean> onResult) {
        addCallback(onResult);
    }

    default void addCallback(ResultCallback2<Boolean> onResult) {
    }
}
