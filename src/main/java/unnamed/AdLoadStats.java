/*
 * Keeps daily and cumulative counts of ad loads and position events in three counter objects from
 * AdConfigCache3, all reached through one shared instance. Each counter is loaded on first use by
 * its private getter. That getter also clears the day-scoped maps when the stored creation time
 * falls on a different day from now. recordAdLoad increments the per-type maps and, when the
 * loader has a source loader, the per-source map, then writes each counter back through
 * AdConfigCache3; recordEvent does the same for the per-position map. The public getters only
 * read, and return 0 for a key that is absent or mapped to null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoadStats {

    /**
     * Per-source daily counts, loaded on first access by getStringStats and saved by recordAdLoad
     * only when the loader has a source loader.
     */
    private AdConfigCache3.DailySourceCounter stringStats;

    /**
     * Per-type counts: two maps that getFullStats clears on a new day, plus totalTypeShowCounts,
     * which it never clears, so that map spans days.
     */
    private AdConfigCache3.TypeShowCounter fullStats;

    /**
     * Per-position counts, read and written through getStringCounts; recordEvent saves this field
     * directly, so getStringCounts must have filled it first.
     */
    private AdConfigCache3.PositionShowCounter timedStats = null;

    /**
     * Private, so the only instance is the one built by InstanceHolder.
     */
    private AdLoadStats() {
    }

    /**
     * Returns the instance from InstanceHolder, so every call yields the same object and every
     * caller shares the same counters.
     */
    public static AdLoadStats getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadStats instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016446L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Holds the single instance. Its static initializer runs when the JVM first initializes this
     * class, which happens on the first call to get, so construction is deferred until then and
     * done once.
     */
    public static class InstanceHolder {

        private static final AdLoadStats INSTANCE;

        static {
            INSTANCE = new AdLoadStats();
        }

        private InstanceHolder() {
        }

        public static AdLoadStats get() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadStats instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

    }

    /**
     * Returns the live per-position map rather than a copy, so a put by the caller changes
     * timedStats itself. It loads the counter if needed and, when the stored creation time is on
     * another day, stamps the current time and starts an empty map. It then replaces a null map
     * with an empty one. A reset here stays in memory only until recordEvent saves the counter.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        if (timedStats == null) {
            timedStats = AdConfigCache3.loadPositionCounter();
        }

        long creationTime = timedStats.creationTime;
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), creationTime)) {
            timedStats.creationTime = System.currentTimeMillis();
            timedStats.positionShowCounts = new ConcurrentHashMap<>();
            LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (timedStats.positionShowCounts == null) {
            timedStats.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = timedStats.positionShowCounts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return counts;
    }
    /**
     * Applies the same lazy load and daily reset as getStringCounts to the per-source counter. It
     * returns the whole counter rather than its map, so recordAdLoad can hand it to
     * saveDailySourceCounter after updating it.
     */
    private AdConfigCache3.DailySourceCounter getStringStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (stringStats == null) {
            stringStats = AdConfigCache3.loadDailySourceCounter();
        }

        long creationTime = stringStats.creationTime;
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), creationTime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.sourceShowCounts = new ConcurrentHashMap<>();
            LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AdConfigCache3.DailySourceCounter stats = stringStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Reads today's count for a name from the per-source map, after the daily reset check. An
     * empty map, a missing key or a null value gives 0. A null name returns 0 when the map is
     * empty, but otherwise reaches containsKey, which ConcurrentHashMap rejects with a
     * NullPointerException.
     */
    public int getStringStatCount(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getStringStats().sourceShowCounts;
        int result;
        if (map.isEmpty()) {
            result = 0;
        } else if (map.containsKey(name)) {
            Integer value = map.get(name);
            if (value != null) {
                result = value;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the entry under the key built by the same StringDecryptor call that recordAdLoad uses
     * to store its all-source total for the day.
     */
    public int getTotalSourceCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = getStringStatCount(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Today's count for a position, read from getStringCounts, or 0 for an empty map, an absent
     * key or a null value. Example: after three recordEvent calls with the same id today this
     * returns 3; on the next day the first call clears the map and returns 0.
     */
    public int getEventCount(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        int result;
        if (map.isEmpty()) {
            result = 0;
        } else if (map.containsKey(positionId)) {
            Integer value = map.get(positionId);
            if (value != null) {
                result = value;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one block per position with a non-null count: the key, a StringDecryptor separator,
     * the count, then two newlines. ConcurrentHashMap iteration order is unspecified, so block
     * order can differ between calls; an empty map gives an empty string.
     */
    public String getEventCountSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        for (String key : map.keySet()) {
            Integer value = map.get(key);
            if (value != null) {
                builder.append(key);
                builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                builder.append(value);
                builder.append("\n");
                builder.append("\n");
            }
        }
        String summary = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Reads totalTypeShowCounts, the per-type map that the daily reset leaves alone, so the value
     * includes recordAdLoad calls for that type from earlier days.
     */
    public int getClickCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getFullStats().totalTypeShowCounts;
        int result;
        if (map.isEmpty()) {
            result = 0;
        } else if (map.containsKey(type)) {
            Integer value = map.get(type);
            if (value != null) {
                result = value;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads todayTypeShowCounts, which recordAdLoad increments for every load of the type and
     * getFullStats clears on a new day.
     */
    public int getShowCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getFullStats().todayTypeShowCounts;
        int result;
        if (map.isEmpty()) {
            result = 0;
        } else if (map.containsKey(type)) {
            Integer value = map.get(type);
            if (value != null) {
                result = value;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the second daily per-type map. recordAdLoad increments it only for loaders that pass
     * its source-loader check, and getFullStats clears it on a new day together with
     * todayTypeShowCounts.
     */
    public int getLoadCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getFullStats().todayTypeCountsExcludeBingomobi;
        int result;
        if (map.isEmpty()) {
            result = 0;
        } else if (map.containsKey(type)) {
            Integer value = map.get(type);
            if (value != null) {
                result = value;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Loads the type counter on first use. On a new day it stamps the current time and replaces
     * both daily maps while keeping totalTypeShowCounts. Callers get the live counter, so their
     * puts land in the object that saveTypeCounter later writes.
     */
    private AdConfigCache3.TypeShowCounter getFullStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullStats == null) {
            fullStats = AdConfigCache3.loadTypeCounter();
        }

        long creationTime = fullStats.creationTime;
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), creationTime)) {
            fullStats.creationTime = System.currentTimeMillis();
            fullStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            fullStats.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AdConfigCache3.TypeShowCounter stats = fullStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Counts one ad load of the type from loader.getAdType(). getFullStats runs first so that any
     * daily reset happens before the increments. Every map here follows one rule: an empty map, a
     * missing key or a null value yields 1, otherwise the stored value plus 1. Example: with
     * todayTypeShowCounts {2:4} and totalTypeShowCounts {2:10}, a load of type 2 stores 5 and 11.
     */
    public void recordAdLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int adAdType = loader.getAdType();
        AdConfigCache3.TypeShowCounter stats = getFullStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = stats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeCountsExcludeBingomobi = stats.todayTypeCountsExcludeBingomobi;
        // 当天按类型计数
        int totalAdTodayCountAdapTemplate;
        if (todayTypeShowCounts.isEmpty()) {
            totalAdTodayCountAdapTemplate = 1;
        } else if (todayTypeShowCounts.containsKey(adAdType)) {
            Integer value = todayTypeShowCounts.get(adAdType);
            if (value != null) {
                totalAdTodayCountAdapTemplate = value + 1;
            } else {
                totalAdTodayCountAdapTemplate = 1;
            }
        } else {
            totalAdTodayCountAdapTemplate = 1;
        }
        todayTypeShowCounts.put(adAdType, totalAdTodayCountAdapTemplate);


        // 当天按类型计数（跳过指定广告源）
        if (loader.getSourceLoader() == null || !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(loader.getSourceLoader().resolveUnitId())) {
            int totalAdTodayCountFiltered;
            if (todayTypeCountsExcludeBingomobi.isEmpty()) {
                totalAdTodayCountFiltered = 1;
            } else if (todayTypeCountsExcludeBingomobi.containsKey(adAdType)) {
                Integer count = todayTypeCountsExcludeBingomobi.get(adAdType);
                if (count != null) {
                    totalAdTodayCountFiltered = count + 1;
                } else {
                    totalAdTodayCountFiltered = 1;
                }
            } else {
                totalAdTodayCountFiltered = 1;
            }
            todayTypeCountsExcludeBingomobi.put(adAdType, totalAdTodayCountFiltered);
        }

        // 累计按类型计数
        int totalAdAdapTemplate;
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = stats.totalTypeShowCounts;
        if (totalTypeShowCounts.isEmpty()) {
            totalAdAdapTemplate = 1;
        } else if (totalTypeShowCounts.containsKey(adAdType)) {
            Integer value = totalTypeShowCounts.get(adAdType);
            if (value != null) {
                totalAdAdapTemplate = value + 1;
            } else {
                totalAdAdapTemplate = 1;
            }
        } else {
            totalAdAdapTemplate = 1;
        }
        totalTypeShowCounts.put(adAdType, totalAdAdapTemplate);
        LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adAdType
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalAdTodayCountAdapTemplate);
        LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adAdType
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalAdAdapTemplate);
        // The type counts are saved before the source block, so they persist even when the loader
        // has no source loader.
        AdConfigCache3.saveTypeCounter(stats);
        AbstractAdLoader abstractAdLoader = loader.getSourceLoader();
        // Source counts are keyed by the unit id, so loads without a source loader stop after the
        // type maps.
        if (abstractAdLoader != null) {
            String source = abstractAdLoader.resolveUnitId();
            int totalToday;
            int totalAll;
            AdConfigCache3.DailySourceCounter dailySourceStats = getStringStats();
            ConcurrentHashMap<String, Integer> sourceShowCounts = dailySourceStats.sourceShowCounts;
            // Two entries move together: the source's own count and a total under a fixed key.
            // When the map is empty, both start at 1. Example: {A:2, total:5} with source A gives
            // A=3 and total=6; a new source B instead gives B=1 and total=6.
            if (sourceShowCounts.isEmpty()) {
                totalToday = 1;
                totalAll = 1;
            } else {
                if (sourceShowCounts.containsKey(source)) {
                    Integer value = sourceShowCounts.get(source);
                    if (value != null) {
                        totalToday = value + 1;
                    } else {
                        totalToday = 1;
                    }
                } else {
                    totalToday = 1;
                }
                if (sourceShowCounts.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    Integer value = sourceShowCounts.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (value != null) {
                        totalAll = value + 1;
                    } else {
                        totalAll = 1;
                    }
                } else {
                    totalAll = 1;
                }
            }
            // The total is written before the source entry. If resolveUnitId returns the same
            // string as the fixed key, the source put overwrites the total; both values were
            // computed from that one entry anyway.
            sourceShowCounts.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalAll);
            sourceShowCounts.put(source, totalToday);
            LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalAll);
            LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + source
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalToday);
            AdConfigCache3.saveDailySourceCounter(dailySourceStats);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts one event for a position in today's map. A null id returns without touching the
     * counters, since ConcurrentHashMap would reject it as a key.
     */
    public void recordEvent(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016447L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This call must come before savePositionCounter: it loads and resets timedStats, and the
        // map it returns belongs to timedStats, so the put below is what gets saved.
        ConcurrentHashMap<String, Integer> stringStats = getStringCounts();
        int count;
        if (stringStats.isEmpty()) {
            count = 1;
        } else if (stringStats.containsKey(positionId)) {
            Integer value = stringStats.get(positionId);
            if (value != null) {
                count = value + 1;
            } else {
                count = 1;
            }
        } else {
            count = 1;
        }
        stringStats.put(positionId,count);
        LogUtil.infoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                positionId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + count);
        AdConfigCache3.savePositionCounter(timedStats);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016447L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }



}
