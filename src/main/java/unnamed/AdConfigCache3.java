/*
 * Caches ad configuration and show-count state, persisting most of it as fastjson strings in MMKV
 * stores and keeping two static in-memory collections for position ids and position configs. Most
 * loaders read one entry, parse it, and on a parse failure send a CacheErrorInfo holding the raw
 * text through EventReporter3. The three counter loaders then build a fresh counter, so callers
 * always get an object with non-null maps. Some savers write on the calling thread, the counter
 * savers hand the write to AsyncExecutor, and savePositionConfigAsync writes on a background
 * thread and then posts its callback to the main thread. Show-count record calls delegate to
 * RecordCache, and most methods time themselves against MAX_REASONABLE_MS.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All state is static, so every caller in the process shares the same stores and the same
 * in-memory collections.
 */
public class AdConfigCache3 {
    /**
     * Names the store holding one JSON entry per position id, with the id itself as the key;
     * savePositionConfig and savePositionConfigAsync write it, and loadPositionConfig reads it.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Names the store that holds every fixed-key entry below except the persisted map, which uses
     * its own store.
     */
    private static final String adConfigStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * saveSourceStats writes this entry together with statsTimeKey, which holds the write time in
     * milliseconds; loadStatsTimestamp reads that time back.
     */
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used twice by loadPersistedMap and savePersistedMap: once as the store name and once as the
     * key inside that store.
     */
    private static final String persistedMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dailySourceCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionExcludeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String strategyIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lives only in memory: addPositionKey fills it and containsPosition queries it, so it starts
     * empty in every new process and duplicate ids collapse to one entry.
     */
    private static final Set<String> addedPositionKeys = new HashSet<>();
    /**
     * In-memory fallback that getPositionConfig reads only when the stored copy is absent or
     * unreadable; a later cachePositionConfig for the same id replaces the earlier value.
     */
    private static final Map<String, com.talratra.guang.adcore.ad.data.PositionConfigBean> positionConfigCache = new HashMap<>();
    /** Set while loadSourceStats reports its parse error (the report's event filter reads the same config). */
    private static final ThreadLocal<Boolean> reportingStatsError = new ThreadLocal<>();

    // Duration threshold above which a timing message is printed
    private static final long MAX_REASONABLE_MS = 1708420016469L;

