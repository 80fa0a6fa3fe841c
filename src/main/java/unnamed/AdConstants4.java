/*
 * Holds shared ad constants: a set of integer status codes and eighteen text values. The text
 * values are produced by StringDecryptor.decrypt when the class is first initialized, so their
 * content is fixed for the lifetime of the class and every reader sees the same strings.
 */
package unnamed;

/**
 * @Description: 广告常量类
 **/
public class AdConstants4 {
    /**
     * This code is negative, unlike the positive codes below, so callers should compare against
     * the constant rather than a typed-in number.
     */
    public static final int CODE_500 = -500;

    public static final int CODE_503 = 503;
    public static final int CODE_506 = 506;
    public static final int CODE_507 = 507;
    public static final int CODE_515 = 515;
    public static final int CODE_701 = 701;


    /**
     * Each TEXT constant is computed once by StringDecryptor.decrypt during class initialization;
     * an exception thrown by any of these calls would stop the class from initializing, so no
     * constant here could be read.
     */
    public static final String TEXT_1 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_4 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_6 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_7 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_8 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_9 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_12 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_13 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_14 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_15 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_16 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_17 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String TEXT_18 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
}
