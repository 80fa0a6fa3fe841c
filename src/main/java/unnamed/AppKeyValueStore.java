/*
 * Singleton that stores a single string setting in StorageSettings under one fixed key, returning
 * an empty string as the default when nothing has been stored.
 */
package unnamed;

public class AppKeyValueStore {

    private static volatile AppKeyValueStore instance;

    private static final String storageKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static AppKeyValueStore getInstance() {
        if (instance == null) {
            synchronized (AppKeyValueStore.class) {
                if (instance == null) {
                    instance = new AppKeyValueStore();
                }
            }
        }
        return instance;
    }

    private AppKeyValueStore() {
    }

    public void setValue(String str) {
        StorageSettings.getInstance().putString(storageKey, str);
    }

    public String getValue() {
        return StorageSettings.getInstance().getString(storageKey, "");
    }
}
