/*
 * Runs a Runnable repeatedly through a Handler. start stores the task and delays and calls
 * scheduleNext, which queues one start message; TimerHandler turns that into MSG_TICK messages
 * that run the task and re-queue themselves every period. A flag in a PrefsStore2 records that a
 * first run after the initial delay has happened. Once that flag is set, timers created later skip
 * the initial delay and wait one period instead. stop cancels pending ticks and lets scheduleNext
 * queue again, and the handler reads the outer fields through the static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 定时器,规定间隔之间执行
 */
public class PeriodicTimer {
    /**
     * Message codes for TimerHandler: MSG_TICK runs the task, and the other three only queue a
     * delayed MSG_TICK.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESCHEDULE = 2;
    private static final int MSG_TICK = 3;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs this
     * timer; that thread must have one, and the task runs on it.
     */
    private Handler handler = new TimerHandler();
    private Runnable task;
    /**
     * Wait in milliseconds before the first tick while the stored flag is unset.
     */
    private long initialDelay;
    /**
     * Gap between ticks, and also the first wait once the flag is set.
     */
    private long period;
    /**
     * Store opened on the application context that holds the flag read into enabled and written by
     * markEnabled.
     */
    private PrefsStore2 storage = new PrefsStore2(
            AppBootstrap.getApplication()
            , StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 是否已经执行过,一个完整的周期如果执行过,那么算该定时器已经开启
     */
    private boolean enabled = storage.getBooleanOrDefault(
            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    /**
     * True until scheduleNext runs; because a start message is only queued while it is true,
     * repeated start calls produce one chain until stop sets it back.
     */
    private boolean firstRun = true;
    public void stop()
    {
        long t=System.currentTimeMillis();
        // Only queued MSG_TICK messages are removed, which ends the self-rescheduling chain;
        // resetting firstRun lets the next scheduleNext queue a fresh start.
        handler.removeMessages(MSG_TICK);
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstRun = true;
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start(Runnable task, long initialDelay, long period)
    {
        long t=System.currentTimeMillis();
        // Fields are set before scheduleNext because the handler reads them when the queued
        // message is handled.
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        scheduleNext();
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleNext()
    {
        long t=System.currentTimeMillis();
        // Example: on a fresh install with initialDelay 5000 and period 60000, MSG_START fires the
        // first tick after 5 s; once the flag is stored, a later timer posts MSG_RESCHEDULE and
        // waits 60 s.
        if (firstRun)
        {
            //未开启过时按初始延时执行,已开启过则直接按周期执行
            if (!enabled)
            {
                handler.sendEmptyMessage(MSG_START);
            } else
            {
                handler.sendEmptyMessage(MSG_RESCHEDULE);
            }
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared whether or not a message was queued, so later calls queue nothing until stop.
        firstRun = false;
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markEnabledFor(PeriodicTimer instance) {
        long t=System.currentTimeMillis();
        instance.markEnabled();
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the in-memory flag and persists it, so timers built later read enabled as true.
     */
    private void markEnabled() {
        long t=System.currentTimeMillis();
        enabled = true;
        storage.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , true);
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void tick(){
        long t=System.currentTimeMillis();
        //先停止定时再执行任务
        stop();
        task.run();
        // Skips rewriting the stored flag after it is already set.
        if(!enabled){
            markEnabled();
        }
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-only accessors that give TimerHandler the outer fields, as set by the latest start.
     */
    public static Runnable getTask(PeriodicTimer instance) {
        long t=System.currentTimeMillis();
        Runnable r= instance.task;
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static long getInitialDelay(PeriodicTimer instance) {
        long t=System.currentTimeMillis();
        long l= instance.initialDelay;
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static long getPeriod(PeriodicTimer instance) {
        long t=System.currentTimeMillis();
        long l= instance.period;
        long elapsed=System.currentTimeMillis()-t;
        if (elapsed > 1708420016296L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public class TimerHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            long t=System.currentTimeMillis();
            switch (msg.what)
            {
                case MSG_START:
                    //首个定时消息带上初始延时,用于识别第一次执行
                    Message lastPeriod = Message.obtain();
                    lastPeriod.what = MSG_TICK;
                    // arg1 marks the first tick by holding the initial delay cast to int; ticks
                    // queued with sendEmptyMessageDelayed carry arg1 0.
                    lastPeriod.arg1 = (int) getInitialDelay(PeriodicTimer.this);
                    sendMessageDelayed(lastPeriod, getInitialDelay(PeriodicTimer.this));
                    break;
                case MSG_RESCHEDULE:
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTimer.this));
                    break;
                case MSG_TICK:
                    // The task runs before the next tick is queued, so a task that throws ends the
                    // chain.
                    getTask(PeriodicTimer.this).run();
                    // With initialDelay 5000, the first tick has arg1 5000 and sets the flag,
                    // while later ticks have arg1 0 and skip it; with initialDelay 0, every tick
                    // matches.
                    if(msg.arg1== (int) getInitialDelay(PeriodicTimer.this)){
                        markEnabledFor(PeriodicTimer.this);
                    }
                    //下一个时刻执行定时任务
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTimer.this));
                    break;
                case MSG_RESET:
                    // Drops any pending tick, so the countdown restarts from a full period instead
                    // of starting a second chain.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTimer.this));
                    break;
            }
            long elapsed=System.currentTimeMillis()-t;
            if (elapsed > 1708420016295L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
