/*
 * Static helpers that pick the largest int in an array, test whether a string is all digits, round
 * to one decimal place and turn doubles into text, including a byte count scaled by powers of
 * 1024. Every method reads System.currentTimeMillis() on entry, and just before each return it
 * prints the elapsed milliseconds with a decoded suffix, but only when that exceeds the fixed
 * threshold. The methods share no state, and each format pattern and unit suffix comes from
 * StringDecoder.decode at call time.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    public static int max(int[] values) {
        long startTime = System.currentTimeMillis();
        // Seeding with element 0 means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException; the loop then harmlessly checks element 0 again.
        int max = values[0];
        for (int i : values) {
            if (i > max) {
                max = i;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // Null is rejected before the loop, while an empty string skips the loop and returns true.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, while a
            // sign, decimal point or space gives false, so "-1" is not numeric.
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static double round(double v) {
        long startTime = System.currentTimeMillis();
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP to one decimal place, applied to the
        // double's exact binary value: 2.25 becomes 2.3, but 0.15 is stored just below 0.15 and
        // becomes 0.1.
        double doubleValue = new BigDecimal(v).setScale(1, 4).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return doubleValue;
    }

    public static String formatDefault(double value) {
        long startTime = System.currentTimeMillis();
        // The pattern is decoded on every call and gets the boxed value as its only argument;
        // formatAlt and formatPlain take the same steps with their own decoded pattern.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatAlt(double value) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatBytes(double mem, int precision) {
        long startTime = System.currentTimeMillis();
        // Each step divides by 1024, and the first unit whose value falls below 1 selects the
        // previous unit: mem 1536 with precision 2 gives kb 1.5 and mb below 1, so "1.50" plus the
        // decoded suffix.
        double kb = mem / 1024.0d;
        if (kb < 1.0d) {
            // Below 1024, and for any negative input, the raw double is concatenated unrounded, so
            // 512 becomes "512.0" and precision is ignored.
            String result = mem + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Going through Double.toString rounds the shortest decimal form rather than the exact
            // binary value, and a negative precision rounds to the left of the decimal point.
            String result = new BigDecimal(Double.toString(kb)).setScale(precision, 4).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            String result = new BigDecimal(Double.toString(mb)).setScale(precision, 4).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            String result = new BigDecimal(Double.toString(gb)).setScale(precision, 4).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Values of 1024 GB or more stay in this last unit however large, and here the BigDecimal
        // is built from the exact double rather than its string form.
        String result = new BigDecimal(tb).setScale(precision, 4).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatPlain(double value) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
}
