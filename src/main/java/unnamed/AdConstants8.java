/*
 * Holds three string constants, each built when the interface initializes by passing two byte
 * arrays to StringDecoder.decode.
 */
package unnamed;

public interface AdConstants8 {

    String KEY_PRIMARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
