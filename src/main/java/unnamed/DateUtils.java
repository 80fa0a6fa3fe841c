/*
 * Converts between Date values and text or Unix-second timestamps. The parsing methods print any
 * parse error and return null rather than throwing it.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */

public class DateUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Compares millisecond values strictly, so equal times give false, as does a null argument;
     * for example 2000 ms against 1000 ms gives 1000 > 0, which is true.
     */
    public static boolean isAfter(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        return d1.getTime() - d2.getTime() > 0;
    }

    /**
     * No time zone or locale is set, so the string uses the device defaults.
     */
    public static String formatNow() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }

    /**
     * 将以秒为单位的unix时间戳转换为日期
     */
    public static Date fromUnixSeconds(Long unix) {
        Date d = null;
        try {
            // Seconds times 1000 gives milliseconds, so 1 becomes 1000 ms; a null argument fails
            // on unboxing, is caught, and null is returned.
            d = new Date(unix * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /*
    * 不含GMT时按秒级unix时间戳解析，
    * 否则按 EEE, dd MMM yyyy HH:mm:ss 'GMT' 格式解析
    * */
    public static Date parseDateString(String dateStr) {
        int gmtIdx = dateStr.indexOf("GMT");
        // Without "GMT" the whole string must be a number of seconds, for example "60" gives 60000
        // ms; any text that isn't a number returns null.
        if(gmtIdx<0){
            try {
                Long unix = Long.valueOf(dateStr);
                return new Date(unix * 1000);
            } catch (Exception ex) {
                return null;
            }
        }



        // Locale.US lets English day and month names parse on any device, and the GMT zone makes
        // the wall time count as GMT.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = format.parse(dateStr.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDateTime(String datetime) {
        // Uses the default time zone, unlike the GMT branch above.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        Date date = null;
        try {
            date = format.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
