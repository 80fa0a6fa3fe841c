/*
 * Derives bucket numbers from the trailing characters of the device OAID. buildFullCode joins a
 * check value from 1 to 8 with a group index from 1 to 100. generateCode turns such a pair back
 * into a timestamped hex value from that group. containsCurrentId tests whether this device's
 * check value appears among separated tokens.
 */
package unnamed;

import android.text.TextUtils;

public class TokenUtils {

    public static final int NOT_FOUND = -1;

    /**
     * 判断当前标识的校验码是否在给定的列表中
     *
     * @return 如果在列表中则返回true
     */
    public static boolean containsCurrentId(String tokenId) {
        if (TextUtils.isEmpty(tokenId)) {
            return false;
        }
        String bitOaId = String.valueOf(getCurrentId());
        try {
            String[] split = tokenId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String str : split) {
                if (bitOaId.equals(str)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 在组号对应的41个数中查找十六进制末位校验码与检验码相同的值
     *
     * @param tokenIdAndToken 检验码+组号
     * @return 时间戳加上找到的十六进制字符串，找不到或解析失败时返回空字符串
     */
    public static String generateCode(String tokenIdAndToken) {
        final String EMPTY = "";
        try {
            String[] split = tokenIdAndToken.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int oaid = Integer.parseInt(split[0]); //检验码
            // Group g covers the 41 integers from (g-1)*41 to (g-1)*41+40, which are exactly the
            // values codeIndex maps to g. For check 4 and group 1, i=3 gives hex "3", char code
            // 51, and 51%8+1=4, so the result is the current millis followed by "3".
            int group = (Integer.parseInt(split[1]) - 1) * 41;
            int endNum = group + 41 - 1;
            for (int i = group; i <= endNum; i++) {
                String s = Integer.toHexString(i);
                int curBit = charModulo8(s.charAt(s.length() - 1));
                if (curBit == oaid) {
                    return System.currentTimeMillis() + s;
                }
            }

        } catch (Exception ignored) {
        }
        return EMPTY;
    }


    /**
     * @return 当前标识末位字符的校验码，取不到时返回 NOT_FOUND
     */
    public static int getCurrentId() {
        String oaid = DeviceInfoHelper.getOaidValue(AppHelper.getApplication());
        if (!TextUtils.isEmpty(oaid) && oaid.length() >= 1) {
            char c = oaid.charAt(oaid.length() - 1);
            return charModulo8(c);
        }
        return NOT_FOUND;
    }


    /**
     * 取字符对应数值模8的值，然后加上1
     */
    public static int charModulo8(char c) {
        int ii = c;
        // Digits and capitals count by char code, while lowercase letters count from 10 upward.
        // '3' gives 51%8+1=4 and 'f' gives 15%8+1=8, so any char yields a value from 1 to 8.
        if (ii >= 'a') {
            ii = ii - 'a' + 10;
        }
        int fn = 1;
        try {
            fn = ii % 8 + 1;
        } catch (Exception ignored) {

        }
        return fn;
    }

    /**
     * 拼接末位校验码和组号
     */
    public static String buildFullCode(String oaid) {
        int i = lastCharValue(oaid);
        int codeIndex = codeIndex(oaid);
        return i + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeIndex;
    }

    public static int lastCharValue(String oaid) {
        if (!TextUtils.isEmpty(oaid) && oaid.length() >= 1) {
            char c = oaid.charAt(oaid.length() - 1);
            return charModulo8(c);
        }
        // 777 marks an empty id and lies outside the 1 to 8 range.
        return 777;
    }

    public static int codeIndex(String oaid) {
        try {
            if (!TextUtils.isEmpty(oaid) && oaid.length() >= 3) {
                char ch1 = oaid.charAt(oaid.length() - 3);
                char ch2 = oaid.charAt(oaid.length() - 2);
                char ch3 = oaid.charAt(oaid.length() - 1);
                int ch1v = charModulo16(ch1);
                int ch2v = charModulo16(ch2);
                int ch3v = charModulo16(ch3);
                // The three chars are read as a hex number from 0 to 4095. "a3f" gives 2623, and
                // 2623/41+1=64, so the groups run from 1 to 100.
                int i = ch1v * 16 * 16 + ch2v * 16 + ch3v;
                return i / 41 + 1;
            }
        } catch (Exception ignore) {

        }
        return 1;
    }

    public static int charModulo16(char c) {
        int ii = c;
        if (ii >= 'a') {
            ii = ii - 'a' + 10;
        }

        int fn = 1;
        try {
            fn = ii % 16;
        } catch (Exception ignored) {

        }
        return fn;
    }

}
