/*
 * Decides whether a stored check-in streak fits the rule chosen for this device, optionally
 * advancing the streak first. updateStreak reads two ints and two strings from the store opened by
 * openFirstPrefs, parses one string as a JSON array of CheckInRecord entries, and selects the
 * entry whose suffix equals the last character of the device OAID. It then counts days from the
 * stored date to today, may rewrite the stored interval and streak, and passes the record's
 * labelValue and openType with those numbers to isValidCombination. Any missing value, parse
 * failure or unmatched suffix yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class StreakChecker {
    public static final String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean updateStreak(boolean possibleOrOk) {
        PrefsStore sp = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        int lastDay = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int currentStreak = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastDate = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String result = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentStreak + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        // Defaults of -1 or empty mark a missing preference; any missing value ends the check with
        // false.
        if (TextUtils.isEmpty(lastDate) || lastDay == -1 || currentStreak == -1 || TextUtils.isEmpty(result)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // fastjson maps each array element onto CheckInRecord fields; malformed JSON throws
            // and is caught below, returning false.
            List<CheckInRecord> list = JSON.parseArray(result, CheckInRecord.class);
            if (list == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String oaid = DeviceInfoHelper.getOaidValue(AppHelper.getApplication());
            if (TextUtils.isEmpty(oaid)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The OAID is non-empty here, so its last character always exists; it selects which
            // record applies to this device.
            String oaidSuff = oaid.substring(oaid.length() - 1);
            Integer todayDifference = null;
            Integer existingInterval = null;
            Iterator<CheckInRecord> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CheckInRecord item = it.next();
                // The first record with a matching suffix wins; later duplicates are ignored.
                if (oaidSuff.equals(item.suffix)) {
                    todayDifference = item.labelValue;
                    existingInterval = item.openType;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.suffix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + todayDifference + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + existingInterval;
                    break;
                }
            }
            // No matching record leaves both values null.
            if (todayDifference == null || existingInterval == null) {
                return false;
            }
            String today = DateUtil.formatAsDate(new Date());
            // A result of -1 from DateUtil is treated as a failure and ends the check.
            int days = DateUtil.daysBetweenStrings(today, lastDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + today + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
            if (days == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
            // When possibleOrOk is false, the stored values are checked unchanged and nothing is
            // written.
            if (possibleOrOk) {
                int todayStreak = days;
                // Continues the streak when the stored interval is one more than today's gap; for
                // example, lastDay 3 and days 2 turn a streak of 4 into 5.
                if (lastDay == todayStreak + 1) {
                    currentStreak++;
                } else {
                    // Otherwise days + 1 becomes the new interval and the streak restarts at 1;
                    // for example, days 5 with lastDay 3 stores 6 and a streak of 1.
                    int todayStreak2 = todayStreak + 1;
                    sp.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), todayStreak2);
                    lastDay = todayStreak2;
                    currentStreak = 1;
                }
                sp.putInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentStreak);
                // commit2 persists the writes; the check below uses the local copies, so it sees
                // the same values.
                sp.commit2();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentStreak + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDay;
            }
            // The record's labelValue and openType select the rule; lastDay and currentStreak are
            // the possibly updated local values.
            boolean ok = isValidCombination(todayDifference.intValue(), existingInterval.intValue(), lastDay, currentStreak);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + ok;
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Each (labelValue, openType) pair requires a matching shape of the stored interval and streak.
    public static boolean isValidCombination(int labelValue, int openType, int dailyInterval, int dailyIntervalStreak) {
        // labelValue constrains dailyInterval (0: above 1, 1: exactly 1, 2: any) and openType
        // constrains dailyIntervalStreak (0: above 1, 1: exactly 1, 2: any); both must hold, so
        // (1, 0) needs an interval of 1 and a streak of 2 or more.
        if (labelValue == 0 && openType == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dailyIntervalStreak > 1 && dailyInterval > 1;
        }
        if (labelValue == 0 && openType == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dailyInterval > 1 && dailyIntervalStreak == 1;
        }
        if (labelValue == 0 && openType == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dailyInterval > 1;
        }
        if (labelValue == 1 && openType == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return dailyInterval == 1 && dailyIntervalStreak > 1;
        }
        if (labelValue == 1 && openType == 1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return dailyIntervalStreak == 1 && dailyInterval == 1;
        }
        if (labelValue == 1 && openType == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dailyInterval == 1;
        }
        if (labelValue == 2 && openType == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return dailyIntervalStreak > 1;
        }
        if (labelValue == 2 && openType == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return dailyIntervalStreak == 1;
        }
        if (labelValue == 2 && openType == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }
        // Any labelValue or openType outside 0 to 2 matches no rule and fails.
        return false;
    }
}
