/*
 * Tells a callback whether an ad request may go ahead. It first waits for the static initialized
 * flag, then reports true when the flag is true and otherwise passes on adState.enabled.
 */
package unnamed;

public class AdInitLoader implements AdLoader2 {
    /**
     * Shared by all instances. Null means not yet known.
     */
    public static Boolean initialized;

    @Override
    public void requestAd(AdState adState, Callback adCallback) {
        waitForInit();
        if (initialized != null && initialized) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            adCallback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // A local String that shadows the static field; the flag is untouched.
            String initialized = StringDecoder.decode(new byte[]{}, new byte[]{})+ adState.enabled;
            // Example: flag still null after waiting and enabled false gives onResult(false).
            adCallback.onResult(adState.enabled);
        }
    }

    // Without the stored key, polls up to 20 times, 50 ms apart, for the flag to be set elsewhere;
    // otherwise reads it from preferences.
    public void waitForInit() {
        if (!AppPrefs.getInstance().hasSpKey()) {
            for (int i = 0; initialized == null && i < 10 * 2; i++) {
                try {
                    try {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String initialized = StringDecoder.decode(new byte[]{},
                                new byte[]{})+ i;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {

                }
            }
        } else {
            // Preferences are read only while the flag is null, and a missing entry reads as
            // false.
            if (initialized == null) {
                initialized = PrefsStore.openFirstPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String initialized = StringDecoder.decode(new byte[]{},
                    new byte[]{})+ AdInitLoader.initialized;
        }
    }
}
