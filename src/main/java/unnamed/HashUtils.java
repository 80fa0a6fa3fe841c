/*
 * Computes a MessageDigest hash of a string and turns the digest bytes into a hex string. hashHex
 * looks up the algorithm by name, and on any exception it prints the stack trace and returns the
 * empty string.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {

    /**
     * 把byte[]数组转换为十六进制字符串
     */
    public static String toHex(byte[] buffer, boolean uppercase) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            // Java bytes are signed. Adding 256 maps -128..-1 to 128..255, so -16 becomes 240 and
            // then "f0".
            int value = buffer[i];
            if (value < 0) {
                value = value + 256;
            }

            // toHexString drops leading zeros, so a value below 16 gets a "0" to keep two
            // characters per byte: 10 gives "0a".
            if (value < 16) {
                hex.append("0");
            }

            hex.append(Integer.toHexString(value));
        }

        String result = "";
        if (uppercase) {
            result = hex.toString().toUpperCase();
        } else {
            result = hex.toString().toLowerCase();
        }

        return result;
    }

    /**
     * 生成哈希十六进制字符串
     */
    public static String hashHex(String types, boolean uppercase) {
        String result = "";
        try {
            // 指定摘要算法
            MessageDigest md = MessageDigest.getInstance("");

            // 生成摘要结果
            byte[] digestResult = md.digest(types.getBytes());

            // 将摘要结果转换为十六进制字符串
            result = toHex(digestResult, uppercase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成大写十六进制哈希字符串
     */
    public static String hashHexUpper(String types) {
        return hashHex(types, true);
    }
}
