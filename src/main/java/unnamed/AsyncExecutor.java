/*
 * Fixed pool of three worker threads shared by the whole process. Tasks beyond three wait in the
 * pool's queue until a thread frees up.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：把任务放到工作线程上执行。
 */
public final class AsyncExecutor {
    private static final AsyncExecutor INSTANCE = new AsyncExecutor();
    /**
     * Static, so it is created when the class loads and shared by every caller.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private AsyncExecutor() {
    }

    /**
     * Returns the singleton, although execute is static and needs no instance.
     */
    public static AsyncExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
