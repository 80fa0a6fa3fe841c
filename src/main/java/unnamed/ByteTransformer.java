/*
 * XORs every byte with a key into a new array and leaves the input untouched; applying it twice
 * restores the data, for example 0x05 ^ 3 = 0x06 and 0x06 ^ 3 = 0x05.
 */
package unnamed;

/**
 * Byte encoding of the account payloads: each byte XORed with the key, so the same call undoes it.
 * The one-argument form uses the key of the account requests.
 */
public final class ByteTransformer {

    private static final int ACCOUNT_KEY = 3;

    private ByteTransformer() {
    }

    public static byte[] transform(byte[] data) {
        return transform(data, ACCOUNT_KEY);
    }

    public static byte[] transform(byte[] data, int key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }
}
