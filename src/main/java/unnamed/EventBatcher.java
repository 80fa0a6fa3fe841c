/*
 * Buffers stat events in a StatHandler and flushes them on an Android Handler 15 seconds after the
 * first unflushed change. write records the stat, passes BATCH_SIZE to the dispatcher's
 * scheduleCheck and then calls onStateChanged. onStateChanged posts this Runnable only while
 * isScheduled is false, and run clears the flag before flushing, so the next change starts a new
 * timer. cancelScheduledFlush removes the pending run and drops the handler, but leaves
 * isScheduled true, so later onStateChanged calls post nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements EventWriter, Runnable, StateListener {

  /**
   * Delay between the first unflushed state change and the timed flush: 15 × 1000 = 15000 ms.
   */
  private static final long FLUSH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);

  private static final int BATCH_SIZE = 20;

  private final StatHandler eventDispatcher;

  private Handler handler;

  /**
   * True from the moment run is posted until run starts, so repeated writes inside one 15-second
   * window share a single posted flush.
   */
  private volatile boolean isScheduled;

  /**
   * Creates a new batching writer with a delayed flush
   */
  public EventBatcher(JsonCallback eventHandler) {
    // The dispatcher gets this batcher along with the callback, so dispatcher and batcher refer to
    // each other.
    this.eventDispatcher = new StatHandler(eventHandler, this);
    // The handler must exist before onStateChanged below, because onStateChanged posts to it
    // without a null check.
    handler = StatPayloadBuilder.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
    eventDispatcher.init();
    eventDispatcher.scheduleCheck(1);
    // Arms the first delayed flush as soon as construction finishes, even if nothing has been
    // written yet.
    onStateChanged(1);
  }

  /**
   * Queues a stat for writing
   */
  @Override
  public void write(String type, JSONObject data) {
    long T0 = System.currentTimeMillis();
    eventDispatcher.recordStat(type, data);
    eventDispatcher.scheduleCheck(BATCH_SIZE);
    onStateChanged(3);
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Removes any scheduled flush task
   */
  public void cancelScheduledFlush() {
    long T0 = System.currentTimeMillis();
    // Callbacks are removed only while a run is pending, and the handler is dropped only then.
    if (isScheduled) {
      if (handler != null) {
        handler.removeCallbacks(this);
        handler = null;
      }
    }
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void flush() {
    long T0 = System.currentTimeMillis();
    eventDispatcher.flush();
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Hands a JSON object to the dispatcher
   */
  public void updateConfig(JSONObject config) {
    long T0 = System.currentTimeMillis();
    eventDispatcher.insertJson(config);
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onStateChanged(int state) {
    long T0 = System.currentTimeMillis();
    StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    if (!isScheduled) {
      isScheduled = true;
      StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
      // Posts this object as the Runnable, so run fires on the handler's thread after
      // FLUSH_INTERVAL_MILLIS.
      handler.postDelayed(this, FLUSH_INTERVAL_MILLIS);
    }
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void run() {
    long T0 = System.currentTimeMillis();
    // The flag is cleared before the flush, so a state change during the flush schedules a fresh
    // run rather than being lost.
    isScheduled = false;
    eventDispatcher.flush();
    long T1 = System.currentTimeMillis();
    long lTimeInterval = T1 - T0;
    if (lTimeInterval > 1708420016935L)
      System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
