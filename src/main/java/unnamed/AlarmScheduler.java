/*
 * Schedules one-shot and repeating alarms through AlarmManager, keyed by caller-chosen int ids.
 * Each alarm is a broadcast PendingIntent for this scheduler's action, and it carries the id as an
 * int extra. The receiver registered in the constructor catches that broadcast, looks the id up in
 * the shared entries map, and either drops a one-shot entry or re-arms a repeating one before
 * invoking its callback. Scheduling methods fill that same map, and cancel empties it per id. The
 * static accessors exist so the inner receiver can reach the outer instance's fields.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Default read back when a broadcast carries no id extra. It finds no entry unless an alarm
     * was itself scheduled with id -1.
     */
    public static final int NO_ID = -1;
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{},
        new byte[]{});
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Shared between the scheduling methods, which put entries, and the receiver and cancel, which
     * remove them. A later schedule with the same id overwrites the earlier entry.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();
    private String action;

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long currentTimeMillis = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts for other actions are ignored, so several schedulers with distinct
            // actions can share a context.
            if (getAction(AlarmScheduler.this).equals(action)) {
                int extra = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NO_ID);
                // The raw SparseArray from getEntries needs this cast.
                AlarmEntry alarmEntry = (AlarmEntry) getEntries(AlarmScheduler.this).get(extra);
                if (alarmEntry != null) {
                    // A one-shot entry is removed before its callback runs, so a callback that
                    // reschedules the same id keeps its new entry. A repeating entry stays in the
                    // map.
                    if (!alarmEntry.repeating) {
                        getEntries(AlarmScheduler.this).remove(extra);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        // re-arm the next run of a repeating alarm
                        try {
                            // setExactAndAllowWhileIdle fires only once, so on API 23+ each
                            // delivery schedules the next one interval from now. Before API 19
                            // nothing is re-armed, because setRepeating repeats on its own.
                            getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + alarmEntry.interval, alarmEntry.intent);
                        } catch (Throwable ignored) {
                        }
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        // On API 19 to 22, setWindow also fires once. Here interval serves both as
                        // the delay and as the window length, so a 60000 ms interval asks for
                        // delivery between 60 and 120 seconds after this run.
                        getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + alarmEntry.interval, alarmEntry.interval, alarmEntry.intent);
                    }
                    // The callback receives the id from the broadcast, which is the same id passed
                    // when scheduling.
                    alarmEntry.callback.onAlarm(extra);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The print fires only when the measured time exceeds this fixed threshold; every
            // method in this class ends with the same check.
            if (elapsed > 1708420016558L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }
    }

    public interface AlarmCallback {
        void onAlarm(int i);
    }

    public class AlarmEntry {

        public PendingIntent intent;

        public AlarmCallback callback;

        public boolean repeating;
        public int type;
        public long interval;


        /**
         * type and interval are used only on the re-arm path; a one-shot entry stores 0 for both.
         */
        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback alarmCallback, boolean repeating, int type, long interval) {
            this.intent = pendingIntent;
            this.callback = alarmCallback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * The receiver is registered here, so alarms can be delivered as soon as the constructor
     * returns. The system service looked up by the decoded name is cast to AlarmManager.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }


    private void registerReceiver() {
        long currentTimeMillis = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.action);
        this.context.registerReceiver(this.receiver, intentFilter);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }


    /**
     * Cancels the stored PendingIntent with AlarmManager and forgets the entry. An unknown id does
     * nothing.
     */
    public void cancel(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AlarmEntry alarmEntry = this.entries.get(i);
        if (alarmEntry != null) {
            this.alarmManager.cancel(alarmEntry.intent);
            this.entries.remove(i);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }


    /**
     * Reflects only the map: one-shot entries disappear once they fire, while repeating ones stay
     * until cancel.
     */
    public boolean isScheduled(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isScheduled = this.entries.get(i) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return isScheduled;
    }


    public void cancelAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancels through AlarmManager by walking the map by index with valueAt.
        for (int i = 0; i < this.entries.size(); i++) {
            this.alarmManager.cancel(this.entries.valueAt(i).intent);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }


    /**
     * A null callback throws IllegalArgumentException before anything is scheduled. Any exception
     * while building or setting the alarm is printed and swallowed, and the entry is only stored
     * if set succeeds. For example, scheduleOnce(5, 60000, true, cb) fires about a minute from now
     * as RTC_WAKEUP, and cb.onAlarm(5) is called.
     */
    public void scheduleOnce(int i, long delay, boolean wakeup, AlarmCallback alarmCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (alarmCallback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016558L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, i);
            Context context = this.context;
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. Because the request code is the id,
            // reusing an id updates the same PendingIntent, and AlarmManager then replaces its
            // earlier alarm rather than adding a second one.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, i, intent, 134217728);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, i, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, i, intent, 134217728);
            AlarmEntry alarmEntry = new AlarmEntry(broadcast, alarmCallback, false, 0, 0);

            long triggerAt = System.currentTimeMillis() + delay;
            // wakeup selects RTC_WAKEUP, which wakes the device, or RTC, which waits until it is
            // awake; both measure wall-clock time from now plus delay.
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            this.alarmManager.set(type, triggerAt, broadcast);
            this.entries.put(i, alarmEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }


    /**
     * Shares scheduleOnce's null check, id extra and PendingIntent construction. The difference is
     * that the entry is marked repeating, so the receiver re-arms it on each delivery.
     */
    public void scheduleRepeating(int i, long delay, long interval, boolean wakeup, AlarmCallback alarmCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (alarmCallback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016558L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, i);
            Context context = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, i, intent, 134217728);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, i, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, i, intent, 134217728);
            long triggerAt = System.currentTimeMillis() + delay;
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // Only the pre-API-19 branch uses a truly repeating alarm; newer levels set a single
            // alarm that the receiver chains.
            if (Build.VERSION.SDK_INT >= 23) {
                this.alarmManager.setExactAndAllowWhileIdle(0, triggerAt, broadcast);
            } else if (Build.VERSION.SDK_INT >= 19) {
                this.alarmManager.setWindow(0, triggerAt, interval, broadcast);
            } else {
                this.alarmManager.setRepeating(0, triggerAt, interval, broadcast);
            }
            // The entry keeps the type and interval computed above for use by the receiver.
            this.entries.put(i, new AlarmEntry(broadcast, alarmCallback, true, type, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Returns the field by reference, letting the inner receiver compare broadcast actions.
     */
    public static String getAction(AlarmScheduler alarmScheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        String action = alarmScheduler.action;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        AlarmManager alarmManager = alarmScheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return alarmManager;
    }

    /**
     * Returns the live map, not a copy, so the receiver's removals change the scheduler's own
     * state.
     */
    public static SparseArray getEntries(AlarmScheduler alarmScheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        SparseArray<AlarmEntry> sparseArray = alarmScheduler.entries;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return sparseArray;
    }
}
