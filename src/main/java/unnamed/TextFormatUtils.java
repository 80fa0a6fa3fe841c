/*
 * Formats values for display: counts in units of ten thousand with one truncated decimal, and date
 * strings as elapsed time since now. It also checks whether a Baidu native ad carries complete app
 * information. Unit suffixes and the date pattern come from decoded strings.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatUtils {

    private static final long MINUTE_SECONDS = 60;
    private static final long HOUR_SECONDS = 60 * 60;
    private static final long DAY_SECONDS = 60 * 60 * 24;
    /**
     * Months count as 30 days and years as 365, so the relative times are approximate.
     */
    private static final long MONTH_SECONDS = 60 * 60 * 24 * 30;
    private static final long YEAR_SECONDS = 60 * 60 * 24 * 365;


    /**
     * 以万为单位格式化数量，保留一位小数
     */
    public static String formatCount(int i) {
        // Negative counts show as 0 and counts under 10000 show as is; larger ones show whole
        // ten-thousands plus one decimal digit.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (i < 0) {
            sb.append(0);
        } else if (i < 10000) {
            sb.append(i);
        } else {
            sb.append(i / 10000);

            // The decimal digit is truncated, not rounded: 12345 gives 1 and m = 2345, so digit 2;
            // 10999 gives digit 0, and an exact 10000 gets no decimal part.
            int m = i % 10000;
            if (m > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(m / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb.toString();
    }

    public static boolean isValidAppAd(NativeResponse nativeResponse) {
        // Requires action type 2 and a non-empty version, publisher, permission link and privacy
        // link; a null response throws, since nothing here catches it.
        return nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }


    /**
     * 相对时间格式化
     */
    public static String formatRelativeTime(String time) {
        // The input string is the fallback for every failure path, including parse errors caught
        // below.
        String result = time;

        try {

            // A new formatter is created on each call, so no formatter state is shared between
            // callers.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(time);
            if (date == null) {
                return time;
            }

            long timeStamp = date.getTime();

            long now = System.currentTimeMillis();
            // Times in the future are returned unchanged rather than shown as a negative
            // difference.
            if (now < timeStamp) {
                return time;
            }

            // The difference is taken in whole seconds and each bucket truncates, e.g. 5400 s is
            // at least 3600 and under 86400, so it shows 5400 / 3600 = 1 hour.
            long diff = (long) ((now - timeStamp) / 1000);

            if (diff < MINUTE_SECONDS) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < HOUR_SECONDS) {
                result = (int)(diff / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < DAY_SECONDS) {
                result = (int)(diff / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < MONTH_SECONDS) {
                result = (int)(diff / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < YEAR_SECONDS) {
                result = (int)(diff / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = (int)(diff / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Throwable e) {
        }

        return result;
    }
}
