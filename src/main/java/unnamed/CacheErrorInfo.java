/*
 * Holds the key, the raw value and the error message of a cache read that failed.
 */
package unnamed;

/** A cached value that could not be read back (AdConfigCache3), reported whole through EventReporter3.reportBean. */
public class CacheErrorInfo implements Payload {
    public String key;
    public String value;
    public String message;
}
