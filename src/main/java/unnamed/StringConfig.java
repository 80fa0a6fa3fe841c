/*
 * Holds a disabled debug flag plus a log tag and a base URL, both decoded when the class loads.
 */
package unnamed;

public final class StringConfig {
    public static final boolean DEBUG_MODE = false;

    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String BASE_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
}
