/*
 * Counts ad loads in qualifying states and keeps the running total in an MMKV store. The
 * constructor seeds count from the store. report(AdLoader, Callback2) increments it under the
 * write lock when the loader is in load state 4 or 6, logs the loader tag and total, passes the
 * new total to the callback as a string, then writes it back under KEY_COUNT. getReportType
 * returns the fixed type 5, and the overload taking only a callback does not call it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter implements AdEcpmReporter {
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LOAD_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In-memory total, changed only while holding rwLock's write lock; it is read from storage
     * only once, in the constructor.
     */
    private int count;
    private final MMKV store = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    public AdCounter() {
        this.count = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getReportType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016519L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void report(AdLoader adLoader, AdEcpmReporter.Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted and the callback is not called.
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016519L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loadState = adLoader.getLoadState();
        // Only load states 4 and 6 are counted; any other state leaves count, storage and callback
        // untouched.
        if (loadState == 6 || loadState == 4) {
            this.rwLock.writeLock().lock();
            try {
                this.count++;
                String loaderTag = adLoader.getLoaderTag();
                LogUtil.debugAll(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderTag);
                LogUtil.debugAll(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The callback runs while the write lock is held, so another thread entering
                // report waits until this callback returns.
                callback2.onResult(String.valueOf(this.count));
                this.store.encode(KEY_COUNT, this.count);
            } catch (Throwable e) {
                this.rwLock.writeLock().unlock();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016519L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.rwLock.writeLock().unlock();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016519L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(AdEcpmReporter.Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016519L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
