/*
 * Holds back tasks until every key that has begun has also ended. beginTask records a key, and
 * endTask removes it; once no key remains, endTask runs the queued tasks in insertion order and
 * clears the queue. runWhenReady runs a task at once when no key is running or when its own key is
 * running, and otherwise queues it. All three calls are handed to BackgroundExecutor, so their
 * relative order follows that executor. The ready flag and its listeners are separate from the key
 * tracking.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 初始化控制门
 */
public class InitGate {


    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> runningKeys = new CopyOnWriteArrayList<>();
    private boolean ready;

    private final List<AdCallback3<Boolean>> listeners = new CopyOnWriteArrayList<>();

    /**
     * 准备完成
     */
    private void onKeyDone(String key) {
        runningKeys.remove(key);
        // Queued tasks run only when the last running key is removed. Ending a key that was never
        // begun still triggers this check.
        if (runningKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                );
                task.run();
            }
            pendingTasks.clear();
        }
    }

    /**
     * 开始初始化
     */
    private void beginKey(String key) {
        if (key == null) {
            return;
        }
        // A duplicate key is ignored, so a key begun twice is cleared by a single endTask.
        if (runningKeys.contains(key)) {
            return;
        }
        runningKeys.add(key);
    }

    /**
     * 添加监听
     */
    public void addReadyListener(AdCallback3<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public void removeReadyListener(AdCallback3<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    private void runOrDefer(String key, Runnable task) {
        // A task whose own key is still running runs immediately rather than waiting on itself.
        if (!runningKeys.isEmpty() && !runningKeys.contains(key)) {
            StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
            String message = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + key;
            pendingTasks.add(task);
        } else {
            task.run();
        }
    }
    public boolean isReady() {
        return ready;
    }

    public void endTask(String key) {
        BackgroundExecutor.execute(() -> this.onKeyDone(key), false);
    }

    public void beginTask(String key) {
        BackgroundExecutor.execute(() -> this.beginKey(key), false);
    }

    public void runWhenReady(String key, Runnable task) {
        BackgroundExecutor.execute(() -> this.runOrDefer(key, task), false);
    }

    /**
     * Every listener is called synchronously on the caller's thread with the new value, even when
     * the value has not changed.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (AdCallback3<Boolean> listener : listeners) {
            listener.onResult(ready);
        }
    }


    public static InitGate getInstance() {
        return InstanceHolder.getInstance();
    }

    private InitGate() {
    }

    /**
     * INSTANCE is created once, when this holder class is first initialized on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static final InitGate INSTANCE = new InitGate();

        private InstanceHolder() {
        }

        public static InitGate getInstance() {
            return INSTANCE;
        }
    }
}
