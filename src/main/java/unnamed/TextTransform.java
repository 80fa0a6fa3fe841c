/*
 * Maps full-width characters to their ASCII forms in one pass over a copy of the string, while
 * null passes through unchanged.
 */
package unnamed;

/** Text shown in views: full-width characters are turned into their half-width forms, so lines break evenly. */
public class TextTransform {
    public static String transform(String src) {
        if (src == null) {
            return null;
        }
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The ideographic space U+3000 does not share the fixed offset below, so it becomes a
            // plain space on its own.
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                // Full-width forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII. For example,
                // U+FF21 minus 65248 is 0x41, 'A'. Both bounds are exclusive, so U+FF00 and U+FF5F
                // stay as they are.
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }
}
