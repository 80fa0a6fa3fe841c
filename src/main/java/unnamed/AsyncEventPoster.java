/*
 * Hands each subscriber delivery to the EventBus executor so it runs off the posting thread. Each
 * onResult call queues one pending post and submits this runnable once, so each run dequeues
 * exactly one post. A run that finds the queue empty throws IllegalStateException.
 */
package unnamed;

/**
 * An async poster being responsible for executing event delivery asynchronously.
 */

public class AsyncEventPoster implements Runnable, ResultCallback {

    private final EventBus dispatcher;
    private final TaskQueue queue;

    public AsyncEventPoster(EventBus eventBus) {
        this.dispatcher = eventBus;
        this.queue = new TaskQueue();
    }

    @Override
    public void onResult(final Subscription subscription, final Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        queue.enqueue(pendingPost);
        dispatcher.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.dequeue();
        if (pendingPost == null) throw new IllegalStateException("No pending post available");
        this.dispatcher.invokeSubscriber(pendingPost);
    }
}
