package unnamed;

public final class AppConstants {
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int RESULT_CODE = 30014;
}
