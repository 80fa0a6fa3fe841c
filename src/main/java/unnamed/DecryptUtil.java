/*
 * Turns a byte array into a String by reading it as UTF-8; the key argument is never used.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * String helper of the given code. The literals were stripped from the sources, so it decodes nothing:
 * it hands back the bytes it is given as a String.
 */
public final class DecryptUtil {

    private DecryptUtil() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
