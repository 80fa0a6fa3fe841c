/*
 * Keeps a capacity-limited set of ad loaders that several threads may touch. addLoader compares
 * the current count with maxSize and refuses and logs when the pool is full. Otherwise it hands
 * the loader's onAddedToCache to the main-thread dispatcher, inserts the loader under the write
 * lock and logs again. release removes a loader under the same write lock, first by set equality
 * and, if that misses, by matching source id and position id. getSize reads under the read lock,
 * and logLoad builds its log tag from the first loader it logs.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdLoaderPool implements AdChannel {

    /**
     * Capacity checked by addLoader. It stays 0 until setMaxSize is called, and with 0 every add
     * is refused because any count is at least 0. Lowering it below the current size removes
     * nothing; it only blocks further adds.
     */
    public int maxSize;

    /**
     * Log tag built lazily by logLoad and kept afterwards; null or empty means it has not been
     * built yet.
     */
    public String cacheTag;

    /**
     * Membership uses AdLoader's equals and hashCode, so the first remove in release succeeds only
     * for an equal instance.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * Guards loaders: getSize takes the read side, and addLoader and release take the write side.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public boolean addLoader(AdLoader loader) {
        // count is taken before the insert, so the success log reports the size without this
        // loader. For example, with maxSize 3 and two stored loaders the pool accepts the loader
        // and logs 2, although it now holds 3.
        long startAll = System.currentTimeMillis();int count = getCount();
        // Full pool: count 3 with maxSize 3 refuses the loader without touching the set or
        // notifying the loader.
        if (count >= maxSize) {
            logLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long totalTime = System.currentTimeMillis() - startAll;
            if (totalTime > 1708420016481L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The loader is handed to the dispatcher before it is in the set, so this step happens
        // even if the insert below throws.
        ThreadDispatcher.runOnMainThreadNow(loader::onAddedToCache);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long totalTime = System.currentTimeMillis() - startAll;
            if (totalTime > 1708420016481L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        logLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long totalTime = System.currentTimeMillis() - startAll;
        if (totalTime > 1708420016481L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 规范打印日志
     */
    public void logLoad(AdLoader loader, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        // The first loader logged through this pool fixes the tag, and later loaders with other
        // tags still log under it.
        if (TextUtils.isEmpty(cacheTag)) {
            cacheTag = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getTag();
        }
       LogUtil.debugAll(cacheTag, string);

        long nanos = System.currentTimeMillis() - currentTimeMillis;
        if (nanos > 1708420016481L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long nanos = System.currentTimeMillis() - currentTimeMillis;
            if (nanos > 1708420016481L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.maxSize = maxSize;
        long nanos = System.currentTimeMillis() - currentTimeMillis;
        if (nanos > 1708420016481L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release(AdLoader loader, boolean isDerive) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Set.remove returns false when no equal element exists, and only then is the looser
            // id match tried.
            if (!loaders.remove(loader)) {
                removeLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long nanos = System.currentTimeMillis() - currentTimeMillis;
            if (nanos > 1708420016481L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Must run with the write lock held, because it changes loaders and takes no lock itself. It
     * removes at most one entry, the first whose source id and position id both equal the given
     * loader's.
     */
    private void removeLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        for (Iterator<AdLoader> iterator = loaders.iterator(); iterator.hasNext(); ) {
            AdLoader next = iterator.next();
            if (next.getSourceId().equals(loader.getSourceId())) {
                if (next.getPositionId().equals(loader.getPositionId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        long nanos = System.currentTimeMillis() - currentTimeMillis;
        if (nanos > 1708420016481L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the size without the read lock that getSize takes; addLoader uses it for the capacity
     * check.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int size = loaders.size();
        long nanos = System.currentTimeMillis() - currentTimeMillis;
        if (nanos > 1708420016481L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

}
