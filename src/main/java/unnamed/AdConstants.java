/*
 * Build-wide constants: a debug flag fixed to false, an integer version code (3_02_00_00, which is
 * 3020000), and three strings produced by StringDecoder when the class loads.
 */
package unnamed;

public final class AdConstants {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 3_02_00_00;

    public static final String stringConstA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstC = StringDecoder.decode(new byte[]{}, new byte[]{});
}
