/*
 * Estimates server time by pairing a server timestamp with the device's monotonic elapsed-realtime
 * clock, and groups timestamps into days that roll over at 16:00 UTC. All state is static and
 * shared by every caller.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeSync {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Integer.MIN_VALUE, widened to long, marks an unset anchor; setServerTime sets both fields
     * together.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    /**
     * Returns the device wall clock until an anchor exists. After that it adds the elapsed time
     * since the anchor, so device clock changes have no effect: anchor 1,000,000 set at elapsed
     * 5,000 and read at elapsed 8,000 gives 1,003,000.
     */
    public static long getServerTime() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (serverTimeBase == Integer.MIN_VALUE || elapsedBase == Integer.MIN_VALUE) {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1708420016266L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentTimeMillis2;
        }
        final long elapsed = SystemClock.elapsedRealtime() - elapsedBase;
        final long n = serverTimeBase + elapsed;
        final long duration2 = System.currentTimeMillis() - currentTimeMillis;
        if (duration2 > 1708420016266L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Passing exactly Integer.MIN_VALUE leaves the clock treated as unset.
     */
    public static void setServerTime(final long serverTimeBase) {
        final long currentTimeMillis = System.currentTimeMillis();
        TimeSync.serverTimeBase = serverTimeBase;
        elapsedBase = SystemClock.elapsedRealtime();
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Floors each time to its UTC midnight, then moves it one day forward from 16:00 UTC on.
     * Example: 15:59 and 16:00 UTC on one date give different days, so the result is false.
     * Division truncates toward zero, so day boundaries only line up for non-negative timestamps.
     */
    public static boolean isSameDay(final long n, final long n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        long n3 = n / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long n4 = n2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        // UTC 16 点（东八区零点）及以后算作下一天
        if (n % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16L) {
            n3 += ONE_DAY_MILLIS;
        }
        if (n2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16L) {
            n4 += ONE_DAY_MILLIS;
        }
        final boolean b = n3 == n4;
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1708420016266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
