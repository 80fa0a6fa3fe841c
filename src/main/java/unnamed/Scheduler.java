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
            return this.looper == Looper.myLooper();
        }

        @Override
        public ResultCallback createRunner(illl1li eventBus) {
            return new llllIIil1(eventBus, this.looper, 10);
        }
    }

    ResultCallback createRunner(illl1li eventBus);

    boolean isOnLooperThread();
}
