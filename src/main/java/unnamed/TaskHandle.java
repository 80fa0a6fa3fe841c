package unnamed;

/**
 * Represents a handle for a task that can be executed or cancelled.
 * 表示一个可执行或可取消的任务句柄。
 */
public interface TaskHandle {
    /**
     * Executes the associated task.
     * 执行关联的任务。
     */
    void execute();

    /**
     * Cancels the associated task.
     * 取消关联的任务。
     */
    void cancel();
}
