/*
 * Supplies one process-wide thread pool. getInstance lazily creates the singleton, getExecutor
 * lazily creates a ThreadPoolWrapper sized from the CPU count, and the wrapper builds its
 * ThreadPoolExecutor only on the first execute call. The first two use a null check, a lock and
 * then a second check on volatile fields, so concurrent first callers share one object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private volatile ThreadPoolWrapper executor;

    /**
     * Zero-length array used only as the monitor that guards executor creation.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {

    }

    private static volatile ThreadPoolManager instance;

    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The counter starts at 1, so threads get the suffixes 1, 2, 3 and so on after the
            // returned prefix, in the order they are created.
            return new Thread(r, StringCipher.decrypt(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
        }

    };

    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public static ThreadPoolManager getInstance() {
        if (null == instance) {
            synchronized (ThreadPoolManager.class) {
                if (null == instance) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolWrapper getExecutor() {
        if (null == executor) {
            synchronized (lock) {
                if (null == executor) {
                    int cpuCount = DeviceInfo2.getCpuCount();
                    // With 4 CPUs this gives 5 core threads, at most 9 threads, and a 30000 ms
                    // idle timeout for the threads above the core count.
                    executor = new ThreadPoolWrapper(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        return executor;
    }

    public static class ThreadPoolWrapper {
        private volatile ThreadPoolExecutor threadPool;

        private int coreSize;
        private int maxSize;
        private long keepAliveTime;

        public ThreadPoolWrapper(int coreSize, int maxSize, long keepAliveTime) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void removeTask(Runnable task) {
            // Only tasks still waiting in the queue can be removed; before the first execute,
            // threadPool is null and the call does nothing.
            if(task != null && threadPool != null && !threadPool.isShutdown() && !threadPool.isTerminated()) {
                threadPool.remove(task);
            }
        }

        public synchronized void execute(Runnable command) {
            if (null == threadPool) {
                // The queue holds 128 tasks. Threads beyond the core count start only once the
                // queue is full. When all threads are busy and the queue is full,
                // DiscardOldestPolicy silently drops the oldest queued task to make room for the
                // new one.
                threadPool = new ThreadPoolExecutor(coreSize, maxSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            threadPool.execute(command);
        }
    }
}
