/*
 * Holds compile-time constants: a disabled debug flag, a version code, and three strings that
 * StringDecoder produces when the class is initialised.
 */
package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30002;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
