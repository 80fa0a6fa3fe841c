/*
 * A thread-safe FIFO of PendingPost items chained through their next field, with every method
 * synchronized on the queue. enqueue appends an item and wakes waiting threads; takeWithTimeout
 * waits once when the queue is empty and then tries to dequeue.
 */
package unnamed;

public final class TaskQueue {
    private PendingPost head;
    private PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Invariant: head and tail are either both null or both non-null, so a head without a tail
        // means the queue is broken.
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            tail = pendingPost;
            head = pendingPost;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized PendingPost takeWithTimeout(int maxMillisToWait) throws InterruptedException {
        if (head == null) {
            // Waits only once, so a timeout or a spurious wakeup returns null; a value of 0 waits
            // until notified, as Object.wait defines.
            wait(maxMillisToWait);
        }
        return dequeue();
    }

    public synchronized PendingPost dequeue() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // Clears tail when the last item is removed, which keeps the invariant for the next
            // enqueue.
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }
}
