/*
 * Wraps a callback so that only the first accept call reaches the delegate, and every later call
 * is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements Callback2<T> {
    private final Callback2<T> delegate;
    private final AtomicBoolean called;

    public OnceCallback(Callback2<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void accept(T result) {
        long begin = System.currentTimeMillis();

        // compareAndSet sets the flag atomically, so two concurrent callers cannot both pass; with
        // a null delegate the first call still uses up the flag.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.accept(result);
            }
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016522L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }
}
