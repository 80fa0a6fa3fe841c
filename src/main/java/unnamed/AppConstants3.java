/*
 * Holds app-wide constants: a debug switch set to false, an integer version code, and ten strings.
 * Each string is produced once, when the class is first initialized, by passing two byte arrays to
 * StringDecoder.decode. The class is final and has only static fields, so callers read these
 * values directly and never create an instance.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean IS_DEBUG = false;
    public static final int VERSION_CODE = 5010200;
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
