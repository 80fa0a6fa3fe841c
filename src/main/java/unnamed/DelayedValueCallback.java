/*
 * Wraps a callback with a main-thread timeout. The constructor schedules a task that, after the
 * delay, calls accept with the default value and then runs any pending task. A real accept that
 * arrives earlier removes that scheduled task, so the delegate gets the caller's value instead of
 * the default.
 */
package unnamed;

/**
 * 一个有延迟的{@link Callback2}: 到时仍未回调时以构造时给定的值回调
 *
 * @param <T>
 */
public class DelayedValueCallback<T> implements Callback2<T> {

  private final Callback2<T> delegate;
  private final Runnable task;
  private Runnable pendingTask;

  public DelayedValueCallback(Callback2<T> delegate, int delay, T param) {
    this.delegate = delegate;
    // On timeout the default goes through accept, which forwards it to the delegate. The pending
    // task runs only on this timeout path, never after an ordinary accept.
    this.task = () -> {
      long host$beginTime = System.currentTimeMillis();
      accept(param);
      if (pendingTask != null) {
        pendingTask.run();
      }
      long host$endTime = System.currentTimeMillis() - host$beginTime;
      if (host$endTime > 1708420016523L) {
        System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    };
    // The delay counts from construction, so a pending task must be set before it fires to be run.
    ThreadDispatcher.postMainDelayed(this.task, delay);
  }


  @Override
  public void accept(T param) {
    long host$beginTime = System.currentTimeMillis();
    // Cancelling first stops the default from also being delivered later. Only the scheduled task
    // is cancelled; each call to accept still forwards to the delegate.
    ThreadDispatcher.removeMainCallbacks(this.task);
    if (delegate != null) {
      delegate.accept(param);
    }
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016523L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  /**
   * The timeout task reads this field when it fires, so a value set afterwards is never run.
   */
  public void setPendingTask(Runnable pendingTask) {
    long host$beginTime = System.currentTimeMillis();
    this.pendingTask = pendingTask;
    long host$endTime = System.currentTimeMillis() - host$beginTime;
    if (host$endTime > 1708420016523L) {
      System.out.println(host$endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
