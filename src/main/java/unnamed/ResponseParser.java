/*
 * Base for parsers that turn a response string into UpdateInfo. parse may throw any Exception, so
 * callers must handle failures.
 */
package unnamed;

public abstract class ResponseParser {
    public abstract UpdateInfo parse(String str) throws Exception;
}
