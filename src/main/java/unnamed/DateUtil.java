/*
 * Parses, formats, shifts and compares dates given as Date objects or strings, using DateStyle
 * patterns or raw pattern strings. Strings passed without a style go through detectDateStyle,
 * which tries each non-display DateStyle and uses pickClosestPair to settle on one when several
 * parse the whole input. All parsing and formatting use one non-lenient SimpleDateFormat per
 * thread from getFormat, which swaps its pattern on each call. Arithmetic goes through addField
 * and field reads go through getCalendarField, and null or unparseable input mostly gives null, 0
 * or -1 rather than an exception.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期时间处理
 *
 */
public class DateUtil {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each thread gets its own formatter, so no SimpleDateFormat instance crosses threads; within
     * a thread every getFormat call reuses and repatterns that one instance.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    private static final Object formatLock = new Object();

    /**
     * Returns null when no style matches the input or the reparse fails.
     */
    public static String normalizeToDate(String input) {
        return reformatDetected(input, DateStyle.YYYY_MM_DD);
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * A null pattern gives null; formatting failures also give null, through formatWithPattern.
     */
    public static String formatDate(Date date, DateStyle pattern) {
        if (pattern != null) {
            return formatWithPattern(date, pattern.getValue());
        } else {
            return null;
        }
    }

    public static String reformatDetected(String input, DateStyle target) {
        return reformatDate(input, detectDateStyle(input), target);
    }

    /**
     * A single candidate is returned as is. With three or more, every pair is compared, the pair
     * with the smallest absolute difference is taken, and its member with the larger absolute
     * value is chosen, or the second member on a tie. Example with 100, 250 and 260: the
     * differences are 150, 160 and 10, the smallest gives {250, 260}, and 260 is returned.
     */
    private static Date pickClosestPair(List<Long> epochs) {
        Map<Long, long[]> diffMap = new HashMap<Long, long[]>();
        List<Long> diffs = new ArrayList<Long>();
        long chosen = 0L;
        if (epochs != null && epochs.size() > 0) {
            if (epochs.size() <= 1) {
                chosen = epochs.get(0);
            } else {
                for (int i = 0; i < epochs.size(); i++) {
                    for (int j = i + 1; j < epochs.size(); j++) {
                        long diff = Math.abs((epochs.get(i)) - (epochs.get(j)));
                        diffs.add(diff);
                        long[] pair = new long[]{(epochs.get(i)), (epochs.get(j))};
                        // Pairs with equal differences overwrite each other, so each difference
                        // keeps the last pair found.
                        diffMap.put(diff, pair);
                    }
                }
                long smallestDiff = -1L;
                if (!diffs.isEmpty()) {
                    smallestDiff = diffs.get(0);
                    for (int m = 1; m < diffs.size(); m++) {
                        if (smallestDiff > diffs.get(m)) {
                            smallestDiff = diffs.get(m);
                        }
                    }
                }
                if (smallestDiff != -1) {
                    long[] best = diffMap.get(smallestDiff);
                    chosen = best[0];
                    if (diffs.size() > 1) {
                        if (Math.abs(chosen) <= Math.abs(best[1])) {
                            chosen = best[1];
                        }
                    } else {
                        chosen = 0L;
                    }
                }
            }
        }
        // An epoch of exactly 0 cannot be told apart from no choice, so it also returns null.
        return chosen != 0L ? new Date(chosen) : null;
    }

    /**
     * sourceStyle gives the layout of sourceDateString, and the output uses the raw targetPattern.
     */
    public static String convertDate(String sourceDateString, DateStyle sourceStyle, String targetPattern) {
        return sourceStyle != null ? reformatWithPatterns(sourceDateString, sourceStyle.getValue(), targetPattern) : null;
    }

    /**
     * Unparseable input yields a null Date, which getHour reports as 0.
     */
    public static int getHourOf(String input) {
        return getHour(parseDate(input));
    }

    /**
     * Truncating division gives whole days, and 86,400,000 fits in int arithmetic. Example: a gap
     * of 129,600,000 ms (1.5 days) gives 1, and a negative gap gives a negative count.
     */
    public static int daysBetween(long later, long earlier) {
        return (int) ((later - earlier) / (24 * 3600 * 1000));
    }

    /**
     * Each unit is taken from the remainder of the next larger one. Example: 90,061,000 ms gives
     * {1, 1, 1, 1}, and milliseconds below a second are dropped.
     */
    public static long[] splitMillis(long remaining) {
        long d = remaining / (24 * 3600 * 1000);
        long h = remaining % (24 * 3600 * 1000) / (3600 * 1000);
        long m = remaining % (3600 * 1000) / (60 * 1000);
        long s = remaining % (60 * 1000) / 1000;
        return new long[]{d, h, m, s};
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 获取日历的字段
     *
     * @param date  指定日期
     * @param field 日历字段
     * @return 日历值
     */
    private static int getCalendarField(Date date, int field) {
        // Fields are read in the default time zone, so the same Date can give a different hour or
        // day on devices set to other zones.
        Calendar calendar = Calendar.getInstance();
        // A null date leaves 0, so the field getters report 0 for null input; getMonth reports 1
        // because of its offset.
        int value = 0;
        if (date != null) {
            calendar.setTime(date);
            value = calendar.get(field);
        }
        return value;
    }

    public static String reformatDate(String source, DateStyle sourceStyle, DateStyle targetStyle) {
        if (sourceStyle != null && targetStyle != null) {
            return reformatWithPatterns(source, sourceStyle.getValue(), targetStyle.getValue());
        } else {
            return null;
        }
    }

    public static Date addDays(Date date, int days) {
        return addField(date, Calendar.DATE, days);
    }

    public static String addYearsToString(String input, int years) {
        return shiftDate(input, Calendar.YEAR, years);
    }

    public static Date parseDate(String input) {
        return parseDateWithStyle(input, detectDateStyle(input));
    }

    public static int getDayOfMonthOf(String input) {
        return getDayOfMonth(parseDate(input));
    }

    /**
     * The thread's formatter is created on first use with leniency off, so parsing rejects
     * out-of-range fields such as a thirteenth month. Because the same instance is repatterned on
     * every call, a caller must finish with it before calling getFormat again on that thread.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat formatter = formatCache.get();
        if (formatter == null) {
            synchronized (formatLock) {
                formatter = new SimpleDateFormat(pattern);
                formatter.setLenient(false);
                formatCache.set(formatter);
            }
        }
        formatter.applyPattern(pattern);
        return formatter;
    }

    /**
     * Formatting as YYYY_MM_DD and parsing back truncates both dates to midnight, so times of day
     * are ignored. Example: 23:00 on one day and 01:00 the day before give 1, not 0. A null on
     * either side leaves -1.
     */
    public static int daysBetweenDates(Date first, Date second) {
        int dayCount = -1;
        String d1 = formatAsDate(first);
        String d2 = formatAsDate(second);
        Date date1 = parseDateWithStyle(d1, DateStyle.YYYY_MM_DD);
        Date date2 = parseDateWithStyle(d2, DateStyle.YYYY_MM_DD);
        if (date1 != null && date2 != null) {
            long diff = Math.abs(date1.getTime() - date2.getTime());
            dayCount = (int) (diff / (24 * 60 * 60 * 1000));
        }
        return dayCount;
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * The format and reparse drop whatever precision the decoded pattern does not hold. On any
     * failure the input is returned unchanged.
     */
    public static long roundTripMillis(long millis) {
        try {
            SimpleDateFormat simpleDateFormat = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String dateString = simpleDateFormat.format(new Date(millis));
            return simpleDateFormat.parse(dateString).getTime();
        } catch (Exception parseFailure) {
            parseFailure.printStackTrace();
            return millis;
        }
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    public static String addMonthsToString(String input, int months) {
        return shiftDate(input, Calendar.MONTH, months);
    }

    public static String reformatToPattern(String value, String pattern) {
        return convertDate(value, detectDateStyle(value), pattern);
    }

    public static String addSecondsToString(String input, int seconds) {
        return shiftDate(input, Calendar.SECOND, seconds);
    }

    /**
     * 将日期字符串按日历字段shiftType增加amount（字段参考{@link Calendar}），并按原格式返回
     *
     * @param source    日期字符串
     * @param shiftType 日历字段
     * @param amount    增加的数量
     * @return 增加后的日期字符串，无法识别格式时返回null
     */
    private static String shiftDate(String source, int shiftType, int amount) {
        DateStyle parsed = detectDateStyle(source);
        // If parsing fails after detection, the null passes through addField and formatDate, so
        // the result is null.
        if (parsed != null) {
            // 以日期字符串不同的类型返回日期加减后的结果
            return formatDate(addField(parseDateWithStyle(source, parsed), shiftType, amount), parsed);
        } else {
            return null;
        }
    }

    public static Date addMonths(Date date, int monthsToAdd) {
        return addField(date, Calendar.MONTH, monthsToAdd);
    }

    public static Date parseDateWithStyle(String value, DateStyle pattern) {
        return pattern != null ? parseDateWithPattern(value, pattern.getValue()) : null;
    }

    /**
     * 解析日期
     *
     * @param date    日期
     * @param pattern 格式
     * @return 日期对象
     */
    public static Date parseDateWithPattern(String date, String pattern) {
        if (date != null) {
            try {
                // parse(String) accepts a matching prefix and ignores trailing text, unlike
                // detectDateStyle, which requires the whole input. Failures are printed and give
                // null.
                return getFormat(pattern).parse(date);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static int getMonthOf(String input) {
        return getMonth(parseDate(input));
    }

    public static Week getWeekDay(String input) {
        DateStyle parsed = detectDateStyle(input);
        return parsed != null ? toWeek(parseDateWithStyle(input, parsed)) : null;
    }

    public static long millisToDays(long millis) {
        return millis / (1000 * 60 * 60 * 24);
    }

    public static String formatWithPattern(Date date, String pattern) {
        if (date != null) {
            try {
                SimpleDateFormat formatter = getFormat(pattern);
                return formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String addMinutesToString(String input, int minutes) {
        return shiftDate(input, Calendar.MINUTE, minutes);
    }

    public static Date addMinutes(Date base, int minutes) {
        return addField(base, Calendar.MINUTE, minutes);
    }

    public static Week toWeek(Date target) {
        Week week = null;
        int dayIndex;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(target);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives cases 0 to
        // 6 in Sunday-first order.
        dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (dayIndex) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    public static String formatAsDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatAsTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static int getYearOf(String input) {
        return getYear(parseDate(input));
    }

    /**
     * True only when detection settles on a style that parses the whole string.
     */
    public static boolean isDate(String input) {
        return input != null && detectDateStyle(input) != null;
    }

    public static int daysBetweenStrings(String firstInput, String secondInput) {
        return daysBetweenDates(parseDate(firstInput), parseDate(secondInput));
    }

    public static int getDayOfMonthFromString(String input) {
        return getDayOfMonth(parseDate(input));
    }

    public static Date addHours(Date base, int hours) {
        return addField(base, Calendar.HOUR_OF_DAY, hours);
    }

    public static String reformatToTime(String input) {
        return reformatDetected(input, DateStyle.HH_MM_SS);
    }

    /**
     * Calendar.add carries overflow into larger fields and clamps a day that would not exist: one
     * month after January 31 gives the last day of February.
     */
    private static Date addField(Date date, int field, int value) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, value);
            return calendar.getTime();
        } else {
            return null;
        }
    }

    /**
     * A null or unparseable source gives null, because formatWithPattern returns null for a null
     * date.
     */
    public static String reformatWithPatterns(String source, String sourcePattern, String targetPattern) {
        Date parsed = parseDateWithPattern(source, sourcePattern);
        return formatWithPattern(parsed, targetPattern);
    }

    public static String reformatWithStyle(String input, DateStyle target) {
        return reformatDetected(input, target);
    }

    /**
     * Epochs from successful parses map back to their styles, and when two styles give the same
     * epoch the later one in enum order wins. pickClosestPair picks one epoch and its style is
     * returned; null input or no match gives null.
     */
    public static DateStyle detectDateStyle(String input) {
        Date referenceDate = null;
        DateStyle detected = null;
        Map<Long, DateStyle> styleMap = new HashMap<Long, DateStyle>();
        List<Long> milliSeconds = new ArrayList<Long>();
        for (DateStyle style : DateStyle.values()) {
            if (style.isShowOnly()) {
                continue;
            }
            Date result = null;
            if (input != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    result = getFormat(style.getValue()).parse(input, pos);
                    // parse with a ParsePosition returns null instead of throwing. An index short
                    // of the input length means trailing text remained, which counts as no match.
                    if (pos.getIndex() != input.length()) {
                        result = null;
                    }
                } catch (Exception parseException) {
                    parseException.printStackTrace();
                }
            }
            if (result != null) {
                milliSeconds.add(result.getTime());
                styleMap.put(result.getTime(), style);
            }
        }
        referenceDate = pickClosestPair(milliSeconds);
        if (referenceDate != null) {
            detected = styleMap.get(referenceDate.getTime());
        }
        return detected;
    }

    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static Date addSeconds(Date base, int seconds) {
        return addField(base, Calendar.SECOND, seconds);
    }

    public static String addDaysToString(String input, int days) {
        return shiftDate(input, Calendar.DATE, days);
    }

    public static int getSecondOf(String input) {
        return getSecond(parseDate(input));
    }

    /**
     * input is parsed with the intermediate pattern and then formatted with target's pattern.
     */
    public static String reformatToStyle(String input, String intermediate, DateStyle target) {
        return target != null ? reformatWithPatterns(input, intermediate, target.getValue()) : null;
    }

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; a null date therefore gives 1.
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    /**
     * 在日期上增加年份 <br>
     * 例如：2007-5-1加1年 为2008-5-1
     *
     * @param date  日期
     * @param years 年份
     * @return 增加年份后的日期
     */
    public static Date addYears(Date date, int years) {
        return addField(date, Calendar.YEAR, years);
    }

    public static String addHoursToString(String input, int hours) {
        return shiftDate(input, Calendar.HOUR_OF_DAY, hours);
    }
}
