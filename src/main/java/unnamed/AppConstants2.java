/*
 * Holds fixed build values: a numeric version code, a debug flag set to false, and three strings
 * produced by StringDecoder.decode when the class loads.
 */
package unnamed;

public final class AppConstants2 {

    public static final int VERSION_CODE = 30014;

    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_SECRET = StringDecoder.decode(new byte[]{},
            new byte[]{}); 

    public static final String APP_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean DEBUG = false;
}
