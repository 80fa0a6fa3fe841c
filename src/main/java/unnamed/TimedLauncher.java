/*
 * Delegate callbacks that run a StatReporter call and time it with System.currentTimeMillis,
 * printing the elapsed milliseconds only above a threshold. startActivityTimed does the same
 * around starting an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class TimedLauncher extends BaseAppDelegate implements ReceiverCallback {
    public TimedLauncher() {
    }

    /**
     * A null intent is replaced by a new one. A passed-in intent is changed in place, and setFlags
     * replaces any flags it already carried rather than adding to them.
     */
    private void startActivityTimed(Context context, Class<?> targetActivity, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }

        intent.setClass(context, targetActivity);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        AppUtils2.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        StatReporter.reportAltId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchService(Context context) {
        long startTime = System.currentTimeMillis();
        // Mirrors initialize, but reports through StatReporter.reportCustomId instead of
        // reportAltId.
        StatReporter.reportCustomId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
