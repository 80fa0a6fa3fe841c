/*
 * Recycles the event bus's delivery records: obtain takes one from the pool or makes a new one,
 * and release clears it and returns it to the pool. A record must be released only after its
 * delivery is done, since a pooled record is soon handed out again and overwritten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A queued delivery of one event to one subscription, kept in a small pool for reuse (the posters' TaskQueue). */
public final class PendingPost {
    private static final List<PendingPost> pendingPostPool = new ArrayList<>();

    public Object event;
    public Subscription subscription;
    /**
     * Links records into a singly linked queue; it is cleared on reuse, so a recycled record never
     * points into an old queue.
     */
    public PendingPost next;

    private PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        // The pool list is the lock for both obtain and release, since posts come from many
        // threads.
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Taking from the end avoids shifting the ArrayList's elements.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        // When the pool is empty, a new record is made outside the lock.
        return new PendingPost(event, subscription);
    }

    public static PendingPost obtain(Subscription subscription, Object event) {
        return obtainPendingPost(subscription, event);
    }

    public static void releasePendingPost(PendingPost pendingPost) {
        // References are cleared before pooling, so a pooled record keeps no event or subscription
        // alive.
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pendingPostPool) {
            // Don't let the pool grow indefinitely
            if (pendingPostPool.size() < 10000) {
                // Once 10000 records are pooled, further released ones are dropped and left to the
                // garbage collector.
                pendingPostPool.add(pendingPost);
            }
        }
    }
}
