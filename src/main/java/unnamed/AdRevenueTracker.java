/*
 * Keeps a per-day tally of ad loads and the sum of their eCPM, and turns that sum into an arpu
 * value (sum × 100 / 1000, rounded up to three decimals). onAdLoad passes the loader's eCPM
 * through recordEcpm and deliverDecimal into recordDecimal. recordDecimal resets the tally when
 * the cached date is not today, adds the new amount, invokes the caller's callback when the arpu
 * changed, and writes the state to MMKV as JSON. All updates run under the write lock, and the
 * single instance reloads the saved state in its constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告累计收益追踪器
 *
 * 数据维度（无广告位维度）：
 * - showCount：当日广告展示次数（每次 onAdLoad 到达时 +1）
 * - accumulativeArpu：当日累计 ECPM 之和（BigDecimal）
 * - cacheDayArpu：最近一次计算的 arpu（= 累计 ECPM * 100 / 1000），与新 arpu 不一致时触发回调
 *
 * 重置逻辑：
 * - 缓存日期与当前日期不是同一天时，重置 showCount、accumulativeArpu、cacheDayArpu
 */
public class AdRevenueTracker implements AdEcpmReporter {
    /**
     * 上报广告类型
     */
    @Override
    public int getPriority() {
        // The result is always 10, whatever the tracker holds.
        long timestamp = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }
    /** 日志 TAG */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 广告 MMKV 最后记录时间 */
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 广告 MMKV Key */
    private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 读写锁 */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /** 日期格式化器（本地时区） */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    /** MMKV 存储 */
    private final MMKV kvStore;

    /** 当日广告位展示次数 */
    private int showCount = 0;

    /** 当日累计广告位展示ECPM */
    private BigDecimal accumulativeArpu;

    /** 当日累计ARPU */
    private BigDecimal cacheDayArpu;

    /** 缓存最后记录时间 */
    private String cacheDate;

    /** 结果回调接口 */
    public interface DecimalCallback {
        /**
         * Receives the exact BigDecimal built by deliverDecimal(double, ...), on the caller's
         * thread.
         */
        void onResult(BigDecimal value);
    }

    /**
     * MMKV 持久化数据结构
     */
    public static class RevenueState {
        /** 当日累计广告展示次数 */
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /** 当日累计广告位展示 ECPM */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /** 当日累计ARPU */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /** 缓存最后记录时间 */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueState() {}

        /**
         * recordDecimal passes, in order, the count, the summed eCPM, the day arpu and the date
         * string, so the JSON key "accumulativeARPU" holds the arpu and "cacheDayARPU" holds the
         * date; the constructor reads them back with the same mapping.
         */
        public static String toJsonString(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long timestamp = System.currentTimeMillis();
            RevenueState diskState = new RevenueState();
            diskState.showCount = showCount;
            diskState.accumulativeEcpm = accumulativeEcpm;
            diskState.accumulativeArpu = accumulativeArpu;
            diskState.cacheDayArpu = cacheDayArpu;
            String jsonResult = JSON.toJSONString(diskState);
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016514L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonResult;
        }
    }

