/*
 * Queues statistics work onto one handler thread and keeps pending events in a database until they
 * are reported. The public methods only post messages; handleMessage runs them one at a time on
 * that thread, so the DAO calls here are serialized. A check message compares the count of
 * not-uploaded rows with a threshold. When the count meets it, collectStats runs inside a database
 * transaction through call(), and the result goes to the reporter. A locked database makes the
 * message repost itself after a delay, wrapped in a Payload that records the retry.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Serves both as the Handler.Callback for its own handler thread and as the Callable that the
 * database runs inside a transaction.
 */
public final class StatHandler implements android.os.Handler.Callback, Callable {
    private static final int MSG_CHECK = 103;
    /**
     * init posts MSG_FLUSH and insertJson posts MSG_INIT, so each constant's name does not match
     * the method that sends it.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_INIT = 102;
    private static final int MSG_SAVE = 104;
    private final StateListener callback;
    private final Handler handler;
    /**
     * Set only after the tracker's runnable has been wrapped; if the field is null or reflection
     * fails, the hook is tried again on the next message.
     */
    private volatile boolean hookInstalled;
    /**
     * Receives each batch that collectStats returns and reports it.
     */
    private final StatReporter2 statStore;

    /**
     * Wraps a message's original obj once a retry is scheduled; every branch of handleMessage
     * unwraps data when obj is a Payload, so retried and fresh messages are handled the same way.
     */
    public static  class Payload {
        public Object data;
        public int retryCount;
    }

    /**
     * Deletes rows already uploaded, reads the pending rows and marks them uploaded by session id,
     * then returns them; call() runs it inside runInTransaction so the three steps commit or fail
     * together.
     */
    public List<Stat> collectStats() throws Exception {
        List<Stat> events;
        long startTime = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();
        try {
            events = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception all) {
            events = new ArrayList<>();
            LogUtil.logException(StringDecoder.decode(new byte[0], new byte[0]), all);
        }
        List<String> sessionIds = new ArrayList<>();
        // With no events the markUploaded call is skipped.
        if (events.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016935L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return events;
        }
        for (Stat event : events) {
            sessionIds.add(event.sessionId);
        }
        // Marking goes by session id, so a session id repeated across events is simply passed more
        // than once.
        StatDatabaseHolder.getStatDao().markUploaded(sessionIds);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016935L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return events;
    }

    /**
     * Starts a handler thread with this object as its callback, so every posted message is handled
     * in handleMessage on that thread.
     */
    public StatHandler(JsonCallback jsonCallback, StateListener stateListener) {
        this.hookInstalled = false;
        this.statStore = new StatReporter2(jsonCallback);
        this.callback = stateListener;
        this.handler = StatPayloadBuilder.createHandlerThread(StringDecoder.decode(new byte[0], new byte[0]), this);
    }

    /**
     * The posted flush message resets unconfirmed rows and then deletes uploaded ones, so the
     * table is tidied before other work queued after it.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_FLUSH);
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A threshold of 0 forces an upload whenever at least one row is pending, since the check
     * needs a count that is nonzero and at least the threshold.
     */
    public void flush() {
        long startTime = System.currentTimeMillis();
        scheduleCheck(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the child object that optChildObject returns; on the handler thread its event names
     * are parsed and those rows are marked confirmed.
     */
    public void insertJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_INIT, DeviceInfoReporter.optChildObject(jsonObject));
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Invoked by runInTransaction during a check, so collectStats runs within the open
     * transaction.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> collectStats = collectStats();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return collectStats;
    }

