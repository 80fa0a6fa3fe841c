/*
 * Splits a millisecond count into whole days, hours, minutes and seconds and joins them with fixed
 * separator strings. formatInterval applies this to the gap between two dates.
 */
package unnamed;

import java.util.Date;

public class TimeFormatter {

    private TimeFormatter() {
    }


    /**
     * Each unit takes the remainder of the next larger one. For example, 90,061,000 ms gives 1
     * day, 1 hour, 1 minute and 1 second, with leftover milliseconds dropped. Negative input
     * yields negative parts.
     */
    public static String formatDuration(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static String formatInterval(Date from, Date to) {
        // If to is earlier than from, the difference is negative and so are all four parts.
        return formatDuration(to.getTime() - from.getTime());
    }
}
