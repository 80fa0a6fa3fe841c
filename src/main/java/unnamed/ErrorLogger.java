/*
 * Static helpers that write an error line through LogUtil. logError also passes the Throwable to
 * LogUtil.logException after writing the message.
 */
package unnamed;

/** Error logging of the image and ROM helpers, written through LogUtil. */
public class ErrorLogger {
    public static void error(String tag, String message) {
        LogUtil.errorLog(tag, message);
    }

    public static void logError(String tag, Throwable e, String message) {
        LogUtil.errorLog(tag, message);
        LogUtil.logException(tag, e);
    }
}
