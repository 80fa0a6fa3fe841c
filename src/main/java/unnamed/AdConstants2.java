/*
 * Holds constants: three string keys decoded once when the class initializes, a compile-time debug
 * flag fixed to false, and a version code.
 */
package unnamed;

public final class AdConstants2 {

    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_MODE = false;

    public static final int SDK_VERSION_CODE = 30014;

}
