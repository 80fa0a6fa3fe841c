/*
 * Queues posted events and delivers each one to its subscriber on the Looper's thread. onResult
 * enqueues an event and sends a handler message only when no drain is pending. handleMessage
 * drains the queue until it is empty or the time budget is spent, and then posts itself again. The
 * scheduled flag is guarded by this lock and links the two.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class HandlerPoster extends Handler implements ResultCallback {
  private final TaskQueue queue;
  private final int maxMillisInsideHandler;
  private final EventBus eventDispatcher;
  /**
   * True from the moment a message is sent until a drain finds the queue empty; onResult reads and
   * sets it under the lock.
   */
  private boolean scheduled;

  public HandlerPoster(EventBus eventDispatcher, Looper looper, int maxMillisInsideHandler) {
    super(looper);
    this.eventDispatcher = eventDispatcher;
    this.maxMillisInsideHandler = maxMillisInsideHandler;
    queue = new TaskQueue();
  }

  @Override
  public void onResult(Subscription subscription, Object postedEvent) {
    PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, postedEvent);
    synchronized (this) {
      queue.enqueue(pendingPost);
      // Only the first post while idle sends a message; later posts just join the queue that the
      // pending drain will empty.
      if (!scheduled) {
        scheduled = true;
        if (!sendMessage(obtainMessage())) {
          throw new EventBusException("Could not send handler message");
        }
      }
    }
  }

  @Override
  public void handleMessage(Message msg) {

    boolean rescheduled = false;
    try {
      long started = SystemClock.uptimeMillis();
      while (true) {
        PendingPost pendingPost = queue.dequeue();
        if (pendingPost == null) {
          // This second dequeue under the lock catches a post made after the first empty check, so
          // that event is not left queued with scheduled cleared.
          synchronized (this) {
            // Check again, this time in synchronized
            pendingPost = queue.dequeue();
            if (pendingPost == null) {
              scheduled = false;
              return;
            }
          }
        }
        eventDispatcher.invokeSubscriber(pendingPost);
        long timeInMethod = SystemClock.uptimeMillis() - started;
        // With a budget of 10 ms, the drain gives up the thread once 10 ms have passed, and a
        // fresh message resumes the rest of the queue.
        if (timeInMethod >= maxMillisInsideHandler) {
          if (!sendMessage(obtainMessage())) {
            throw new EventBusException("Could not send handler message");
          }
          rescheduled = true;
          return;
        }
      }
    } finally {
      // If a subscriber throws, rescheduled stays false and scheduled is cleared, so the next post
      // sends a new message.
      scheduled = rescheduled;
    }
  }
}
