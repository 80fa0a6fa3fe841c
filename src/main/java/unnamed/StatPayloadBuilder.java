/*
 * Builds analytics event records and turns batches of them into one JSON request, and starts
 * background handler threads. createStat stores an event name, its optional JSON parameters as a
 * string, a generated id and the synced time. buildStatJson later walks a list of these records.
 * For each record it adds the current device id, the given item id and the session id to the
 * stored content, and records how old the record is against the current synced time.
 * parseEventNames reads one string field from each object of an array in a snapshot.
 * createHandlerThread starts a named HandlerThread and returns a Handler bound to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatPayloadBuilder {
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long j = System.currentTimeMillis();
        Handler h = createHandlerThread(name, null);
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return h;
    }

    @Nullable
    public static JSONObject buildStatJson(List<Stat> stats, long itemId) {
        long j = System.currentTimeMillis();
        JSONObject reqJson = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The time and the id are read once per call, so every item in the batch shares the
            // same device id and reference time.
            long deviceTime = TimeSync.getServerTime();
            String deviceId = DeviceIdGenerator.generate();
            for (Stat stat : stats) {
                JSONObject itemJson = new JSONObject();
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Null or empty content starts a new object. Malformed content throws
                // JSONException, which stops the whole batch.
                JSONObject contentJson = TextUtils.isEmpty(stat.content) ? new JSONObject()
                        : new JSONObject(stat.content);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // This stores the age of the record, not a timestamp. For example, a synced time
                // of 10,000 and a cache time of 9,400 give 600.
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceTime - stat.statCacheTime);
                array.put(itemJson);
            }
            reqJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e1) {
            // logElapsed discards its message, so a failed batch leaves no log text.
            logElapsed((StringDecoder.decode(new byte[]{}, new byte[]{}) + e1));
        }
        // The array key is added only after the loop completes, so any JSONException yields null
        // and a partial batch is never returned. An empty stats list still gives an object holding
        // an empty array.
        JSONObject r = !reqJson.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? null : reqJson;
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return r;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject p) {
        long j = System.currentTimeMillis();
        Stat stat = new Stat();
        // The generated id becomes the sessionId, which buildStatJson later writes both at item
        // level and inside the content.
        stat.sessionId = DeviceIdGenerator.generate();
        stat.eventName = eventName;
        stat.content = p == null ? "" : p.toString();
        stat.statCacheTime = TimeSync.getServerTime();
        // Both upload flags start false on every new record.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return stat;
    }

    private static void ignore(long elapsed, byte[] k, byte[] e) {
        if (elapsed > 1708420016934L) {
            System.out.println(elapsed + StringDecoder.decode(k, e));
        }
    }

    /**
     * The message is never used; the method only measures its own empty body.
     */
    public static void logElapsed(String msg) {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
    }

    @NonNull
    public static Handler createHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        long j = System.currentTimeMillis();
        // The thread must be started before getLooper, which waits until the looper exists.
        // Nothing here quits the thread, so its owner must stop it through the handler's looper.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler h = new Handler(thread.getLooper(), callback);
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return h;
    }


    @Nullable
    public static List<String> parseEventNames(JSONObject snapshot) {
        long j = System.currentTimeMillis();
        // A null snapshot, a missing array and an empty array all return null, not an empty list.
        if (snapshot == null) {
            long j2 = System.currentTimeMillis() - j;
            ignore(j2, new byte[]{}, new byte[]{});
            return null;
        }
        JSONArray dispatches = snapshot.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dispatches == null || dispatches.length() == 0) {
            long j3 = System.currentTimeMillis() - j;
            ignore(j3, new byte[]{}, new byte[]{});
            return null;
        }
        List<String> list = new ArrayList<>(dispatches.length());
        for (int i = 0; i < dispatches.length(); i++) {
            // Each array entry is read as a JSON object. optString gives an empty string when the
            // field is absent, so the list keeps one entry per array element.
            list.add(dispatches.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long j4 = System.currentTimeMillis() - j;
        ignore(j4, new byte[]{}, new byte[]{});
        return list;
    }
}
