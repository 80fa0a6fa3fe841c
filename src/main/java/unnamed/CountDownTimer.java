package unnamed;

/**
 * Countdown timer that restarts itself after each cycle<br />
 * until its repeat count runs out
 */
public class CountDownTimer extends PausableCountDownTimer {

    public static final int MAX_COUNT = Integer.MAX_VALUE;
    private int remaining;
    private boolean started = false;

    /**
     * Creates a new CountDownTimer that will countdown infinitely<br />
     * at the specified interval
     *
     * @param millisecondDuration     The duration of the timer for each reset
     * @param millisecondActionRepeat The interval to repeat the action
     */
    public CountDownTimer(long millisecondDuration, long millisecondActionRepeat) {
        this(millisecondDuration, millisecondActionRepeat, MAX_COUNT);
    }

    /**
     * Creates a new CountDownTimer that will countdown repeatedly<br />
     * based on the {@code repeatCount} parameter
     *
     * @param millisecondDuration     The duration of the timer for each reset
     * @param millisecondActionRepeat The interval to repeat the action
     * @param repeatCount             The number of times to repeat the countdown
     */
    public CountDownTimer(long millisecondDuration, long millisecondActionRepeat, int repeatCount) {
        super(millisecondDuration, millisecondActionRepeat);
        this.remaining = repeatCount;
    }

    /**
     * Starts the timer unless it has already been started
     *
     * @return this timer if already started, otherwise the result of the base start
     */
    @Override
    public final synchronized PausableCountDownTimer start() {
        long start = System.currentTimeMillis();

        if (started) {
            long l = System.currentTimeMillis() - start;
            if (l > 1708420016304L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             return this;
        }
        started = true;
        PausableCountDownTimer result = super.start();

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called when a cycle completes: restarts the timer while repeats<br />
     * remain and reports the remaining count, otherwise marks it stopped
     *
     * @param future the remaining millisecond until the completion
     */
    @Override
    public final void onFinish(long future) {
        long start = System.currentTimeMillis();
        
        if (remaining == MAX_COUNT) {
            resetAndStart();
            onCountChanged(MAX_COUNT);
        } else {
            remaining--;
            if (remaining > 0) {
                resetAndStart();
                onCountChanged(remaining);
            } else {
                onCountChanged(0);
                markStopped();
            }
        }

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called each time the countdown interval has occurred
     *
     * @param future the remaining millisecond until the completion
     */
    @Override
    public void onTick(long future) {
        long start = System.currentTimeMillis();
        
        // Extend this class
        // To use this method

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after each cycle with the number of remaining repeats
     *
     * @param currentCount the number of remaining repeats
     */
    public void onCountChanged(int currentCount) {
        long start = System.currentTimeMillis();
        
        // Extend this class
        // To use this method

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pauses the countdown
     */
    @Override
    public final synchronized void pause() {
        long start = System.currentTimeMillis();

        super.pause();
        started = false;
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to {@link #resume()}
     */
    public void pause2() {
        long start = System.currentTimeMillis();

        resume();
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the started state and delegates to the base timer
     *
     * @return the result of the base timer
     */
    @Override
    public final synchronized PausableCountDownTimer resume() {
        long start = System.currentTimeMillis();

        started = false;
        PausableCountDownTimer result = super.resume();
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resets the timer
     */
    @Override
    public final synchronized void reset() {
        long start = System.currentTimeMillis();

        super.reset();
        started = false;
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets and immediately starts the timer
     */
    private void resetAndStart() {
        long start = System.currentTimeMillis();

        reset();
        start();
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the timer state to indicate that it has stopped<br />
     * so that a subsequent call to {@link #start()} starts it again
     */
    public void markStopped() {
        long start = System.currentTimeMillis();

        started = false;
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the timer via {@link #start()}
     */
    public void restart() {
        long start = System.currentTimeMillis();

        start();
        long l = System.currentTimeMillis() - start;
        if (l > 1708420016304L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
