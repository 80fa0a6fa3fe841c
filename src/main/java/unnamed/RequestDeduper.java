/*
 * Sends a report for a MatchInfo at most once per key, where the key is testName joined to owner.
 * A key is skipped when MMKV already holds true for it, which is stored only after a successful
 * response. It is also skipped while it is still in the in-memory in-flight list. The in-flight
 * entry is removed on success, on error, or if request throws, so a failed report can be tried
 * again on a later call.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduper {

    /**
     * volatile lets the double-checked locking in getInstance publish the fully built instance to
     * other threads.
     */
    private static volatile RequestDeduper instance;
    /**
     * Keys with a report in progress; CopyOnWriteArrayList lets reads, adds and removals from
     * different threads run without extra locking.
     */
    private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();
    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RequestDeduper() {}

    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    public void request(MatchInfo info) {

        String key = info.testName + info.owner;
        try {
            MMKV kv = MmkvProvider.getMmkv(cacheId);
            // Already reported successfully
            if (kv != null && kv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + info.toString()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }
            // A request for this key is still running
            if (inFlightKeys.contains(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + info.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Marked before sending so that a second call with the same key, made before either
            // callback runs, returns at the in-flight check.
            inFlightKeys.add(key);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportRequest2.getInstance().send(
                    info,
                    response -> onSuccess(key, info, response),
                    error -> onError(info, key, error)
            );

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + e.getMessage();
            inFlightKeys.remove(key);
        }
    }

    private void onSuccess(String key, MatchInfo info, JSONObject response) {
        MMKV kv = MmkvProvider.getMmkv(cacheId);
        if (kv != null) {
            // Persisting true makes every later request for this key return at the first check,
            // even after the process restarts; if kv is null nothing is stored, so the key can be
            // sent again once it leaves the in-flight list.
            kv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + info.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlightKeys.remove(key);
    }

    private void onError(MatchInfo info, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + info.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Only the in-flight entry is cleared and nothing is stored, so the same key can be
        // reported again on the next call.
        inFlightKeys.remove(key);
    }

}
