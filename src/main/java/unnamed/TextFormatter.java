/*
 * Static helpers that prepare text for display. Numbers are rounded half-up to two decimals and
 * have a decoded suffix trimmed, and large counts are shortened by dividing by ten thousand or a
 * million before formatting. Spannable builders apply colour, absolute size or strikethrough to
 * parts of a string. setWrappedTextWidth strips markup with stripTags, measures each paragraph
 * with the TextView's Paint and inserts line breaks wherever a line would be wider than the
 * available width. setWrappedText is the width-0 form, which measures the view itself.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * 换行处理
     */
    public static void setWrappedText(TextView textView, String srcText) {
        setWrappedTextWidth(textView, srcText, 0);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 1.005 rounds as the decimal "1.005" to
     * 1.01, not from its slightly smaller binary value.
     */
    public static CharSequence formatTwoDecimals(double num) {
        BigDecimal bd = BigDecimal.valueOf(num);
        // 保留两位小数，四舍五入
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double result = bd.doubleValue();

        return trimTrailingZero(result);
    }

    /**
     * Applies four decoded regex replacements in order, each to the previous result, then deletes
     * every match of a fifth pattern and trims the ends. A null srcText throws.
     */
    public static String stripTags(String srcText) {
        String newText = srcText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        newText = newText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        newText = newText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        newText = newText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(newText);
        return matcher.replaceAll("").trim();
    }

    public static CharSequence formatNonNegative(final double num2) {
        double num3;
        // Negative values, zero and NaN all become 0, because NaN > 0 is false.
        if (num2 > 0) {
            num3 = num2;
        } else {
            num3 = 0;
        }
        BigDecimal bd = BigDecimal.valueOf(num3);
        // 保留两位小数，四舍五入
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double result = bd.doubleValue();

        return trimTrailingZero(result);
    }

    /**
     * If the text of result ends with the decoded suffix, the integer part is returned via an
     * (int) cast. The cast truncates toward zero and saturates at the int range.
     */
    public static String trimTrailingZero(double result) {
        String s = String.valueOf(result);
        if (s.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) result);
        }
        return s;
    }

    /**
     * Parses count as an int and divides by 1,000,000 or 10,000 before formatting with a decoded
     * pattern. For example, "25000" formats 2.5, while "9999" is returned unchanged. Null, decimal
     * or out-of-range input is caught and returns "".
     */
    public static String shortenCount(String count) {
        try {
            int value = Integer.parseInt(count);
            if (value >= 1000000) {
                // String.format uses the default locale here, so the decimal separator follows the
                // device setting.
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / (1000000.0));
            }

            if (value >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / (10000.0));
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * index must be between 0 and allData.length(), or setSpan throws. For "¥99" with index 1,
     * [0,1) gets leftColor and [1,3) gets rightColor. Text of length 0 or 1 gets no spans.
     */
    public static SpannableStringBuilder splitColorSpan(
            CharSequence allData,
            int index,
            int leftColor,
            int rightColor
    ) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(allData);
        if (allData.length() > 1) {
            ForegroundColorSpan leftSpan = new ForegroundColorSpan(leftColor);
            ForegroundColorSpan rightSpan = new ForegroundColorSpan(rightColor);
            // 设置颜色
            builder.setSpan(leftSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(rightSpan, index, allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Same as shortenCount without the million tier, so "2500000" formats 250.0.
     */
    public static String formatWanCount(final String count2) {
        try {
            int value = Integer.parseInt(count2);
            if (value >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / (10000.0));
            }
            return count2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param width 指定的宽度
     */
    public static void setWrappedTextWidth(TextView textView, String srcText, int width) {
        // Wrapping works on the stripped text, but srcText itself is shown whenever no usable
        // width is found.
        String text = stripTags(srcText);

        //获得画笔
        Paint paint = textView.getPaint();
        float maxWidth = 0;

        // Width 0 means the view is first given the text and measured with no constraint, and
        // padding is then removed. For example, measured 300 with 16 padding on each side gives
        // 268.
        if (width == 0) {
            textView.setText(srcText);

            //先计算出textView的长度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, w);
            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        } else {
            maxWidth = width;
        }
        if ((int) maxWidth <= 0) {
            textView.setText(srcText);
            return;
        }

        //以换行进行第一次拆分
        String[] list = text.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();

        //循环检查每一段
        for (String line : list) {
            //如果没有段中没有超过指定宽度
            if (paint.measureText(line) <= maxWidth) {
                result.append(line);
            } else {
                //如果段中超过指定宽度分割成单个字符进行检查
                float measureTextWidth = 0;
                // Character widths are summed. On overflow a newline is appended, the sum is reset
                // and i-- retries the same character on the new row. For example, with maxWidth
                // 100 and 40-wide characters, the third one gives 120, so it moves to the next
                // row.
                for (int i = 0; i != line.length(); i++) {
                    char c = line.charAt(i);

                    float charWidth = paint.measureText(String.valueOf(c));
                    measureTextWidth += charWidth;

                    // 单个字符已超过最大宽度时也直接拼接，避免死循环
                    if (measureTextWidth <= maxWidth || measureTextWidth == charWidth) {
                        //小于最大宽度时把字符拼接到后面
                        result.append(c);
                    } else {
                        //大于最大宽度时换行
                        result.append("\n");
                        measureTextWidth = 0;
                        i--;
                    }
                }
            }
            // A newline follows every paragraph to restore the split.
            result.append("\n");
        }

        // The final newline is removed unless the text really ended with one. Empty text yields
        // "\n" from the loop and so ends up as "".
        if (!text.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        textView.setText(result.toString());
    }

    /**
     * Gives first and second each their own AbsoluteSizeSpan, in pixels. For example, "9" + ".99"
     * covers [0,1) with firstSize and [1,4) with secondSize. No spans are set when the combined
     * length is at most 1.
     */
    public static SpannableStringBuilder concatWithSizes(
            CharSequence first,
            int firstSize,
            CharSequence second,
            int secondSize
    ) {
        SpannableStringBuilder allData = new SpannableStringBuilder();

        allData.append(SpannableString.valueOf(first)).append(SpannableString.valueOf(second));

        if (allData.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(firstSize);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(secondSize);

            allData.setSpan(sizeSpan1, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            allData.setSpan(sizeSpan2, first.length(), allData.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return allData;
    }

    /**
     * String concatenation keeps only the characters, so spans already on first or second are
     * lost. Only the second part is struck through: "¥50" + "¥80" strikes [3,6).
     */
    public static CharSequence concatStrikethrough(CharSequence first, CharSequence second) {
        CharSequence allData = "" + first + second;

        if (allData.length() > 1) {
            SpannableString spannableString1 = new SpannableString(allData);
            spannableString1.setSpan(
                    new StrikethroughSpan(), first.length(), allData.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return spannableString1;
        }
        return allData;
    }

    /**
     * Text of length 0 or 1 is returned without a size span.
     */
    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int sizePixels) {
        SpannableStringBuilder allData = new SpannableStringBuilder();
        allData.append(SpannableString.valueOf(text));

        if (allData.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePixels);
            allData.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return allData;
    }

    /**
     * matches() requires the whole string to fit the decoded pattern, not just a part of it. A
     * null str throws.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
