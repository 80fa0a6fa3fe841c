/*
 * Holds SDK-wide constants: three strings decoded once at class load, a build version code, and a
 * debug flag fixed to false.
 */
package unnamed;

public final class SdkConfig3 {
    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_EXTRA = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    public static final String CONFIG_DATA = StringDecoder.decode(
            new byte[]{}
            , new byte[]{});

    public static final int VERSION_CODE = 3010103;

    public static final boolean DEBUG = false;
}
