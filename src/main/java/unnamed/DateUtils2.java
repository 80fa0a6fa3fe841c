package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class for date operations
 */
public class DateUtils2 {

    /**
     * Calculate days between two timestamps
     *
     * @param startTimestamp Start timestamp in milliseconds
     * @param endTimestamp End timestamp in milliseconds
     * @return Days between timestamps
     */
    public static long daysBetween(long startTimestamp, long endTimestamp) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(startTimestamp));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(endTimestamp));
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
        return Math.abs(diff / (1000 * 60 * 60 * 24));
    }
    
    /**
     * Format date to string
     *
     * @param date Date to format
     * @return Formatted date string
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    /**
     * Format current date to string
     *
     * @return 格式化后的当前日期字符串
     */
    public static String formatNow() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(now);
    }
    
    /**
     * Format date time to string
     *
     * @param date Date to format
     * @return Formatted date time string
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }
    
    /**
     * Parse date string to timestamp
     *
     * @param dateStr Date string to parse
     * @return Timestamp in milliseconds, or 0 if the string cannot be parsed
     */
    public static long parseTimeMillis(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        Date date = formatter.parse(dateStr, new ParsePosition(0));
        return date == null ? 0 : date.getTime();
    }

    /**
     * Format time difference in minutes
     *
     * @param timeDiffMillis 时间差（毫秒）
     * @return 格式化后的分钟字符串
     */
    public static String formatMinutes(long timeDiffMillis) {
        long totalMillis = timeDiffMillis;
        long millisecondsInDay = 24 * 60 * 60 * 1000; // 一天的毫秒数
        long remainingMillisAfterDays = totalMillis % millisecondsInDay;
        long millisecondsInHour = 60 * 60 * 1000; // 一小时的毫秒数
        long remainingMillisAfterHours = remainingMillisAfterDays % millisecondsInHour;
        long totalMinutes = remainingMillisAfterHours / (60 * 1000); // 返回分钟数
        return totalMinutes + ""; // 返回分钟数字符串
    }

    /**
     * Format server time
     *
     * @return Formatted server time string
     */
    public static String formatServerTime() {
        SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return timeFormat.format(TimeSource.getInstance().now());
    }

    /**
     * Get current time string
     *
     * @return 当前时间字符串
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return timeFormat.format(currentTime);
    }
    
    /**
     * Calculate days difference between two dates
     *
     * @param date1 First date
     * @param date2 Second date
     * @return Days difference
     */
    public static int daysDiff(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();
        return (int)(diff / (1000 * 60 * 60 * 24));
    }

    /**
     * Format timestamp to string
     *
     * @param timestamp Timestamp in milliseconds
     * @return Formatted date string
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.format(new Date(timestamp));
    }
    
    /**
     * Check if two timestamps format to the same string
     *
     * @param timestamp1 First timestamp
     * @param timestamp2 Second timestamp
     * @return True if both format equally
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.format(timestamp1).equals(formatter.format(timestamp2));
    }
    
    /**
     * Parse date string
     *
     * @param dateStr Date string to parse
     * @return Parsed Date object
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.parse(dateStr, new ParsePosition(0));
    }

    /**
     * Format server date
     *
     * @return Formatted server date string
     */
    public static String formatServerDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return dateFormat.format(TimeSource.getInstance().now());
    }

    /**
     * Get current date string
     *
     * @return 当前日期字符串
     */
    public static String getCurrentDate() {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return formatter.format(currentDate);
    }

    /**
     * Format milliseconds to date string
     *
     * @param millis Milliseconds timestamp
     * @return Formatted date string
     */
    public static String formatMillis(long millis) {
        SimpleDateFormat logFormatter = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        return logFormatter.format(new Date(millis));
    }
}
