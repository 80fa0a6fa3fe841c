/*
 * Static helpers for numbers, with no fields or shared state: a maximum over an int array, a
 * digits-only check, rounding to one decimal place, and conversion to strings. The format patterns
 * and unit suffixes are produced by StringDecoder.decode on every call.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 **/
public class NumberFormatUtils {

    /**
     * 求int[]的最大值
     */
    public static int max(int[] nums) {
        // Seeding with the first element makes an empty array throw
        // ArrayIndexOutOfBoundsException.
        int maxIndex = nums[0];
        for (int num : nums) {
            if (num > maxIndex) {
                maxIndex = num;
            }
        }
        return maxIndex;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // No sign or decimal point passes this test, and an empty string returns true because the
        // loop never runs.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 保留小数点后一位
     */
    public static double round1(double value) {
        // The BigDecimal is built from the exact binary value of the double, so a half that the
        // double cannot hold exactly rounds by that stored value.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 格式化
     */
    public static String formatDouble(double value) {
        // String.format without a Locale uses the default format locale, so separators can differ
        // between devices.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatValue(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 格式化大小
     *
     * @param filesize 大小
     * @param len      最大保留小数点个数
     */
    public static String formatFileSize(double filesize, int len) {
        // Each step divides by 1024, and the first quotient below 1 picks the unit. Example: 2048
        // with len 1 gives kb 2 and mb about 0.002, so the result is "2.0" plus the kb suffix.
        double kb = filesize / 1024;
        if (kb < 1) {
            // Below 1024 the raw double is appended without applying len.
            return filesize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(len, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(len, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(len, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return new BigDecimal(tb).setScale(len, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 格式化数字
     */
    public static String formatNumber(double src) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), src);
    }
}