    @Override
    public boolean handleMessage(Message message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016935L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        long startTime2 = System.currentTimeMillis();
        if (this.hookInstalled) {
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1708420016935L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            // Wrap the invalidation tracker's runnable so its exceptions are logged instead of crashing
            try {
                // Reads a private field of Room's invalidation tracker by reflection and replaces
                // its Runnable with a wrapper that logs exceptions instead of letting them escape.
                InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
                Field declaredField = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
                declaredField.setAccessible(true);
                Runnable runnable = (Runnable) declaredField.get(invalidationTracker);
                // A null runnable leaves the hook uninstalled, so a later message tries again.
                if (runnable != null) {
                    declaredField.set(invalidationTracker, new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();
                            try {
                                runnable.run();
                            } catch (Exception e) {
                                LogUtil.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708420016935L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    });
                    this.hookInstalled = true;
                }
            } catch (Exception e) {
                LogUtil.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
            }
            long elapsed3 = System.currentTimeMillis() - startTime2;
            if (elapsed3 > 1708420016935L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        try {
            long handleStart = System.currentTimeMillis();
            int i = message.what;
            if (i == MSG_FLUSH) {
                // Order matters: rows are reset before uploaded ones are deleted.
                StatDatabaseHolder.getStatDao().resetUnconfirmed();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]));
            } else if (i == MSG_INIT) {
                Object obj = message.obj;
                List<String> parseEventNames = StatPayloadBuilder.parseEventNames(obj instanceof Payload ? (JSONObject) ((Payload) obj).data : (JSONObject) obj);
                // A null or empty list of names confirms nothing.
                if (parseEventNames != null && !parseEventNames.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markConfirmed(parseEventNames);
                    StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]) + parseEventNames);
                }
            } else if (i == MSG_CHECK) {
                StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]));
                Object obj2 = message.obj;
                // The message's obj is the upload threshold passed to scheduleCheck.
                int intValue = obj2 instanceof Payload ? ((Integer) ((Payload) obj2).data).intValue() : ((Integer) obj2).intValue();
                int statCount;
                try {
                    statCount = StatDatabaseHolder.getStatDao().countNotUploaded();
                } catch (Exception e) {
                    LogUtil.logException(StringDecoder.decode(new byte[0], new byte[0]), e);
                    // A failed count is treated as zero, which skips both the state callback and
                    // the upload.
                    statCount = 0;
                }
                StateListener stateListener = this.callback;
                // State 2 is reported whenever rows are pending, even when the threshold is not
                // met.
                if (!(stateListener == null || statCount == 0)) {
                    stateListener.onStateChanged(2);
                }
                // With threshold 5, a count of 3 skips the upload and a count of 5 uploads; with
                // threshold 0, any count of 1 or more uploads.
                if (statCount != 0 && statCount >= intValue) {
                    // Anonymous mode only logs, so pending rows stay in the table.
                    if (ModuleRegistry.getModule(SdkConfig2.class).isAnonymous()) {
                        StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]));
                    } else {
                        try {
                            List<Stat> collectStats = (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            this.statStore.report(collectStats);
                            StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]) + collectStats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (i == MSG_SAVE) {
                Object obj3 = message.obj;
                // Unwraps a retried Payload before inserting the Stat built by recordStat.
                Stat stat = obj3 instanceof Payload ? (Stat) ((Payload) obj3).data : (Stat) obj3;
                try {
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatPayloadBuilder.logElapsed(StringDecoder.decode(new byte[0], new byte[0]) + stat);
            }
            long handleElapsed = System.currentTimeMillis() - handleStart;
            if (handleElapsed > 1708420016935L) {
                System.out.println(handleElapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (SQLiteDatabaseLockedException e2) {
            retryMessage(Message.obtain(message), e2);
        } catch (SQLiteFullException e3) {
            e3.printStackTrace();
        } catch (SQLiteDiskIOException e4) {
            e4.printStackTrace();
        }
        long elapsed4 = System.currentTimeMillis() - startTime;
        if (elapsed4 > 1708420016935L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    /**
     * The first lock wraps obj in a Payload with retryCount 1 and reposts after 3000 ms; a Payload
     * with retryCount 1 is reposted after 5000 ms; any other Payload rethrows.
     */
    private void retryMessage(Message message, SQLiteDatabaseLockedException sQLiteDatabaseLockedException) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        if (obj instanceof Payload) {
            Payload payload = (Payload) obj;
            if (payload.retryCount == 1) {
                // A transaction left open by the failed attempt is ended before the message is
                // reposted.
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                LogUtil.debugAll(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                this.handler.sendMessageDelayed(message, 5000);
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // Thrown from within handleMessage's catch block, so the exception leaves
                // handleMessage on the handler thread.
                throw sQLiteDatabaseLockedException;
            }
        } else {
            Payload payload2 = new Payload();
            payload2.data = obj;
            payload2.retryCount = 1;
            message.obj = payload2;
            LogUtil.debugAll(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            this.handler.sendMessageDelayed(message, 3000);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1708420016935L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Posts a check whose obj is the threshold i; rows are only uploaded once the not-uploaded
     * count reaches i.
     */
    public void scheduleCheck(int i) {
        long startTime = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_CHECK, Integer.valueOf(i));
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds the Stat on the caller's thread; the insert itself happens later on the handler
     * thread.
     */
    public void recordStat(String str, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_SAVE, StatPayloadBuilder.createStat(str, jsonObject));
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
