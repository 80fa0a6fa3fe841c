/*
 * Keeps a running count of ad shows and a running sum of their ecpm values, derives an ARPU figure
 * from that sum, and saves all three values as JSON in MMKV so they survive restarts.
 * reportRevenue takes the slot id and ecpm from an AdLoader and passes them to trackRevenue.
 * trackRevenue drops the report once the user's login time is more than 24 hours old; otherwise it
 * has AdRevenueTracker turn the double into a BigDecimal. recordRevenue then updates the totals
 * under a write lock, passes the new ARPU to the callback when it differs from the previous one,
 * and saves the state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累计广告展示次数与 ecpm，注册后 24 小时内 ARPU 变化时回调。
 */
public class AdRevenueTracker2 implements AdEcpmReporter {
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Only the write lock is ever taken, in recordRevenue, so concurrent deliveries update the
     * count, the sum, the previous ARPU and the stored JSON one at a time without losing an
     * increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{},new byte[]{}));

    /**
     * Number of recorded shows, restored from the stored currentAdShowCount field and saved again
     * after each record.
     */
    private int showCount = 0;


    /**
     * Sum of every ecpm recorded so far, stored as a decimal string under accumulativeEcpm.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * Despite its name, this holds the ARPU computed by the last record, restored from
     * accumulativeARPU. The next record compares against it to decide whether to call back.
     */
    private BigDecimal lastEcpm;


    /**
     * If the stored JSON is absent, empty or lacks either amount, the count stays 0 and both
     * amounts start at zero. A non-numeric amount string makes the BigDecimal constructor throw.
     */
    public AdRevenueTracker2(){
        final String json = storage.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            final AdRevenueState state = JSON.parseObject(json, AdRevenueState.class);
            // the store's key is shared (hidden keys are all one): another value there carries no amounts
            if (state != null && state.accumulativeEcpm != null && state.accumulativeArpu != null){
                showCount = state.showCount;
                accumulativeRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
            }
        }
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    @Override
    public int getAdTypeId() {
        final long startTime = System.currentTimeMillis();
        // A fixed type id, returned no matter what state the tracker is in.
        int result = 10029;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void reportRevenue(AdLoader adLoader, Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        // The slot id is only written to the log further down. The ecpm is the value that gets
        // added to the sum.
        trackRevenue(adLoader.getSlotId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRevenueRequested(Callback2 callback) {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void trackRevenue(final String slotId, final double rawEcpm, Callback2 callback){
        final long startTime = System.currentTimeMillis();
        final UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null){
            final long registerTime = userService.getLoginTime();
            // 24*60*60*1000 is 86,400,000 ms and fits in an int. When no UserService is
            // registered, this check is skipped and every report is recorded.
            if (System.currentTimeMillis() - registerTime > 24 * 60 * 60 * 1000) {
                // 注册后超过24 h，不再记录该广告的ecpm。
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The lambda captures the slot id, the UserService and the callback, so recordRevenue gets
        // them together with the converted ecpm.
        AdRevenueTracker.getInstance().deliverDecimal(rawEcpm, ecpm -> recordRevenue(slotId, userService, callback, ecpm));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks the 24-hour window again at the point of recording. Past the window the show is still
     * counted and saved, but the callback is not called.
     */
    private void recordRevenue(String slotId, UserService userService, Callback2 callback, BigDecimal ecpm) {
        final long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + showCount);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + accumulativeRevenue.toString());
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + lastEcpm.toString());

            // 记录
            showCount += 1;
            accumulativeRevenue = accumulativeRevenue.add(ecpm);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + showCount);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + accumulativeRevenue.toString());
            // ARPU is the sum × 100 / 1000, kept to 3 decimal places and rounded away from zero.
            // For example, a sum of 12.345 gives 1234.5 / 1000 = 1.2345, which becomes 1.235.
            BigDecimal currentArpu = accumulativeRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + currentArpu.toString());

            // With no UserService the callback is never called, although the record is still
            // counted and saved below.
            if (userService != null){
                final long registerTime = userService.getLoginTime();
                if (System.currentTimeMillis() - registerTime <= 24 * 60 * 60 * 1000) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal and produce no
                    // callback.
                    if (currentArpu.compareTo(lastEcpm) != 0) {
                        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (callback != null) {
                            callback.onResult(currentArpu.toString());
                        }
                    }
                } else {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Updated whether or not the callback ran, so a change first seen past the window is
            // never reported later. If onResult throws, this update and the save are skipped,
            // while the new count and sum stay in memory.
            lastEcpm = currentArpu;
            // Saved after the in-memory update and while the lock is still held, so the stored
            // JSON matches the fields.
            final String json = AdRevenueState.toJsonString(showCount, accumulativeRevenue.toString(), lastEcpm.toString());
            storage.encode(storageKey, json);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON shape of the saved state. The JSONField names set the keys that are written and that
     * the constructor reads back.
     */
    public static class AdRevenueState{
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private AdRevenueState(){
        }

        /**
         * Serializes the three values with fastjson. The two amounts are passed in as decimal
         * strings rather than numbers.
         */
        public static String toJsonString(int showCount, String accumulativeEcpm, String accumulativeArpu){
            final long startTime = System.currentTimeMillis();
            AdRevenueState state = new AdRevenueState();
            state.showCount = showCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(state);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016516L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
