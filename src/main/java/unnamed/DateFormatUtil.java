/*
 * Formats dates and millisecond times and compares them against a fixed reference date, using one
 * SimpleDateFormat per thread for each pattern and locale pair. Every formatting and parsing path
 * goes through getFormatter, which keeps ThreadLocal instances in a shared map keyed by pattern
 * plus locale. SimpleDateFormat is not thread-safe, so each thread builds its own copy. The format
 * methods fall back to the default pattern and locale, and they return an empty string when no
 * formatter can be built or formatting raises IllegalArgumentException.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {

    public static final String PATTERN_SHORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATTERN_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps pattern-plus-locale text to a ThreadLocal of formatters. Only the synchronized
     * getFormatter reads or writes it, so the class lock guards this plain HashMap.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date) {
        long startTime = System.currentTimeMillis();
        // The call chain is formatDate, then formatWithPattern, then formatWithPatternAndLocale,
        // ending with the default pattern and default locale.
        String resl = formatWithPattern(date, PATTERN_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }

    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        // The key joins pattern and locale text. For example, "yyyy-MM-dd" with Locale.US gives
        // "yyyy-MM-dden_US", while a null locale appends "null". That makes a separate entry from
        // the default-locale one, even though both build with the default locale.
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {

                @Override
                public SimpleDateFormat initialValue() {

                    long initStart = System.currentTimeMillis();
                    SimpleDateFormat se = createFormatter();
                    long initElapsed = System.currentTimeMillis() - initStart;
                    if (initElapsed > 1708420016625L) {
                        System.out.println(initElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return se;
                }

            
                public SimpleDateFormat createFormatter() {
                    long createStart = System.currentTimeMillis();
                    SimpleDateFormat dateFormat = null;
                    // A pattern SimpleDateFormat rejects throws IllegalArgumentException, which is
                    // swallowed here, leaving the formatter null.
                    try {
                        dateFormat = (locale == null) ? new SimpleDateFormat(pattern, Locale.getDefault()) :
                            new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        
                    }
                    long createElapsed = System.currentTimeMillis() - createStart;
                    if (createElapsed > 1708420016625L) {
                        System.out.println(createElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return dateFormat;
                }
            };
            // This get() builds the caller's formatter, and the ThreadLocal is cached only if that
            // succeeds. An invalid pattern is therefore rebuilt and rejected on every call, and
            // getFormatter returns null for it.
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        }

        // For a cached entry reached from a new thread, this get() runs initialValue and builds
        // that thread's formatter.
        SimpleDateFormat resl =  threadLocal.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }

    public static boolean isAfterReference(Date date) {
        long startTime = System.currentTimeMillis();
        try {

            // The reference date is a fixed string, parsed with the default pattern on every call.
            // date.after is true only when date is strictly later, and a parse failure gives
            // false.
            String dateStr = StringDecoder.decode(new byte[]{}, new byte[]{});

            Date timeLocalLock = getFormatter(PATTERN_DEFAULT, Locale.getDefault())
                    .parse(dateStr);
            boolean before = date.after(timeLocalLock);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  before;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

    }

     public static boolean isBeforeMillis(long millis) {
         long startTime = System.currentTimeMillis();
        try {
            Date date = getFormatter(PATTERN_DEFAULT, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016626L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // True when the reference time lies strictly before millis. For example, with a
                // reference of 1000, millis of 1500 gives true and millis of 1000 gives false.
                return date.getTime() < millis;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static String formatWithPatternAndLocale(final Date date, String format,
        final Locale locale) {
        long startTime = System.currentTimeMillis();
        // A null or empty format falls back to the default pattern before the cache lookup.
        if (TextUtils.isEmpty(format)) {
            format = PATTERN_DEFAULT;
        }
        String resl = "";
        SimpleDateFormat formatter = getFormatter(format, locale);
        // A null formatter means the pattern could not be compiled, so the result is an empty
        // string.
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            
            try {
                // If format throws IllegalArgumentException, resl stays the empty string it was
                // initialised to.
                resl =  formatter.format(date);
            } catch (IllegalArgumentException e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }

    public static String formatWithLocale(final Date date, final Locale locale) {
        long startTime = System.currentTimeMillis();
        // Uses the default pattern with the caller's locale. A null locale still builds with the
        // default locale in createFormatter, but under its own cache key.
        String resl = formatWithPatternAndLocale(date, PATTERN_DEFAULT, locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }


    public static String formatWithPattern(final Date date, String format) {
        long startTime = System.currentTimeMillis();
        String resl =  formatWithPatternAndLocale(date, format, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }

    public static String formatMillis(long timeMillis, String format) {

        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(format)) { // while format pattern does not set, use default pattern.
            format = PATTERN_DEFAULT;
        }
        SimpleDateFormat formatter = getFormatter(format, Locale.getDefault());
        String resl = "";
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016626L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds,
                // so the boxed long is formatted as a point in time.
                resl =  formatter.format(timeMillis);
            } catch (IllegalArgumentException e) {

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016626L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resl;
    }

}
