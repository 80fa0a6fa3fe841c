/*
 * Builds and caches Volley request queues that keep a DiskBasedCache under the app's cache
 * directory, alongside a shared thread pool and a serial executor layered on top of it.
 * getDefaultQueue and getNetworkQueue each create their queue on the first call under the class
 * lock and hand back the same instance afterwards. The network queue delivers results through
 * SERIAL_EXECUTOR, which pushes one callback at a time onto THREAD_POOL_EXECUTOR. Most methods
 * time themselves and print the elapsed milliseconds with a decoded suffix only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and may grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static RequestQueue defaultQueue;
    /**
     * The atomic counter gives threads created at the same time distinct numeric suffixes,
     * starting at 1.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long before = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long after = System.currentTimeMillis();
            if (after - before > 1708420016244L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * ThreadPoolExecutor only adds threads beyond the core size once these 128 slots are full; if
     * the queue is full and all 9-or-so threads are busy, the default policy rejects the task with
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * This is created before THREAD_POOL_EXECUTOR, which still works because SerialExecutor only
     * looks the pool up through getExecutor when a task is scheduled.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            POOL_QUEUE, THREAD_FACTORY);

    private RequestQueues() {}

    // Runs queued tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * tasks and active are changed only inside this object's synchronized methods; active is
         * non-null while a chained task is queued on or running in the pool.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {}

        public synchronized void scheduleNext() {
            long before = System.currentTimeMillis();
            // Leaves active null once the deque is empty, which is the signal for execute to
            // restart the chain.
            if ((active = tasks.poll()) != null) {
                RequestQueues.getExecutor().execute(active);
            }
            long after = System.currentTimeMillis();
            if (after - before > 1708420016244L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public synchronized void execute(final Runnable command) {
            long before = System.currentTimeMillis();
            // Each wrapper calls scheduleNext in finally, so the next task starts even if this one
            // throws; that hand-off is what keeps tasks strictly one at a time.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long before2 = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long after2 = System.currentTimeMillis();
                        if (after2 - before2 > 1708420016244L) {
                            System.out.println((after2 - before2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // If a chain is already running, its last wrapper will reach this task, so only an
            // idle executor starts one here.
            if (active == null) {
                scheduleNext();
            }
            long after = System.currentTimeMillis();
            if (after - before > 1708420016244L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    public static Executor getExecutor() {
        long before = System.currentTimeMillis();
        Executor executor = THREAD_POOL_EXECUTOR;
        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }
    private static RequestQueue createCacheQueue(Context context) {
        long before = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count always lands between 4 and 6: with 4 processors MAX_POOL_SIZE is 9,
        // max(9, 4) = 9 and min(6, 9) = 6; with 1 processor it is 3, raised to 4.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        // start launches the queue's cache and network dispatcher threads; this queue uses
        // Volley's default main-thread delivery.
        queue.start();

        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
    // Deletes the marker file in the given directory if present, creates it otherwise.
    private static void toggleFile(final File parentDir) {
        long before = System.currentTimeMillis();
        // The timing around this call measures only the hand-off to ThreadDispatcher, while the
        // file work inside has its own timing.
        ThreadDispatcher.runOnBackground(() -> {
            long before2 = System.currentTimeMillis();
            File file = new File(parentDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long after2 = System.currentTimeMillis();
            if (after2 - before2 > 1708420016244L) {
                System.out.println((after2 - before2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Read only when the network queue is first created, so changing it afterwards does not resize
     * an existing queue.
     */
    private static int networkThreads = 3;
    private static RequestQueue networkQueue;
    /**
     * The class-level lock stops two threads from both creating a queue; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static synchronized RequestQueue getNetworkQueue(final Context context) {
        long before = System.currentTimeMillis();
        if (networkQueue == null) {
            networkQueue = createQueue(context, networkThreads);
        }
        RequestQueue queue = networkQueue;
        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
    /**
     * Lazily creates the queue with the same locking as getNetworkQueue, but through
     * createCacheQueue, so it has its own thread count and main-thread delivery.
     */
    public static synchronized RequestQueue getDefaultQueue(final Context context) {
        long before = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createCacheQueue(context);
        }
        RequestQueue queue = defaultQueue;
        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
    /**
     * Each call builds and starts a new queue, and it is not cached. ExecutorDelivery over
     * SERIAL_EXECUTOR runs response callbacks on pool threads one at a time, not on the main
     * thread.
     */
    public static RequestQueue createQueue(final Context context, int threadPoolSize) {
        long before = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize, new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();

        long after = System.currentTimeMillis();
        if (after - before > 1708420016244L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
}
