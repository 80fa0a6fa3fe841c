/*
 * Interface holding 22 string constants, each produced by StringDecoder.decode. Interface fields
 * are implicitly public static final, so all 22 are computed once, when the interface is first
 * initialized, and any class can read them.
 */
package unnamed;

/**
 * Description: 字符串常量，类加载时解码
 *
 */
public interface StringConstants6 {
    /**
     * These values come from method calls, not compile-time literals, so they are not inlined into
     * the classes that read them. Every reader sees what StringDecoder returns at initialization,
     * and an exception inside decode would surface as ExceptionInInitializerError on first use.
     */
    String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
