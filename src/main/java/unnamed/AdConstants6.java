/*
 * Groups string keys and small integer codes into nested interfaces so callers can refer to them
 * as constants, for example AdConstants6.ConfigKeys.configKey01. Every String key is computed by
 * StringDecoder.decode from a pair of byte arrays when its nested interface is first initialized.
 * The four Codes values are plain int literals.
 */
package unnamed;

public interface AdConstants6 {

    /**
     * Ten preference key strings. As interface fields they are implicitly public, static and
     * final. Because decode runs at initialization, they are not compile-time constants, so
     * callers read them at run time instead of inlining them.
     */
    interface PrefKeys {
        String prefKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * These ints are compile-time constants that javac copies into each class that uses them, so a
     * changed value takes effect in a caller only after that caller is recompiled.
     */
    interface Codes {

        int codeOne = 1;

        int codeTwo = 2;

        int codeThree = 3;

        int codeFour = 4;

    }


    /**
     * Three tag key strings, decoded the first time any field of TagKeys is read.
     */
    interface TagKeys {
        String tagKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tagKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tagKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five configuration keys. Reading any one of them initializes the interface, which
     * runs all twenty-five decode calls in declaration order.
     */
    interface ConfigKeys {
        String configKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String configKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String configKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
