/*
 * Groups string constants, each produced by StringDecoder.decode when its owning interface is
 * first initialized. The outer interface carries two keys, group A carries one and group B carries
 * twenty-seven numbered keys. Nested interfaces initialize separately from the outer one, so
 * reading a key from one group does not decode the others.
 */
package unnamed;

public interface EncodedStrings {
    /**
     * Fields are implicitly public static final but computed at runtime, so they are not
     * compile-time constants and cannot serve as switch case labels or annotation values.
     */
    interface EncodedStringsGroupB {
        /**
         * Keys are decoded in declaration order; if any decode throws, the whole group fails with
         * ExceptionInInitializerError and later reads get NoClassDefFoundError.
         */
        String groupBKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String groupBKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single-key group; reading groupAKey initializes only this nested interface.
     */
    interface EncodedStringsGroupA {
        String groupAKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading keyA or keyB decodes both outer keys together but neither nested group.
     */
    String keyA = StringDecoder.decode(new byte[]{},  new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{},  new byte[]{});
}
