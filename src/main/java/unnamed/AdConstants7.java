/*
 * Static constants: a debug flag fixed at false, an integer version code, and three strings
 * StringIndexer supplies at class initialization.
 */
package unnamed;

public final class AdConstants7 {
    public static final String CONFIG_NAME = StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int SDK_VERSION_CODE = 30014;
    public static final String TAG_NAME = StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{});
    public static final String KEY_NAME = StringIndexer.getDecBytesIndex(new byte[]{}, new byte[]{});
}
