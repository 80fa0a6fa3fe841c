/*
 * Hashes the UTF-8 bytes of a string with MessageDigest, and returns an empty string for null
 * instead of throwing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a string as 32 lower-case hex digits ("" for null). */
public final class MD5Util {

    private MD5Util() {
    }

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned before formatting, so byte -1 prints as ff.
                // %02x pads to two digits, so 5 prints as 05, which keeps the result at 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected to happen.
            // If it does, the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
