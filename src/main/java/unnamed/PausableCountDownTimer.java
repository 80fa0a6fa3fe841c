/*
 * Counts elapsed time toward a fixed total, with pause and resume, by posting self-rescheduling
 * tick messages to a Handler. Each tick adds the time since lastStartTime to accumulatedTime and
 * resets lastStartTime, then calls onFinish once the total reaches millisInFuture, or onTick and
 * schedules the next tick. The callbacks and the tick handler all lock on the timer instance, so
 * tick processing and the public methods do not interleave. start must run before ticks flow;
 * pause stops them by removing queued tick messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long lastStartTime;
    private long accumulatedTime = 0;
    private boolean paused = false;
    private static final int MSG_TICK = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * ticks and the onTick and onFinish callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long threshold = 1708420016303l;
            long startTime = System.currentTimeMillis();
            try {
                synchronized (PausableCountDownTimer.this) {
                    // Once pause has set the flag, a tick that was already being delivered does
                    // nothing and posts no follow-up, which ends the tick chain.
                    if (!isPaused(PausableCountDownTimer.this)) {
                        long temp = getLastStartTime(PausableCountDownTimer.this);
                        setLastStartTime(PausableCountDownTimer.this, SystemClock.elapsedRealtime());
                        // The delta is the wall time since the previous tick or start, measured on
                        // elapsedRealtime so clock changes do not affect it.
                        temp = getLastStartTime(PausableCountDownTimer.this) - temp;
                        addAccumulatedTime(PausableCountDownTimer.this, temp);
                        if (getMillisInFuture(PausableCountDownTimer.this) <= getAccumulatedTime(PausableCountDownTimer.this)) {
                            onFinish(getAccumulatedTime(PausableCountDownTimer.this));
                        } else {
                            onTick(getAccumulatedTime(PausableCountDownTimer.this));
                            // Here temp is the time left. When that is no more than one interval,
                            // it becomes the delay as is, so the last tick lands on the end.
                            temp = getMillisInFuture(PausableCountDownTimer.this) - getAccumulatedTime(PausableCountDownTimer.this);
                            if (temp > getCountDownInterval(PausableCountDownTimer.this)) {
                                // Align the next tick to the interval boundary
                                temp = getLastStartTime(PausableCountDownTimer.this) + getCountDownInterval(PausableCountDownTimer.this) - SystemClock.elapsedRealtime() - (getAccumulatedTime(PausableCountDownTimer.this) % getCountDownInterval(PausableCountDownTimer.this));
                            }
                            // A tick that runs late can make the delay negative, so whole
                            // intervals are added until it is zero or more.
                            while (temp < 0) { temp += getCountDownInterval(PausableCountDownTimer.this); }
                            sendMessageDelayed(obtainMessage(MSG_TICK), temp);
                        }
                    }
                }
            } finally {
                // Reports calls that took longer than the threshold
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    public PausableCountDownTimer(long millisInFuture, long countDownInterval){
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * The static accessors let the anonymous handler read and write the fields. The handler calls
     * them only while holding the timer's lock.
     */
    public static long addAccumulatedTime(PausableCountDownTimer timer, long value) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = (timer.accumulatedTime += value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getLastStartTime(PausableCountDownTimer timer) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = timer.lastStartTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getAccumulatedTime(PausableCountDownTimer timer) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = timer.accumulatedTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long setLastStartTime(PausableCountDownTimer timer, long value) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = (timer.lastStartTime = value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getCountDownInterval(PausableCountDownTimer timer) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = timer.countDownInterval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static boolean isPaused(PausableCountDownTimer timer) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        boolean result = timer.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getMillisInFuture(PausableCountDownTimer timer) {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        long result = timer.millisInFuture;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Removing queued MSG_TICK messages stops the chain, and accumulatedTime keeps whatever the
     * last tick added.
     */
    public synchronized void pause() {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public synchronized PausableCountDownTimer resume() {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        // No new tick is posted here. This only fires one onTick with the current total.
        handler.removeMessages(MSG_TICK);

        long temp = lastStartTime;
        lastStartTime = SystemClock.elapsedRealtime();
        temp = lastStartTime - temp;
        // The gap since lastStartTime is added only when the paused flag is clear. While paused,
        // the gap is dropped.
        if (!paused) {
            accumulatedTime += temp;
        }

        onTick(accumulatedTime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public synchronized PausableCountDownTimer start() {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        paused = false;

        // If the total is already reached, onFinish runs at once and no tick is posted.
        if (millisInFuture <= accumulatedTime){
            onFinish(accumulatedTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
        lastStartTime = SystemClock.elapsedRealtime();
        // The first tick is sent with no delay and adds almost no time. It then calls onTick and
        // schedules the aligned follow-up.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public final synchronized long getElapsedTime() {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        // The total counted so far plus the time since the last tick or resume, read under the
        // same lock the ticks use.
        long result = accumulatedTime + SystemClock.elapsedRealtime() - lastStartTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public synchronized void reset() {
        long threshold = 1708420016303l;
        long startTime = System.currentTimeMillis();
        // lastStartTime and any queued tick messages are left as they are. Only the total and the
        // pause flag change.
        accumulatedTime = 0;
        paused = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
