/*
 * Keeps one process-wide map from page id to the last time, in milliseconds, that recordTimestamp
 * was called for it. getInstance creates the instance with double-checked locking on a volatile
 * field. getTimestamp returns 0 when an id is null or has never been recorded.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    public void recordTimestamp(String pageId) {
        if (pageId != null) {
            // A later call overwrites the earlier time, and a null id is ignored because
            // ConcurrentHashMap rejects null keys.
            timestamps.put(pageId, System.currentTimeMillis());
        }
    }

    public long getTimestamp(String pageId) {
        if (pageId == null) {
            return 0L;
        }
        Long timestamp = timestamps.get(pageId);
        return timestamp != null ? timestamp : 0L;
    }
}
