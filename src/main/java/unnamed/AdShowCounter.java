/*
 * Counts ad shows for this reporter and keeps the count in an MMKV store so it survives restarts.
 * getPlatformId reports a fixed id, recordLoad does no counting, and recordShow does the real
 * work. recordShow skips counting when the user's last login is more than 24 hours old. Otherwise
 * it takes the write lock, increments the in-memory count, passes the new value to the callback as
 * a string, and then persists it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示回调处理
 */
public class AdShowCounter implements AdEcpmReporter {
    private static final String TAG = StringDecoder.decode(new byte[0], new byte[0]);

    private static final String UNUSED_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    //实际用于计算的key
    private static final String SHOW_COUNT_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Only the write lock is taken. It serialises the increment, the callback and the persist
     * step, so overlapping recordShow calls on one instance each see a distinct count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[0], new byte[0]));
    /**
     * Read from the store once, when the instance is built, with 0 when the key is absent. After
     * that the field is the working counter, and the store is only written to.
     */
    private int showCount = store.getInt(StringDecoder.decode(new byte[0], new byte[0]), 0);

    @Override
    public int getPlatformId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the fixed value 10030 on every call.
        int i = 10030;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016518L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public void recordLoad(AdLoader adLoader, Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016518L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void recordShow(Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 距最后一次登录超过 24 小时不计数
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null) {
            long lastLoginTime = userService.getLoginTime();
            // The limit is 86,400,000 ms. For example, a login 25 hours ago gives 90,000,000 ms,
            // which is greater, so the show is skipped. A login exactly 24 hours ago is not
            // greater, so it is counted.
            if (System.currentTimeMillis() - lastLoginTime > 24 * 60 * 60 * 1000L) {
                LogUtil.debugAll(TAG, StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016518L) {
                    System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // An early return here means the callback is never invoked for a skipped show.
                return;
            }
        }

        lock.writeLock().lock();
        try {
            // The increment comes before the callback, so a stored count of 4 gives the callback
            // "5" and persists 5. If the callback throws, the in-memory count has still grown but
            // the encode step is skipped.
            showCount++;
            LogUtil.debugAll(TAG, StringDecoder.decode(new byte[0], new byte[0]) + showCount);
            callback.onResult(String.valueOf(showCount));
            store.encode(SHOW_COUNT_KEY, showCount);
        } finally {
            // Unlocking in finally keeps the lock from staying held when the callback throws.
            lock.writeLock().unlock();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016518L) {
                System.out.println((currentTimeMillis3) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
