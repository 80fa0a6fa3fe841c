/*
 * Keeps at most one bid record per integer ad-unit tag and persists all of them as one JSON string
 * in an MMKV store. The single instance is built through a nested holder class, and its
 * constructor loads the stored map before any caller can reach it. recordBid inserts or replaces a
 * record, markShowed flags a record as shown, and buildBidMap turns a fresh record into string
 * request parameters. Every change queues a background task that rewrites the whole map. Records
 * older than 24 hours are replaced on the next bid and removed when buildBidMap reads them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String debugTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String recordsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Holder's static field is set when the JVM initializes the class on first access, so creation
     * is lazy and runs once even with concurrent callers.
     */
    public static final class Holder {
        private static final BidRecordCache instance = new BidRecordCache();

        private Holder() {}

        public static BidRecordCache getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                // Elapsed time of the call is measured and printed only past a fixed threshold;
                // the same pattern closes every method below.
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708420016524L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Sorted concurrent map keyed by ad-unit tag; caller threads write to it while the background
     * save task serializes it. It rejects null keys and values.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV kvStore = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Loading here means the records are already in memory before Holder publishes the instance.
     */
    private BidRecordCache() {
        loadRecords();
    }

    /**
     * Returns true only when AdLoaderCreator.loadConfig returns non-null for a fixed key; it does
     * not look at bidRecords.
     */
    private boolean hasCachedRecords() {
        long startTime = System.currentTimeMillis();
        try {
            return AdLoaderCreator.loadConfig(StringDecoder.decode(new byte[]{},
                    new byte[]{})) != null;
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        try {
            // A missing key yields the empty default, so the isEmpty check skips parsing and the
            // cache starts empty.
            String records = kvStore.decodeString(recordsKey, "");
            if (!TextUtils.isEmpty(records)) {
                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
                // The TypeReference keeps the generic types so JSON object keys come back as
                // Integer tags. A parse exception is not caught here and leaves the constructor.
                Map<Integer, BidRecordBean> map = JSON.parseObject(records, new TypeReference<Map<Integer, BidRecordBean>>() {
                });
                // putAll merges into the live map instead of replacing the field, which is final.
                if (map != null && !map.isEmpty()) {
                    bidRecords.putAll(map);
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isExpired(BidRecordBean bean) {
        long startTime = System.currentTimeMillis();
        try {
            // The window is 24 * 3600 * 1000 = 86,400,000 ms, and the comparison is strict. A
            // record exactly 86,400,000 ms old is still fresh, one ms more is expired, and a
            // requestTime in the future is never expired.
            return System.currentTimeMillis() - bean.requestTime > 24 * 3600 * 1000L;
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Public entry point; it only delegates to the holder.
     */
    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            return Holder.getInstance();
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The caller's thread does no serialization or disk write; each change queues its own full
     * save.
     */
    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        try {
            ThreadDispatcher.runOnBackground(this::saveRecords);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        try {
            // The snapshot is taken when the task runs, not when it was queued, so it can include
            // later changes.
            String records = JSON.toJSONString(bidRecords);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
            // The single key is overwritten with the whole map each time.
            kvStore.encode(recordsKey, records);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ArrayMap<String, String> buildBidMap(int adUnitIdTag, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        try {
            // Returns null when the tag has no record, so callers must handle a null map.
            BidRecordBean bidRecordBean = bidRecords.get(adUnitIdTag);
            if (bidRecordBean != null) {
                if (isExpired(bidRecordBean)) {
                    // An expired record is dropped and persisted, and the caller gets null just as
                    // for a missing record.
                    bidRecords.remove(adUnitIdTag);
                    scheduleSave();
                    return null;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                // The constant is the receiver of equals, so a null sourceType falls through to
                // the final else branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The multiplier is added to ecpm, the sum is scaled by 100, and the int cast
                // truncates toward zero. For example, ecpm 2.0 plus multiplier 0.5 gives 2.5 * 100
                // = "250".
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) ((bidRecordBean.ecpm + AdConfig2.getInstance().getPriceMultiplier().doubleValue()) * 100.0)));
                // One of two fixed values is chosen by the caller's preload flag.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isPreload ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This value reflects whether markShowed has flagged the stored record.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                return map;
            }
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the stored sourceSessionId decides a match; adIdForCacheSource is used here just in the
     * log line.
     */
    public void markShowed(String adIdForCacheSource, String sessionId,
                           int adUnitIdTag) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForCacheSource);
            BidRecordBean bidRecordBean = bidRecords.get(adUnitIdTag);
            // A null sessionId or a record from another session leaves the record unchanged and
            // triggers no save.
            if (bidRecordBean != null && sessionId != null && sessionId.equals(bidRecordBean.sourceSessionId)) {
                bidRecordBean.isShowed = true;
                scheduleSave();
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordBid(boolean isWin, String adIdForCacheSource, String sourceSessionId,
                          String adType, String adUnitId, int adUnitIdTag, double price,
                          String sourceType, boolean needWriteOnScreen, long requestTime) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isWin + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForCacheSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + needWriteOnScreen + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
            // Bids with a null sourceSessionId or a null adUnitId are ignored and not stored.
            if (sourceSessionId != null) {
                if (adUnitId == null) {
                    return;
                }
                BidRecordBean orig = bidRecords.get(adUnitIdTag);
                // The old record is serialized only when logging is enabled, which avoids JSON
                // work otherwise.
                if (orig != null && LogUtil.isEnabled()) {
                    LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(orig));
                }
                // The new bid replaces the old one when there is no old record, the old one is
                // expired, its sessionId differs from adIdForCacheSource, or its ecpm is strictly
                // lower. With the same id and a fresh stored 3.0, a price of 2.5 or 3.0 keeps the
                // old record and 3.5 replaces it.
                if (orig == null || isExpired(orig) || !adIdForCacheSource.equals(orig.sessionId) || orig.ecpm < price) {
                    BidRecordBean bean = new BidRecordBean(adIdForCacheSource, sourceSessionId, adType, adUnitId, adUnitIdTag, price, sourceType, needWriteOnScreen, requestTime);
                    // The replacement is a new object, so the map entry is swapped whole rather
                    // than modified field by field.
                    bidRecords.put(adUnitIdTag, bean);
                    scheduleSave();
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708420016524L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
