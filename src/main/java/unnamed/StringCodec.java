package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {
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
