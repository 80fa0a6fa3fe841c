/*
 * An identity transform: encrypt returns the very array it receives, for every mode, without
 * copying it.
 */
package unnamed;

/**
 * String helper of the given code (kin of {@link StringDecoder}): the keys were stripped with the literals, so it
 * encodes nothing and hands back the bytes it is given.
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static byte[] encrypt(byte[] data, int mode) {
        return data;
    }
}
