/*
 * Static helpers for digit counting, null-tolerant checks and closing, fixed-locale number
 * formatting and range clamping; none of them keep state.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class ValueUtils {

    /**
     * Counts decimal digits via log10, e.g. 999 gives 2.999... plus 1, truncated to 3, and 1000
     * gives 4; zero and negatives return 0 rather than 1.
     */
    public static int countDigits(long num) {
        return num <= 0 ? 0 : (int) (Math.log10(num) + 1);
    }

    public static int countDigits(int num) {
        return num <= 0 ? 0 : (int) (Math.log10(num) + 1);
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The identity check covers both being null; otherwise a non-null a decides through its
     * equals, and a null a with a non-null b gives false.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When number has more than limit digits, returns limit copies of one decoded string followed
     * by another; otherwise the number as text. E.g. 12345 with limit 3 has 5 digits, so it
     * becomes three copies plus the marker. With a non-negative limit, a negative number counts as
     * 0 digits and is printed in full.
     */
    public static String truncateWithMarker(int number, int limit) {
        if (countDigits(number) > limit) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= limit; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        }
        return String.valueOf(number);
    }

    public static String formatDouble(double d) {
        // Locale.CHINESE fixes the formatting conventions, so the output does not vary with the
        // device locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    /**
     * Assumes min <= max; if not, a value below min returns min before the max check is reached.
     */
    public static int clamp(int val, int min, int max) {
        if (val < min) {
            return min;
        } else if (val > max) {
            return max;
        } else {
            return val;
        }
    }

    public static float clamp(float val, float min, float max) {
        if (val < min) {
            return min;
        } else if (val > max) {
            return max;
        } else {
            return val;
        }
    }


}
