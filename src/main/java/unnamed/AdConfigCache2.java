/*
 * Keeps a process-wide map from string keys to AdPositionConfig values, reached through a lazily
 * created singleton; callers store entries with put and read them back with get. Each method
 * measures its own wall-clock time and prints it with a decoded suffix only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdConfigCache2 {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile AdConfigCache2 instance;

    /**
     * Gson's LinkedTreeMap keeps entries ordered by key comparison; a second put with the same key
     * replaces the earlier value.
     */
    private LinkedTreeMap<String, AdPositionConfig> entries = new LinkedTreeMap<>();

    public static AdConfigCache2 getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigCache2.class) {
                // This second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new AdConfigCache2();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016470L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return instance;
    }

    public void put(String key, AdPositionConfig value) {
        long start = System.currentTimeMillis();
        entries.put(key, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016470L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public AdPositionConfig get(String key) {
        long start = System.currentTimeMillis();
        // A null or empty key returns null without touching the map, so callers cannot tell it
        // apart from a key that was never stored.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016470L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        AdPositionConfig ret = entries.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016470L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }
}
