/*
 * Offers lenient coercions from loosely typed JSON values to Double, Integer, Long, Boolean and
 * String, plus helpers that throw JSONException for non-finite numbers and type mismatches. The
 * to* methods return a value unchanged when it already has the target type, convert other Numbers,
 * parse Strings, and return null instead of throwing for anything else. The two error helpers are
 * declared to return JSONException but throw on every path, so callers can write throw
 * newTypeError(...).
 */
package unnamed;

import org.json.JSONException;

public class JsonUtils2 {

    /**
     * Rejects NaN and both infinities, which JSON text cannot represent; finite values pass
     * through unchanged.
     */
    public static double checkFinite(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    /**
     * Any non-null non-String goes through String.valueOf, so Integer 5 becomes "5"; null stays
     * null rather than "null".
     */
    public static String toStringOrNull(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj != null) {
            return String.valueOf(obj);
        }
        return null;
    }

    public static JSONException newTypeError(Object obj, String str) throws JSONException {
        if (obj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * A null obj2 gets a shorter message naming only obj; otherwise the message includes obj2,
     * obj, obj2's class name and str.
     */
    public static JSONException newValueTypeError(Object obj, Object obj2, String str) throws JSONException {
        if (obj2 == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Strings go through Double.parseDouble, which accepts "NaN" and "Infinity", so call
     * checkFinite if those must be rejected.
     */
    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return Double.valueOf(((Number) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Strings are parsed as double and then cast, so "3.9" gives 3 and "1e10" saturates to
     * Integer.MAX_VALUE, while a Long goes through intValue and can wrap.
     */
    public static Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof String) {
            try {
                return Integer.valueOf((int) Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Accepts Boolean values and Strings matching one of two decoded words, ignoring case; any
     * other String, a number or null yields null.
     */
    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (!(obj instanceof String)) {
            return null;
        }
        String str = (String) obj;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Follows the toInteger path with long: "2.5" gives 2, and large strings lose precision
     * through double, so "9007199254740993" yields 9007199254740992.
     */
    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return Long.valueOf(((Number) obj).longValue());
        }
        if (obj instanceof String) {
            try {
                return Long.valueOf((long) Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }
}