    /** 判断是否首次记录或上次记录日期为今天 */
    private boolean isTodayRecorded() {
        long timestamp = System.currentTimeMillis();
        // With no stored date, today is written and counted as recorded; otherwise the result is
        // whether the stored date equals today's formatted date. This method writes the key only
        // when it is empty.
        String lastDate = kvStore.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            // 首次记录
            kvStore.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016514L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 判断指定日期是否为今天 */
    private boolean isSameDay(String date) {
        long timestamp = System.currentTimeMillis();
        // A null or empty date, as on a fresh install where cacheDate was never loaded, counts as
        // not today, which makes recordDecimal start from zero.
        if (TextUtils.isEmpty(date)) {
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016514L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /** 记录ECPM数据 */
    private void recordEcpm(String label, double ecpmInYuan, Callback2 callback) {
        long timestamp = System.currentTimeMillis();
        // The delivery is synchronous, so the amount is recorded and persisted before recordEcpm
        // returns.
        deliverDecimal(ecpmInYuan, decimal -> recordDecimal(label, callback, decimal));
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 记录BigDecimal数据 */
    private void recordDecimal(String adId, Callback2 callback, BigDecimal ecpm) {
        long timestamp = System.currentTimeMillis();
        // 上锁
        rwLock.writeLock().lock();
        // The write lock covers the reset, the update, the callback and the save together, so two
        // loads can't both read the same showCount or sum; the callback therefore runs while the
        // lock is held.
        try {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // Example: if cacheDate holds yesterday's date, showCount, the sum and the day arpu
            // all go back to zero before this load is added, so the first load of a day starts
            // from a count of 1.
            if (!isSameDay(cacheDate)) {
                // 显示次数
                showCount = 0;
                // 累计 ECPM
                accumulativeArpu = new BigDecimal(0);
                // 当天累计 ARPU
                cacheDayArpu = new BigDecimal(0);
            }

            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());

            // 显示次数 + 1
            showCount ++;

            // 累计 ECPM
            accumulativeArpu = accumulativeArpu.add(ecpm);

            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());

            // 累计 arpu
            BigDecimal arpu = accumulativeArpu
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);

            // The arpu was computed at scale 3 with RoundingMode.UP. Example: a sum of 12.34567
            // gives 1234.567 after × 100 and 1.234567 after ÷ 1000, which rounds to 1.235.
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // The callback fires only when the stored last date is empty or equals today, and only
            // if the arpu moved; cacheDayArpu and the save below happen in both branches.
            if (isTodayRecorded()) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.23 and 1.230 count as equal and do not trigger the
                // callback.
                if (arpu.compareTo(cacheDayArpu) != 0) {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 回调外部接口（触发上报）
                    if (callback != null) {
                        // The callback receives BigDecimal.toString() of the new arpu, e.g.
                        // "1.235".
                        callback.onResult(arpu.toString());
                    }
                }
            } else {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 更新 day arpu
            cacheDayArpu = arpu;

            // 更新 day date
            cacheDate= dateFormat.format(System.currentTimeMillis());
            // cacheDate was set to today just above, so the saved date always matches the values
            // saved with it; the next load today then skips the reset.
            String jsonString = RevenueState.toJsonString(showCount, accumulativeArpu.toString(), cacheDayArpu.toString(), cacheDate);
            kvStore.putString(stateKey, jsonString);
        } finally {
            // 解锁
            rwLock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016515L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 投递double → BigDecimal */
    /** Hands over an amount given as text (e.g. a price level); text that is not a number is not delivered. */
    public void deliverDecimal(String value, IDecimalCallback callback) {
        // A null or empty text, or a null callback, delivers nothing.
        if (TextUtils.isEmpty(value) || callback == null) {
            return;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 1.50 " arrives as 1.50 with its scale
            // of 2 kept.
            callback.onDecimal(new BigDecimal(value.trim()));
        } catch (NumberFormatException ignored) {
            // not an amount
        }
    }

    public void deliverDecimal(double value, DecimalCallback callback) {
        long timestamp = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 arrives as 0.1 and not as the
        // long binary expansion that new BigDecimal(0.1) would give. The callback must not be
        // null.
        callback.onResult(BigDecimal.valueOf(value));
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例
     */
    public static AdRevenueTracker getInstance() {
        long timestamp = System.currentTimeMillis();
        // Delegates to the holder, so the constructor and its MMKV load run on the first call
        // rather than when this class loads.
        AdRevenueTracker instance = InstanceHolder.getInstance();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class InstanceHolder {
        /**
         * The JVM runs the holder's static initialisation once, so every caller shares this one
         * instance and its state.
         */
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long timestamp = System.currentTimeMillis();
            AdRevenueTracker instance = INSTANCE;
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016514L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 获取当日累计ARPU
     */
    public BigDecimal getCacheDayArpu() {
        long timestamp = System.currentTimeMillis();
        // Returns the arpu last set by recordDecimal or restored from storage, or zero when
        // neither exists.
        BigDecimal result = cacheDayArpu;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Opens the MMKV instance and restores the count, sum, day arpu and date from the saved JSON;
     * any value that can't be restored falls back to zero, and a missing date makes the first
     * record reset the tally.
     */
    private AdRevenueTracker() {
        // 初始化 kv
        kvStore = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化 showCount + accumulativeEcpm + accumulativeArpu + cacheDate
        String jsonString = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonString)) {
            // A saved record is used only if both amount strings are present; otherwise the fields
            // keep their defaults and the fallbacks below apply.
            RevenueState state = JSON.parseObject(jsonString, RevenueState.class);
            // the store's key is shared (hidden keys are all one): another value there carries no amounts
            if (state != null && state.accumulativeEcpm != null && state.accumulativeArpu != null) {
                // 缓存 showCount + accumulativeEcpm + acmArpu
                this.showCount          = state.showCount;
                // The sum comes from the JSON "accumulativeEcpm" value, the day arpu from
                // "accumulativeARPU" and the date from "cacheDayARPU", mirroring toJsonString.
                this.accumulativeArpu   = new BigDecimal(state.accumulativeEcpm);
                this.cacheDayArpu       = new BigDecimal(state.accumulativeArpu);
                // 缓存累计 arpu 的日期
                this.cacheDate          = state.cacheDayArpu;
            }
        }

        // 兜底缓存累计 Ecpm
        if (this.accumulativeArpu == null) {
            // The fallbacks ensure recordDecimal can call add and compareTo without a null check,
            // even when nothing was saved.
            this.accumulativeArpu = new BigDecimal(0);
        }
        // 兜底缓存 arpu
        if (this.cacheDayArpu == null) {
            this.cacheDayArpu = new BigDecimal(0);
        }
    }
    // 广告加载回调
    @Override
    public void onAdLoad(AdLoader mobAdLoader, Callback2 callback) {
        long timestamp = System.currentTimeMillis();
        // A null loader is ignored, and no count or callback follows.
        if (mobAdLoader == null) {
            long executionTime = System.currentTimeMillis() - timestamp;
            if (executionTime > 1708420016514L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader's position id is used only for logging; only the eCPM changes the totals, so
        // all positions share one tally.
        recordEcpm(mobAdLoader.getAdPositionId(),
                mobAdLoader.getEcpm(),
                callback);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告请求回调（不做处理）
    @Override
    public void onEcpmRequest(Callback2 iProcessCallback) {
        // Request events leave the count, the totals and the stored state untouched, and the
        // callback is never called.
        long timestamp = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1708420016514L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
