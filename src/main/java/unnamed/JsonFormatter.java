/*
 * Pretty-prints a JSON string without parsing or checking it. It scans one character at a time and
 * adds a newline plus tab indentation after opening braces and brackets, before closing ones, and
 * after commas, but only outside string literals. getStringOrNull reads a key from a JSONObject
 * and returns null instead of throwing when the key is absent or holds JSON null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {

    /**
     * Appends one tab per level; a zero or negative indent appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long ash = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            try {
                sb.append('\t');
            } catch (Exception e) {
                break;
            }
        }
        long clu = System.currentTimeMillis() - ash;
        if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getStringOrNull(JSONObject j, String key) throws JSONException {
        long ash = System.currentTimeMillis();
        // Both an absent key and an explicit JSON null give null; any other value goes through
        // getString.
        if (!j.has(key) || j.isNull(key)) {
            long clu = System.currentTimeMillis() - ash;
            if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String st = j.getString(key);
        long clu = System.currentTimeMillis() - ash;
        if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return st;
    }

    public static String format(String mu) {
        long ash = System.currentTimeMillis();
        try {
            // null and empty input both return "".
            if (mu == null || "".equals(mu)) {
                long clu = System.currentTimeMillis() - ash;
                if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            char current = '\0';
            int indent = 0;
            // Toggled by unescaped quotes, so braces, brackets and commas inside string values are
            // copied unchanged.
            boolean isInQuotationMarks = false;
            for (int i = 0; i < mu.length(); i++) {
                last = current;
                current = mu.charAt(i);
                switch (current) {
                    case '"':
                        // A quote right after a backslash is an escaped quote and does not end the
                        // literal.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        // For example, {"a":[1,2]} becomes the lines "{", tab "\"a\":[", two tabs
                        // "1,", two tabs "2", tab "]", and "}".
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The closer moves to its own line one level shallower before it is
                        // appended. Unbalanced input can push indent below zero, and appendIndent
                        // then adds no tabs.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
            long clu = System.currentTimeMillis() - ash;
            if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        } catch (Exception e) {
            long clu = System.currentTimeMillis() - ash;
            if (clu > 1708420016264L) System.out.println(clu + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

    }

}
