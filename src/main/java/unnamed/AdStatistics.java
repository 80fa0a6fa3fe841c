/*
 * Singleton map from event name to a running total, held in a ConcurrentHashMap so several threads
 * can record at once.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Running counts of ad events in this process (e.g. how many ads an auto-strategy load reported). */
public final class AdStatistics {
    public static final String EVENT_AD_COUNT = "ad_count";
    private static final AdStatistics INSTANCE = new AdStatistics();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private AdStatistics() {
    }

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void recordCount(String event, int count) {
        // merge adds atomically. For example, recording 3 and then 2 for one event leaves 5; the
        // first record stores the count as given.
        counts.merge(event, count, Integer::sum);
    }

    public int getCount(String event) {
        Integer count = counts.get(event);
        // Events never recorded read as 0.
        return count != null ? count : 0;
    }
}
