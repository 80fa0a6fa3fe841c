/*
 * Hashes strings and files with a MessageDigest whose algorithm name comes from StringDecoder, and
 * turns the digest bytes into hex text. hash and shortHash both digest a string's default-charset
 * bytes and hex-encode them through toHex, which builds each byte's two characters from
 * HEX_DIGITS. fileHash maps the whole file and formats its digest with String.format instead.
 * Every method catches all exceptions, prints them and falls back to a value instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2 {
    private static final String[] HEX_DIGITS = {};

    public static String hash(String str) {
        String digestStr = null;
        try {
            // The copy is made before the digest, so a later failure returns the input text
            // unchanged; a null input fails here and returns null.
            digestStr = new String(str);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = digest.digest(digestStr.getBytes());
            digestStr = toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digestStr;
    }

    /**
     * Writes two characters per byte in array order, so a 16-byte digest gives 32 characters and
     * an empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    private static String byteToHex(byte b) {
        // Java bytes are signed, so adding 256 maps negatives into 0..255; for example -1 becomes
        // 255, giving d1 = 15 and d2 = 15.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    // Returns the middle 16 characters of a 32-character digest, or the input itself otherwise.
    public static String shortHash(String str) {
        String digestStr = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = digest.digest(str.getBytes());
            digestStr = toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // substring(8, 24) keeps characters 8 through 23, which is exactly 16; a null result or
        // any other length falls back to the original string.
        return digestStr == null || digestStr.length() != 32 ? str : digestStr.substring(8, 24);
    }

    public static String fileHash(File file) {
        String digestStr = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel channel = in.getChannel();
            MappedByteBuffer buffer =
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()
                    );
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(buffer);
            // BigInteger(1, ...) reads the digest as a positive number, and the width 2 *
            // digestLength pads leading zero bytes back in; a 16-byte digest gives "%032x".
            digestStr = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", new BigInteger(1, messageDigest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return digestStr;
    }

}
