/*
 * Persists one boolean in its own preference file, which is opened when the object is created; a
 * flag never written reads as false.
 */
package unnamed;

/** A saved flag of the session tracker (ActivityTracker), kept in preferences like its session store. */
public class ConfigStore2 {
    private static final String KEY_FLAG = "flag";

    private final PrefsStore2 store = new PrefsStore2(AppBootstrap.getApplication(), "config_store2");

    public boolean getFlag() {
        return store.getBooleanOrDefault(KEY_FLAG, false);
    }

    public void setFlag(boolean flag) {
        store.putBoolean(KEY_FLAG, flag);
    }
}
