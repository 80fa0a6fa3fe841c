/*
 * Sends tagged messages to Android's Log at debug, verbose, info, warn and error levels, gated by
 * one static switch plus a per-tag LogFilter check. Each logging method first asks isLoggable,
 * then normalizes the tag through withPrefix, and returns silently when the message is null. The
 * debug, verbose, debugAll and info paths cut long messages into 4000-character pieces before the
 * final call. The error and info paths can also pass FileUtils3 a line, built from decoded text,
 * the prefixed tag, the message and CRLF, for the app's external directory. Nothing prints until
 * setEnabled(true) is called, since the switch starts false.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/*
 * Logging helper: prefixes tags, splits long messages into chunks and can
 * append error and info messages to a log file.
 * Every method prints its own run time when it exceeds a fixed threshold.
 */
public class LogUtil {
    /**
     * withPrefix compares incoming tags against this value to decide whether a tag already carries
     * the prefix and can be returned unchanged.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static and shared by every caller; while false, isLoggable returns false without consulting
     * LogFilter, so every logging method becomes a no-op.
     */
    private static boolean enabled = false;
    /**
     * Upper length of each piece written by the chunking loops; a message of exactly 4000
     * characters is not split because the loops test with a strict greater-than.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Loop bound in verbose, debugAll and info; since the test is ic <= MAX_CHUNKS, up to five
     * 4000-character pieces are written before the remainder goes out whole.
     */
    public static final int MAX_CHUNKS = 4;

    /**
     * Chooses among three tags: a decoded default when the tag is null or empty, the tag itself
     * when it already starts with tagPrefix, or a decoded string joined in front of it otherwise.
     */
    private static String withPrefix(String tag) {
        // Elapsed time is measured in wall-clock milliseconds, and the check is repeated before
        // every return so each exit path is timed.
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultTag;
        } else if (tag.startsWith(tagPrefix)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tag;
        } else {
            String prefixedTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefixedTag;
        }
    }

    /**
     * Each pass writes the first 4000 characters and keeps the rest; this loop stops after nine
     * pieces (ic runs 0 to 8), and whatever is left, of any length, is written by the final Log.d.
     */
    public static void debug(String tag, String m) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The guard only skips the loop setup for short messages, since the loop condition
            // alone would already skip them.
            if (m.length() > MAX_CHUNK_LENGTH) {
                int ic = 0;
                while (m.length() > MAX_CHUNK_LENGTH && ic <= 8) {
                    // Write the chunk out
                    Log.d(prefixedTag, m.substring(0, MAX_CHUNK_LENGTH));
                    // Drop the part we've written out
                    m = m.substring(MAX_CHUNK_LENGTH);
                    ic += 1;
                }
            }
            // For a 10000-character message this prints 0-4000 and 4000-8000 in the loop, then the
            // last 2000 characters here.
            Log.d(prefixedTag, m);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs an error message and optionally appends it to the log file.
     *
     * @param tag      tag
     * @param m        Message
     * @param canWrite writes file
     */
    public static void error(String tag, String m, boolean canWrite) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Log.e(prefixedTag, m);

            // Save directly to file storage
            if (canWrite) {
                // The file line is built only after Log.e succeeds in being reached, so a null
                // message or a tag rejected by isLoggable writes nothing to the file either.
                FileUtils3.writeTextAsyncTaskFile(StoragePaths.ExternalStorage.appDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixedTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + m + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shorthand for error without the file write; the tag check still happens inside error.
     */
    public static void errorLog(String tag, String m) {
        long start = System.currentTimeMillis();
        error(tag, m, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs a verbose message, split into chunks if it is long
     *
     * @param tag tag
     * @param m   message m
     */
    public static void verbose(String tag, String m) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (m.length() > MAX_CHUNK_LENGTH) {
                int ic = 0;
                while (m.length() > MAX_CHUNK_LENGTH && ic <= MAX_CHUNKS) {
                    // Write the chunk out
                    Log.v(prefixedTag, m.substring(0, MAX_CHUNK_LENGTH));
                    // Drop the part we've written out
                    m = m.substring(MAX_CHUNK_LENGTH);
                    ic += 1;
                }
            }

            Log.v(prefixedTag, m);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports only the static switch, not the result of LogFilter for any tag.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean state = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    /**
     * Logs the exception of a certain class/tag
     *
     * @param tag tag
     * @param e   exception
     */
    public static void logException(String tag, Throwable e) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            // Log the exceptions message as error
            String message = e.getMessage();
            // Without a message, print the stack trace instead
            if (message == null) {
                // The stack trace goes through Throwable's own printing rather than Log, so it
                // carries no prefixed tag and is not filtered a second time.
                e.printStackTrace();
            } else {
                errorLog(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates a fresh LogFile on every call, even for a repeated tag; the tag may be null.
     */
    public static LogFile forTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        LogFile logFile = new LogFile(tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logFile;
    }

    /**
     * Chunks with the MAX_CHUNKS bound at debug level, up to five pieces before the remainder.
     */
    public static void debugAll(String tag, String m) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (m.length() > MAX_CHUNK_LENGTH) {
                int ic = 0;
                while (m.length() > MAX_CHUNK_LENGTH && ic <= MAX_CHUNKS) {
                    // Write the chunk out
                    Log.d(prefixedTag, m.substring(0, MAX_CHUNK_LENGTH));
                    // Drop the part we've written out
                    m = m.substring(MAX_CHUNK_LENGTH);
                    ic += 1;
                }
            }

            Log.d(prefixedTag, m);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Should log
     *
     * @param tag tag
     * @return is loggable
     */
    private static boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        if (enabled) {
            boolean response = LogFilter.getInstance().isLoggable(tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return response;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Writes five warn lines, with the message appended only to the middle one; each warn call
     * checks the tag on its own.
     */
    public static void warnSection(String tag, String msg) {
        long start = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Flips the shared switch for all callers at once; it does not affect LogFilter.
     */
    public static void setEnabled(boolean state) {
        long start = System.currentTimeMillis();
        enabled = state;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Information output
     *
     * @param tag      tag
     * @param m        m message
     * @param canWrite write to file
     */
    public static void info(String tag, String m, boolean canWrite) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (m.length() > MAX_CHUNK_LENGTH) {
                int ic = 0;
                while (m.length() > MAX_CHUNK_LENGTH && ic <= MAX_CHUNKS) {
                    // Write the chunk out
                    Log.i(prefixedTag, m.substring(0, MAX_CHUNK_LENGTH));
                    // Drop the part we've written out
                    m = m.substring(MAX_CHUNK_LENGTH);
                    ic += 1;
                }
            }
            Log.i(prefixedTag, m);
            if (canWrite) {
                FileUtils3.writeTextAsyncTaskFile(StoragePaths.ExternalStorage.appDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixedTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + m + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Information section
     *
     * @param tag tag
     * @param msg message
     */
    public static void infoSection(String tag, String msg) {
        long start = System.currentTimeMillis();
        infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shorthand for info without the file write.
     */
    public static void infoLog(String tag, String value) {
        long start = System.currentTimeMillis();
        info(tag, value, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null message suppresses the call entirely even when a Throwable is supplied; otherwise
     * Log.d appends the throwable's stack trace to the message.
     */
    public static void debugThrowable(String tag, String msg, Throwable e) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Log.d(prefixedTag, msg, e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No chunking here, so a long message is passed to Log.w in a single call.
     */
    public static void warn(String tag, String m) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = withPrefix(tag);

            if (m == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Log.w(prefixedTag, m);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016270L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
