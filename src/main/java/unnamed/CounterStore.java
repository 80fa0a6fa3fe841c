/*
 * Keeps a process-wide counter and a boolean flag in atomics, restores both from MMKV when the
 * single instance is created, and writes each change back. reportOnce sends a one-field JSON event
 * through EventTracker only while the flag is unset. It sets the flag before sending, persists it
 * on success, and clears it in memory on a Volley error, so a later call can send again. Every
 * method times itself and prints the elapsed time only above a fixed threshold. The holder class
 * creates the instance on first getInstance.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterStore {
    private static final String countKey;
    private static final String flagKey;

    static {
        countKey = StringCipher.decode(new byte[0], new byte[0]);
        flagKey = StringCipher.decode(new byte[0], new byte[0]);
    }

    /**
     * The in-memory values are what callers read; storage is read back only in the constructor.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean flag = new AtomicBoolean(false);

    /**
     * Increments atomically first and then persists the returned value, so each caller stores the
     * count it produced itself.
     */
    public void incrementCounter() {
        long startTime = System.currentTimeMillis();
        long count = this.counter.incrementAndGet();
        MmkvProvider.getMmkv(StringCipher.decode(new byte[0], new byte[0])).encode(countKey, count);
        LogUtil.debugAll(StringCipher.decode(new byte[0], new byte[0]), StringCipher.decode(new byte[0], new byte[0]) + count);
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; otherwise nothing
        // is output.
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Memory is updated before storage, so readers see the new value even while the persist call
     * is still running.
     */
    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        this.flag.set(flag);
        MmkvProvider.getMmkv(StringCipher.decode(new byte[0], new byte[0])).encode(flagKey, flag);
        LogUtil.debugAll(StringCipher.decode(new byte[0], new byte[0]), StringCipher.decode(new byte[0], new byte[0]));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The check goes through getInstance while the write uses this, which is the same object
     * because getInstance always returns the holder's single instance. Because the flag is set
     * before the request, a second call made while it is in flight sends nothing.
     */
    public void reportOnce() {
        long startTime = System.currentTimeMillis();
        if (!getInstance().isFlagSet()) {
            this.flag.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCipher.decode(new byte[0], new byte[0]), true);
                // Only on success is true persisted through setFlag, so only a confirmed send
                // survives a restart.
                EventTracker.getInstance().sendWithCallbacks(jsonObject, response -> {
                    long startTime1 = System.currentTimeMillis();
                    getInstance().setFlag(true);
                    long duration = System.currentTimeMillis() - startTime1;
                    if (duration > 1708420016483L) {
                        PrintStream out = System.out;
                        out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
                    }
                }, error -> onRequestError(error));
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked after the timing check. The flag
                // stays true in memory and is not persisted.
                RuntimeException runtimeException = new RuntimeException(e);
                long duration2 = System.currentTimeMillis() - startTime;
                if (duration2 > 1708420016483L) {
                    PrintStream out2 = System.out;
                    out2.println(duration2 + StringCipher.decode(new byte[0], new byte[0]));
                }
                throw runtimeException;
            }
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1708420016483L) {
            PrintStream out3 = System.out;
            out3.println(duration3 + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Clears only the in-memory flag and leaves storage untouched, so the stored value stays as it
     * was.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        this.flag.set(false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flagSet = this.flag.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
            return flagSet;
        }
        return flagSet;
    }

    public long getCounter() {
        long startTime = System.currentTimeMillis();
        // The log reads the counter separately from the returned value, so a concurrent increment
        // can make the logged and returned numbers differ.
        LogUtil.debugAll(StringCipher.decode(new byte[0], new byte[0]), StringCipher.decode(new byte[0], new byte[0]) + this.counter);
        long count = this.counter.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
            return count;
        }
        return count;
    }

    // Restores the persisted counter and flag
    private CounterStore() {
        // Runs once, when SingletonHolder is initialised. Missing keys default to 0 and false.
        MMKV sp = MmkvProvider.getMmkv(StringCipher.decode(new byte[0], new byte[0]));
        this.counter.set(sp.decodeLong(StringCipher.decode(new byte[0], new byte[0]), 0L));
        this.flag.set(sp.decodeBool(StringCipher.decode(new byte[0], new byte[0]), false));
    }

    public static CounterStore getInstance() {
        long startTime = System.currentTimeMillis();
        CounterStore counterStore = SingletonHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016483L) {
            PrintStream out = System.out;
            out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
            return counterStore;
        }
        return counterStore;
    }

    /**
     * The JVM initialises INSTANCE on first access to this class, which gives one shared instance
     * without explicit locking.
     */
    public static class SingletonHolder {
        private static final CounterStore INSTANCE = new CounterStore();

        private SingletonHolder() {
        }

        public static CounterStore get() {
            long startTime = System.currentTimeMillis();
            CounterStore counterStore = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016483L) {
                PrintStream out = System.out;
                out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
                return counterStore;
            }
            return counterStore;
        }
    }
}
