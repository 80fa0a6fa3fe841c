/*
 * Keeps a small set of values in PrefsStore2 stores: an integer count, a boolean flag, several
 * millisecond timestamps and an interval. Each method reads or writes them through a freshly
 * created store opened with the given Context, and no state is held in fields. The count flows
 * through getCount, storeCount and decrementCounter, with isCountZero as the test. Timestamps are
 * written as System.currentTimeMillis() and read back raw, clamped at zero, or turned into whole
 * elapsed hours. resetDailyIfNeeded compares the last stored time with now under a
 * SimpleDateFormat pattern and, when nothing is stored or the two differ, calls resetAndStamp,
 * which writes the flag and then a fresh time.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * 基于本地存储的计数与时间戳工具类
 */
public class DailyLimitHelper {

    /**
     * Reads the count through getCount and writes back one less through storeCount. There is no
     * floor, so a stored 0 becomes -1, which isCountZero still reports as zero because it tests <=
     * 0.
     */
    public static void decrementCounter(Context context) {
        long startCost = System.currentTimeMillis();
        storeCount(context, getCount(context) - 1);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whole hours since the clamped timestamp. Returns 0 when none is stored, or when the
     * stored value was negative, since getClampedTimestamp turns a negative value into 0.
     */
    public static int getElapsedHours(Context context) {
        long startCost = System.currentTimeMillis();
        long last = getClampedTimestamp(context);
        if (last <= 0) {
            long endCost = System.currentTimeMillis() - startCost;
            if (endCost > 1708420016531L) {
                System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Integer division truncates: a difference of 7,500,000 ms gives 7500 s, then 2 hours
        // rather than 2.08. A stored time later than the current clock gives a negative result.
        int result = (int) ((System.currentTimeMillis() - last) / 1000 / 3600);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a stored int interval and replaces any value of zero or below with 86400 (24 × 3600),
     * so callers never receive a non-positive interval.
     */
    public static int getExpiryInterval(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (interval <= 0) interval = 86400;
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    /**
     * Returns the stored count exactly as PrefsStore2.getInt gives it. The value is not clamped,
     * so it can be negative after repeated decrementCounter calls.
     */
    public static int getCount(Context context) {
        long startCost = System.currentTimeMillis();
        int result = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the stored timestamp with the current clock time in milliseconds; resetAndStamp
     * calls this after writing the flag.
     */
    public static void saveCurrentTime(Context context) {
        long startCost = System.currentTimeMillis();
        new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored long as it is, without the clamping that getClampedTimestamp applies.
     */
    public static long readTimestamp(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long storedTime = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedTime;
    }

    /**
     * Reads the stored flag, with false as the default passed to getBooleanOrDefault.
     */
    public static boolean getStoredFlag(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean storedFlag = pref.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedFlag;
    }

    /**
     * Stores the current time only when the stored value is zero or negative, so the first call
     * fixes the time and later calls leave it unchanged.
     */
    public static void initTimeIfAbsent(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (t <= 0) {
            pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored long without clamping, so a negative stored value comes back negative.
     */
    public static long readFirstTimestamp(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Returns the stored long without clamping; resetDailyIfNeeded treats any result of zero or
     * below as having no previous time.
     */
    public static long readLastTimestamp(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Writes the count as given, with no range check.
     */
    public static void setCount(Context context, int count) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the stored time with the current clock value on every call, unlike
     * initTimeIfAbsent, which keeps an existing value.
     */
    public static void recordNow(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the count as given, with no range check; decrementCounter writes its result through
     * this method.
     */
    public static void storeCount(Context context, int count) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls resetAndStamp(context, false) when no last time is stored, or when the last time and
     * the current time format to different strings. Otherwise storage is left unchanged.
     */
    public static void resetDailyIfNeeded(Context context) {
        long startCost = System.currentTimeMillis();
        long last = readLastTimestamp(context);
        if (last <= 0) {
            resetAndStamp(context, false);
        } else {
            try {
                // Any exception from building the formatter or from formatting is caught below,
                // and the check then ends with no reset.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both times are formatted with the same formatter and its default time zone, so
                // only the pattern decides whether they compare equal.
                String d1 = sdf.format(last);
                String d2 = sdf.format(System.currentTimeMillis());
                if (!d1.equals(d2)) {
                    resetAndStamp(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the given flag first and then the current time through saveCurrentTime, as two
     * separate store calls.
     */
    public static void resetAndStamp(Context context, boolean flagValue) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        saveCurrentTime(context);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any count of zero or below, so a count driven negative by decrementCounter still
     * counts as zero.
     */
    public static boolean isCountZero(Context context) {
        long startCost = System.currentTimeMillis();
        boolean result = getCount(context) <= 0;
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clamps the stored long at zero: a stored -5 returns 0, and getElapsedHours then returns 0.
     */
    public static long getClampedTimestamp(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = Math.max(pref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the stored time with the current clock value on every call, regardless of what
     * was stored before.
     */
    public static void markNow(Context context) {
        long startCost = System.currentTimeMillis();
        PrefsStore2 pref = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016531L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
