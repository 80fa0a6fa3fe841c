/*
 * Abstracts which thread events run on: LooperScheduler binds to one Looper, reports whether the
 * caller runs on it, and builds a HandlerPoster for that Looper.
 */
package unnamed;

import android.os.Looper;

public interface Scheduler {

    public static class LooperScheduler implements Scheduler {
        private final Looper looper;

        public LooperScheduler(Looper looper) {
            this.looper = looper;
        }

        @Override
        public boolean isOnLooperThread() {
            // Looper.myLooper() returns null on a thread without a Looper, so this is false there
            // unless the stored looper is also null.
            return this.looper == Looper.myLooper();
        }

        @Override
        public ResultCallback createRunner(EventBus eventBus) {
            // Each call creates a new poster from the event bus, the stored looper and 10.
            return new HandlerPoster(eventBus, this.looper, 10);
        }
    }

    ResultCallback createRunner(EventBus eventBus);

    boolean isOnLooperThread();
}
