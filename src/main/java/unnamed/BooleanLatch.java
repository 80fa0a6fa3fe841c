/*
 * Lets threads wait until a fixed number of distinct integer types have each been reported at
 * least once. countDownIfNew records each type in a SparseBooleanArray. It counts the latch down
 * only the first time a type is seen, so repeats of one type count once. await and awaitTimeout
 * block on the CountDownLatch until it reaches zero.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BooleanLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray flags;

    /**
     * count is the number of distinct types needed; for example, count 2 with reports 5, 5, 7
     * releases waiters at the 7, because the second 5 is ignored.
     */
    public BooleanLatch(int count) {
        // A negative count makes CountDownLatch throw IllegalArgumentException; a count of zero
        // lets await return at once.
        latch = new CountDownLatch(count);
        flags = new SparseBooleanArray();
    }

    private boolean isMarked(int type) {
        long startTime = System.currentTimeMillis();
        boolean result = flags.get(type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void mark(int type) {
        long startTime = System.currentTimeMillis();
        flags.put(type, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void await() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so that the check and the mark happen as one step; without it, two threads
     * reporting the same new type could both count down.
     */
    public synchronized void countDownIfNew(int type) {
        long startTime = System.currentTimeMillis();
        if (!isMarked(type)) {
            mark(type);
            latch.countDown();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false if the timeout passes before every required type has been reported.
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean result = latch.await(timeout, unit);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
