/*
 * Holds SDK-wide constants: a tag, a path and a URL decoded when the class loads, a debug flag
 * fixed at false, and a version code.
 */
package unnamed;

public final class SdkConstants {
    public static final String SDK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010200;
    public static final String SDK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