    /**
     * Returns as soon as the write is queued, so the outer timing measures only the hand-off. The
     * counter is serialized on the executor's thread, so edits the caller makes to its concurrent
     * maps after this call may or may not be included.
     */
    public static void saveTypeCounter(TypeShowCounter typeShowCounter) {
        long start = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long s2 = System.currentTimeMillis();
            try {
                // A failed write is dropped silently; unlike the loaders, nothing is reported.
                MmkvProvider.getMmkv(adConfigStoreName).encode(typeCounterKey, JSON.toJSONString(typeShowCounter));
            } catch (Exception e) {
            }
            long dur = System.currentTimeMillis() - s2;
            // The inner timing covers only serialization plus the store write, separate from the
            // caller's hand-off time.
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. A missing entry, an empty string or a parse failure each yield a new
     * counter stamped with the current time and an empty map.
     */
    @NonNull
    public static PositionShowCounter loadPositionCounter() {
        long start = System.currentTimeMillis();
        String value = null;
        PositionShowCounter bean = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            value = mmkv.decodeString(positionCounterKey);
            // Null or empty text skips parsing, so an absent entry produces no error report.
            if (!TextUtils.isEmpty(value)) {
                bean = JSON.parseObject(value, PositionShowCounter.class);
            }
        } catch (Exception e) {
            CacheErrorInfo countEntity = new CacheErrorInfo();
            countEntity.value = value;
            countEntity.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The report carries the raw stored text so bad data can be inspected; the text stays
            // null if the store access itself threw.
            EventReporter3.reportBean(countEntity);
        }
        if (bean == null) {
            bean = new PositionShowCounter();
            bean.creationTime = System.currentTimeMillis();
            bean.positionShowCounts = new ConcurrentHashMap<>();
        }
        // A stored entry lacking the map field parses with a null map. For example,
        // {"creationTime":5} gives creationTime 5 and a null map, which becomes an empty map here
        // while keeping creationTime 5.
        if (bean.positionShowCounts == null) {
            bean.positionShowCounts = new ConcurrentHashMap<>();
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Keys the result by upper-cased platform and drops entries whose platform is null. When two
     * entries differ only in case, such as "abc" then "ABC", the later one in the list wins under
     * "ABC". An absent entry or a parse failure gives an empty map, never null, and nothing is
     * reported.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            String json = mmkv.decodeString(adSourceConfigKey);
            // The text parsed here is the decrypted text that saveAdSourceConfigsRaw stores.
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (null != list) {
                for (AdSourceIDConfig config : list) {
                    if (null != config.platform) {
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Same queued-write pattern as saveTypeCounter: serialization happens on the executor's
     * thread, and failures are dropped without a report.
     */
    public static void saveDailySourceCounter(DailySourceCounter dailySourceCounter) {
        long start = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long s2 = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
                mmkv.encode(dailySourceCounterKey, JSON.toJSONString(dailySourceCounter));
            } catch (Exception e) {
            }
            long dur = System.currentTimeMillis() - s2;
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 不使用高价池的广告位（没有存过时为 null）。 */
    public static PositionExcludeConfig loadPositionExcludeConfig() {
        try {
            // An entry that fails to parse, or a store access that throws, returns null just as an
            // absent entry does, and no error is reported, so callers cannot tell these cases
            // apart.
            String json = MmkvProvider.getMmkv(adConfigStoreName).decodeString(positionExcludeKey, null);
            return json == null ? null : JSON.parseObject(json, PositionExcludeConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds no default: the result is null when the entry is absent or unreadable, and callers
     * must handle that.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String jsonStr = null;
        HighEcpmPositionConfigBean bean = null;
        try {
            jsonStr = MmkvProvider.getMmkv(adConfigStoreName).decodeString(highEcpmConfigKey, null);
            bean = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.value = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(cacheErrorInfo);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Queues the write like the other counter savers. Counts the caller adds after this call may
     * be left out of this write and only persist on a later save.
     */
    public static void savePositionCounter(PositionShowCounter counter) {
        long start = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long s2 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(adConfigStoreName).encode(positionCounterKey, JSON.toJSONString(counter));
            } catch (Exception e) {
            }
            long dur = System.currentTimeMillis() - s2;
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timed pass-through to RecordCache.getRecord; the contents and nullness of the result are
     * decided there.
     */
    public static Inventory loadShowCountRecord() {
        long start = System.currentTimeMillis();
        Inventory result = RecordCache.getRecord();
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Timed pass-through to RecordCache.hasRecord.
     */
    public static boolean isShowCountReady() {
        long start = System.currentTimeMillis();
        boolean result = RecordCache.hasRecord();
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null config, or one with a null or empty position ad-type list, is skipped. An empty
     * config therefore never overwrites the last saved one, and the stored timestamp keeps the
     * time of that last real save.
     */
    public static void saveSourceStats(AdConfig4 adConfig) {
        long start = System.currentTimeMillis();
        if (null == adConfig ||
                null == adConfig.positionAdTypeConfigs ||
                adConfig.positionAdTypeConfigs.isEmpty()) {
            long dur = System.currentTimeMillis() - start;
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            String jsonStr = JSON.toJSONString(adConfig);
            // The JSON is written before the timestamp, so a throw during serialization or this
            // write leaves the timestamp at its previous value.
            mmkv.encode(sourceStatsKey, jsonStr);
            mmkv.encode(statsTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when positionId has no entry or its entry fails to parse; a failure report also
     * carries the key. Only a successfully parsed bean is flagged through
     * setConfigFromCache(true).
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean bean = null;
        String jsonStr = null;
        try {
            jsonStr = MmkvProvider.getMmkv(positionStoreName).decodeString(positionId, null);
            if (jsonStr != null) {
                bean = JSON.parseObject(jsonStr, PositionConfigBean.class);
            } else {
                long dur = System.currentTimeMillis() - start;
                if (dur > MAX_REASONABLE_MS) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The absent-entry path returns early with its own timing check, so the from-cache
                // flag is never set on this path.
                return null;
            }
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.key = positionId;
            cacheErrorInfo.value = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(cacheErrorInfo);
        }
        if (bean != null) {
            bean.setConfigFromCache(true);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Runs RecordCache.updateMessage on the calling thread, while recordShowCount goes through
     * RecordCache.appendMessageAsync instead.
     */
    public static void saveShowCount(Inventory.Group newGroup) {
        long start = System.currentTimeMillis();
        RecordCache.updateMessage(newGroup);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adding an id already present changes nothing; the id is never written to any store.
     */
    public static void addPositionKey(String positionId) {
        long start = System.currentTimeMillis();
        addedPositionKeys.add(positionId);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback sits in finally, so it runs on the main thread whether the write succeeded or
     * failed; it does not signal success. Because the write finishes first, a callback that reads
     * the entry after a successful write sees the new value.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
        long start = System.currentTimeMillis();
        ThreadDispatcher.runOnBackground(() -> {
            long s2 = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
                mmkv.encode(positionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                // Posted only after encode returns or throws, keeping the write ahead of the
                // callback.
                ThreadDispatcher.runOnMainThreadNow(callback);
                long dur = System.currentTimeMillis() - s2;
                if (dur > MAX_REASONABLE_MS) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the entry is absent or unreadable.
     */
    public static AdConfig4 loadSourceStats() {
        long start = System.currentTimeMillis();
        String jsonStr = null;
        AdConfig4 config = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            jsonStr = mmkv.decodeString(sourceStatsKey, null);
            config = JSON.parseObject(jsonStr, AdConfig4.class);
        } catch (Exception e) {
            // the report's own event filter reads this config again: the read made while reporting reports nothing
            if (reportingStatsError.get() == null) {
                reportingStatsError.set(Boolean.TRUE);
                CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
                cacheErrorInfo.value = jsonStr;
                cacheErrorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                EventReporter3.reportBean(cacheErrorInfo);
                // Clearing the flag lets a later parse failure on this thread be reported again.
                reportingStatsError.remove();
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Timed pass-through to RecordCache.saveRecord on the calling thread.
     */
    public static void persistShowCountRecord(Inventory inventory) {
        long start = System.currentTimeMillis();
        RecordCache.saveRecord(inventory);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes only the in-memory map. loadPositionConfig never sees this value, and
     * getPositionConfig returns it only when the store has no readable entry for the id.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        positionConfigCache.put(positionId, config);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. Unlike loadPositionCounter, the text goes straight to the parser without
     * an empty check, and any failure still ends with a fresh counter that has an empty map.
     */
    public static DailySourceCounter loadDailySourceCounter() {
        long start = System.currentTimeMillis();
        String value = null;
        DailySourceCounter bean = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            value = mmkv.decodeString(dailySourceCounterKey);
            bean = JSON.parseObject(value, DailySourceCounter.class);
        } catch (Exception e) {
            CacheErrorInfo countEntity = new CacheErrorInfo();
            countEntity.value = value;
            countEntity.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(countEntity);
        }
        if (bean == null) {
            bean = new DailySourceCounter();
            bean.creationTime = System.currentTimeMillis();
            bean.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // Ensures a non-null map for a stored entry that parsed without its map field.
        if (bean.sourceShowCounts == null) {
            bean.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * The store wins over memory. For example, for an id given to cachePositionConfig that also
     * has a readable stored entry, the stored bean is returned; if that entry fails to parse, the
     * failure is reported and the in-memory bean is returned instead.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(positionId);
        if (config != null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        PositionConfigBean resultx = positionConfigCache.get(positionId);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultx;
    }

    /**
     * Writes on the calling thread and logs the full JSON through LogUtil.debugAll before the
     * write. A failure drops the write silently.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
            String jsonStr = JSON.toJSONString(config);
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
            mmkv.encode(positionId, jsonStr);
        } catch (Exception e) {
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is skipped, so the stored entry keeps its last value. The input is run
     * through EncryptedJsonParser.decrypt and only the result is stored; if decryption throws,
     * nothing is written.
     */
    public static void saveAdSourceConfigsRaw(String encryptedValue) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
                String decrypted = EncryptedJsonParser.decrypt(encryptedValue);
                mmkv.encode(adSourceConfigKey, decrypted);
            } catch (Exception e) {
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only the stored config and never the in-memory fallback. It returns getStgId, which
     * may itself be null, only when getLimitStg is null or empty. A non-empty limit value, or no
     * readable config, gives null.
     */
    public static String getStrategyId(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(positionId);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String strategyId = config.getStgId();
            long dur = System.currentTimeMillis() - start;
            if (dur > MAX_REASONABLE_MS) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategyId;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands the group to RecordCache.appendMessageAsync; this method returns without waiting for
     * that work.
     */
    public static void recordShowCount(Inventory.Group newGroup) {
        long start = System.currentTimeMillis();
        RecordCache.appendMessageAsync(newGroup);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes on the calling thread, and a failure drops the write silently. loadHighEcpmConfig
     * reads the same entry.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            String jsonStr = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, jsonStr);
        } catch (Exception e) {
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, either when the entry is absent or when it fails to parse; a parse failure
     * is also reported.
     */
    public static Map<String, String> loadPersistedMap() {
        long start = System.currentTimeMillis();
        String jsonStr = null;
        Map<String, String> map = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(persistedMapKey);
            jsonStr = mmkv.decodeString(persistedMapKey, null);
            // The anonymous TypeReference subclass keeps the generic type, so fastjson builds a
            // HashMap with String keys and values.
            map = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.value = jsonStr;
            cacheErrorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(cacheErrorInfo);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * MMKV's decodeLong returns 0 for a missing key, so 0 means saveSourceStats has never stored a
     * config. This read is not wrapped in a try, so a store exception reaches the caller.
     */
    public static long loadStatsTimestamp() {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
        long tsz = mmkv.decodeLong(statsTimeKey);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tsz;
    }

    /**
     * Never returns null, and each of the three maps is checked on its own. For example, a stored
     * entry holding only todayTypeShowCounts keeps that map and gets empty maps for the other two.
     */
    public static TypeShowCounter loadTypeCounter() {
        long start = System.currentTimeMillis();
        String value = null;
        TypeShowCounter bean = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adConfigStoreName);
            value = mmkv.decodeString(typeCounterKey);
            bean = JSON.parseObject(value, TypeShowCounter.class);
        } catch (Exception e) {
            CacheErrorInfo countEntity = new CacheErrorInfo();
            countEntity.value = value;
            countEntity.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(countEntity);
        }
        if (bean == null) {
            bean = new TypeShowCounter();
            bean.creationTime = System.currentTimeMillis();
            bean.todayTypeShowCounts = new ConcurrentHashMap<>();
            bean.totalTypeShowCounts = new ConcurrentHashMap<>();
            bean.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (bean.todayTypeShowCounts == null) {
            bean.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (bean.totalTypeShowCounts == null) {
            bean.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (bean.todayTypeCountsExcludeBingomobi == null) {
            bean.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Writes on the calling thread into the store and key both named by persistedMapKey; a failure
     * is dropped silently.
     */
    public static void savePersistedMap(Map<String, String> map) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(persistedMapKey);
            mmkv.encode(persistedMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects only addPositionKey calls made in the current process.
     */
    public static boolean containsPosition(String positionId) {
        long start = System.currentTimeMillis();
        boolean contains = addedPositionKeys.contains(positionId);
        long dur = System.currentTimeMillis() - start;
        if (dur > MAX_REASONABLE_MS) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Counts keyed by string. loadDailySourceCounter sets creationTime only when it builds a fresh
     * counter, so a parsed counter keeps its stored time. The JSON keys differ from the Java field
     * names, so renaming a field is safe, but changing a JSONField name would orphan entries
     * already stored.
     */
    public static class DailySourceCounter {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
    }

    /**
     * Holds three maps from integer type to count. Every map is tied to a fixed JSON key, so a
     * JSONField name must keep matching already stored data for that data to load.
     */
    public static class TypeShowCounter {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeCountsExcludeBingomobi;
    }

    /**
     * Maps each position id to its count. The JSON key names differ from the field names, so
     * entries saved by savePositionCounter load back only while the annotations stay unchanged.
     */
    public static class PositionShowCounter {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }
}
