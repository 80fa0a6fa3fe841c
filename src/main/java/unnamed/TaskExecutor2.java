/*
 * Runs submitted tasks one at a time, in submission order, on one background thread. That thread
 * belongs to a shared instance, and post() is a shortcut to it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*** 线程管理类 */
public class TaskExecutor2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        TaskExecutor2.getInstance().execute(runnable);
    }

    public static TaskExecutor2 getInstance() {
        return TaskExecutorHolder.getInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates INSTANCE
     * lazily and only once.
     */
    public static class TaskExecutorHolder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private TaskExecutorHolder() {
        }

        public static TaskExecutor2 getInstance() {
            return INSTANCE;
        }
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
