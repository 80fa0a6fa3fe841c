/*
 * Neither method takes arguments, so error carries no cause or message.
 */
package unnamed;

/** Told whether a load (image or animation) succeeded. */
public interface SimpleCallback {
    void success();

    void error();
}
