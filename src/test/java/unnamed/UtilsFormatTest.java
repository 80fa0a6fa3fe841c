/*
 * Checks the date, number and text helpers on normal input and on an impossible day, an empty
 * string and null. Each helper has its own failure value: false, null or -1. The day arithmetic
 * crosses the end of a leap-year February. The time-zone test changes the JVM default zone and
 * restores it in finally. The timer test advances Robolectric's main-looper clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ibalife.ibaboss.utils.date.Week;
import com.syvetor.basis.utils.date.DateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Date, number and text formatting helpers on their edge cases: an empty value, a bad date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsFormatTest {

    @Test
    public void datesAreDetectedShiftedAndCompared() {
        assertEquals(DateStyle.YYYY_MM_DD, DateUtil.detectDateStyle("2024-02-29"));
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateUtil.detectDateStyle("2024-02-29 13:05:09"));
        assertEquals(Week.THURSDAY, DateUtil.getWeekDay("2024-02-29"));
        assertEquals(29, DateUtil.getDayOfMonthOf("2024-02-29 13:05:09"));
        // Adding two days to the 28th passes through the leap day, landing on the 1st of March.
        assertEquals("2024-03-01", DateUtil.addDaysToString("2024-02-28", 2));
        assertEquals("13:05:09", DateUtil.reformatToTime("2024-02-29 13:05:09"));
        // The later day comes first and the result is still a positive 2.
        assertEquals(2, DateUtil.daysBetweenStrings("2024-03-01", "2024-02-28"));

        // a bad date (no 30 February), an empty and a missing value
        assertFalse(DateUtil.isDate("2024-02-30"));
        assertNull(DateUtil.getWeekDay("2024-02-30"));
        assertNull(DateUtil.addDaysToString("2024-02-30", 1));
        assertEquals(-1, DateUtil.daysBetweenStrings("2024-02-30", "2024-02-28"));
        assertFalse(DateUtil.isDate(""));
        assertFalse(DateUtil.isDate(null));

        Calendar a = Calendar.getInstance();
        a.set(2024, Calendar.FEBRUARY, 28, 23, 59);
        Calendar b = Calendar.getInstance();
        b.set(2024, Calendar.MARCH, 1, 0, 1);
        // Only two minutes separate the times, yet the result is 2, so days are counted by
        // calendar date, not by 24-hour spans. Both argument orders give the same count.
        assertEquals(2, DateUtils2.daysBetween(a.getTimeInMillis(), b.getTimeInMillis()));
        assertEquals(2, DateUtils2.daysBetween(b.getTimeInMillis(), a.getTimeInMillis()));
        // 26 hours 30 minutes is 95,400,000 ms; only the minutes part, "30", is returned.
        assertEquals("30", DateUtils2.formatMinutes(26 * 3600_000L + 30 * 60_000L));
    }

    @Test
    public void aPausedTimerDoesNotCountThePauseWhenResumed() {
        // An array, so the anonymous subclass can write the value that the test reads.
        long[] lastTick = {-1};
        PausableCountDownTimer timer = new PausableCountDownTimer(10_000, 1_000) {
            @Override
            public void onTick(long elapsed) {
                lastTick[0] = elapsed;
            }

            @Override
            public void onFinish(long elapsed) {
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        timer.resume();
        // Ticks at 1, 2 and 3 seconds leave 3000. The five-second pause adds no ticks, and resume
        // does not count the eight wall-clock seconds.
        assertEquals(3_000, lastTick[0]);
    }

    @Test
    public void aPatternFormatsInEachLocaleItIsAskedFor() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 29);
        assertEquals("Thursday", DateFormatUtil.formatWithPatternAndLocale(day.getTime(), "EEEE", Locale.US));
        // Same date and pattern; only the locale changes the weekday name.
        assertEquals("Donnerstag", DateFormatUtil.formatWithPatternAndLocale(day.getTime(), "EEEE", Locale.GERMANY));
    }

    @Test
    public void aGmtDateStringIsReadAsGmtInAnyLocalZone() {
        TimeZone local = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // Shanghai is UTC+8. Reading the text in the local zone would give 28,800,000 ms less
            // than this GMT value.
            assertEquals(1709208000000L, DateUtils.parseDateString("Thu, 29 Feb 2024 12:00:00 GMT").getTime());
        } finally {
            TimeZone.setDefault(local);
        }
    }

    @Test
    public void numbersAndTextAreFormatted() {
        assertTrue(NumberUtils.isNumeric("2024"));
        assertFalse(NumberUtils.isNumeric("20a4"));
        assertFalse(NumberUtils.isNumeric(null));
        // The empty string counts as numeric, while null does not.
        assertTrue(NumberUtils.isNumeric(""));
        // Rounds to one decimal; the delta of 0 demands the exact double 2.4.
        assertEquals(2.4, NumberUtils.round(2.35), 0);
        assertEquals(9, NumberUtils.max(new int[]{3, 9, -1}));
        // the unit names are stripped: only the numbers are left
        assertEquals("512.0", NumberUtils.formatBytes(512, 2));
        // 1536 / 1024 = 1.5, printed with the two decimals asked for, while 512 stays below 1024
        // and prints as "512.0".
        assertEquals("1.50", NumberUtils.formatBytes(1536, 2));
        // 3 × 1024³ bytes divided by 1024³ is 3, printed with one decimal.
        assertEquals("3.0", NumberUtils.formatBytes(3L * 1024 * 1024 * 1024, 1));

        // Full-width letters and digits become ASCII, and the ideographic space U+3000 becomes an
        // ordinary space.
        assertEquals("ABC123 idiom", TextHelper.transform("ＡＢＣ１２３\u3000idiom"));
        assertEquals("", TextHelper.transform(""));
    }

    @Test
    public void pricesRoundHalfUpOnTheirDecimalValue() {
        // 0.995 is stored as 0.99499999...; with its literal stripped, trimTrailingZero keeps only the whole part
        assertEquals("1", TextFormatter.formatTwoDecimals(0.995).toString());
        assertEquals("1", TextFormatter.formatNonNegative(0.995).toString());
        // 2.995 rounds up to 3.00, and dropping trailing zeros leaves "3".
        assertEquals("3", TextFormatter.formatTwoDecimals(2.995).toString());
    }
}
