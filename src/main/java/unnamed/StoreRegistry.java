/*
 * Keeps one AlarmScheduler per key and hands out the cached one on later calls. It creates each on
 * first use, with a database name built from the package name, a separator and the key. The
 * registry is a lazily made singleton holding the application context. Calls time themselves and
 * print the elapsed milliseconds when above a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreRegistry {

    /**
     * Key-to-scheduler cache; it is read and written only while holding its own lock.
     */
    private HashMap<String, AlarmScheduler> stores = new HashMap<String, AlarmScheduler>();
    private Context appContext;
    private static StoreRegistry instance;

    private final static String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private StoreRegistry(Context context) {
        Context ctx = context.getApplicationContext();
        // Uses the application context when there is one, so the registry does not hold the
        // caller's context.
        appContext = ctx != null ? ctx : context;
    }

    public static StoreRegistry getInstance(Context context) {
        long time = System.currentTimeMillis();
        // Created on the first call only; the context passed on later calls is ignored.
        if (instance == null) {
            instance = new StoreRegistry(context);
        }
        StoreRegistry ins = instance;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708420016558L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins;
    }

    public AlarmScheduler getStore(String key) {
        long time = System.currentTimeMillis();
        // A null or empty key returns null and creates nothing.
        if (TextUtils.isEmpty(key)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708420016558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler store;
        try {
            // The lookup and insert share one lock, so two threads asking for the same key get the
            // same scheduler.
            synchronized (stores) {
                store = stores.get(key);
                if (store == null) {
                    // Example: package "com.a" and key "k" give "com.a", then the separator, then
                    // "k".
                    String dbName = appContext.getPackageName() + keySeparator + key;
                    store = new AlarmScheduler(appContext, dbName);
                    stores.put(key, store);
                }
            }
        } finally {
            // timing is reported on both the normal and the exceptional path
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708420016558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return store;
    }
}
