/*
 * Collects callback results and delivers them one at a time on a single worker that runs on the
 * host's executor. onResult enqueues under the object lock and starts a worker only when none is
 * running. run drains the queue through host.invoke. Before it clears running, it makes one last
 * dequeue under the same lock, so a post that arrives during shutdown is either delivered or
 * starts a new worker.
 */
package unnamed;

import java.util.logging.Level;

public final class EventDispatcher implements Runnable, ResultCallback {

    private final EventBus host;
    private final TaskQueue queue;

    private volatile boolean running;

    public EventDispatcher(EventBus host) {
        this.host = host;
        this.queue = new TaskQueue();
    }

    @Override
    public void onResult(Subscription sub, Object evt) {
        PendingPost pending = PendingPost.obtain(sub, evt);
        synchronized (this) {
            queue.enqueue(pending);
            if (!running) {
                running = true;
                host.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Wait briefly, then re-check under the lock so a concurrent enqueue restarts the worker.
                PendingPost p = queue.takeWithTimeout(1000);
                if (p == null) {
                    synchronized (this) {
                        p = queue.dequeue();
                        if (p == null) {
                            running = false;
                            return;
                        }
                    }
                }
                host.invoke(p);
            }
        } catch (InterruptedException e) {
            host.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // The flag is also cleared after an interrupt, so the next onResult submits a fresh
            // worker.
            running = false;
        }
    }
}
