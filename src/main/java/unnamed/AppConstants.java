/*
 * App-wide constants: a debug switch that is off, a numeric result code, and several string keys
 * and IDs that are decoded once, when the class is first initialized.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int RESULT_CODE = 30014;
    public static final String CLIENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
}
