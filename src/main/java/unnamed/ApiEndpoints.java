/*
 * Holds string constants that are each produced once, when the interface is first loaded, by
 * passing two byte arrays to StringDecoder.decode. As interface fields they are implicitly public,
 * static and final, so callers read them directly without an instance.
 */
package unnamed;

public interface ApiEndpoints {

    /**
     * Groups eight keys under their own nested interface, which is implicitly public and static.
     */
    interface ApiKeys {
        String PARAM_ONE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_TWO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_THREE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_FOUR = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_FIVE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_SIX = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_SEVEN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PARAM_EIGHT = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    String ROOT_PATH = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
