/*
 * Symmetric string encryption with a caller-supplied key and IV, each first forced to 16
 * characters by padKey. encrypt turns UTF-8 text into unwrapped Base64 of the cipher output, and
 * decrypt reverses those steps. Both must get the same key and IV strings to round-trip.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TextCipher {

    // 不足16位时在前面补齐，超过16位时截取前16位
    private static String padKey(String key) {
        // A negative diff is the count of missing characters: a 10-character key gives -6, so six
        // pad strings are prepended, and a 20-character key is cut to its first 16; a null key
        // throws here.
        int diff = key.length() - 16;
        if (diff < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.append(key).toString();
        } else if (diff > 0) {
            return key.substring(0, 16);
        }

        return key;
    }

    // 加密
    public static String encrypt(String cleartextValue, String sKey, String ivParameter) throws Exception {
        // Both methods pad the same way, so a short key or IV still round-trips as long as encrypt
        // and decrypt receive the same strings.
        ivParameter = padKey(ivParameter);
        sKey = padKey(sKey);

        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));         // 加密/解密算法/工作模式/填充方式
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());   // 初始化向量
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);             // 指定加密的算法、使用的key、运算模式
        byte[] encrypted = cipher.doFinal(cleartextValue.getBytes(StandardCharsets.UTF_8));   // 对需要加密的内容进行加密

        // NO_WRAP keeps the output on one line, and decrypt's DEFAULT decoding accepts it.
        byte[] base64_encrypted = Base64.encode(encrypted, Base64.NO_WRAP); // BASE64编码

        return new String(base64_encrypted, StandardCharsets.UTF_8).trim();
    }

    // 解密
    public static String decrypt(String encrypted, String sKey, String ivParameter) throws Exception {
        ivParameter = padKey(ivParameter);
        sKey = padKey(sKey);

        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));         // 加密/解密算法/工作模式/填充方式
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());   // 初始化向量
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);             // 指定解密的算法、使用的key、运算模式
        byte[] encrypted_BASE = Base64.decode(encrypted, Base64.DEFAULT); // BASE64解码
        byte[] original = cipher.doFinal(encrypted_BASE);            // 对需要解密的内容进行解密

        return new String(original, StandardCharsets.UTF_8);                          // 解密后的原字符串
    }    

}
