/*
 * A thin facade: decode forwards to StringDecoder, while decrypt and encrypt guard against null or
 * empty input before delegating to Convert.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {
    /** String helper of the given code (kin of {@link StringDecoder}): hands back the bytes it is given. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /**
     * Null and empty input both return an empty string without calling Convert.aDe1. Any exception
     * that Convert throws passes to the caller through the throws clause.
     */
    public static String decrypt(final String value) throws Exception {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            final String result = Convert.aDe1(value);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Uses the same guard as decrypt: null or "" gives "", otherwise the result of Convert.aEn1 is
     * returned unchanged and its exceptions propagate.
     */
    public static String encrypt(final String string) throws Exception {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(string)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            final String result = Convert.aEn1(string);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
