/*
 * Holds fixed SDK settings: a disabled debug flag, version code 30002, and three identifiers
 * decoded once at class initialization.
 */
package unnamed;

public final class SdkConfig4 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 30002;

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
}
