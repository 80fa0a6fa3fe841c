/*
 * Builds JSON objects whose keys print in insertion order. put stores name-value pairs in a
 * LinkedHashMap, and writeTo and toString emit them through JSONStringer. sanitizeValue turns
 * arbitrary Java values into values that this class and JsonArray can hold, recursing into maps.
 * NULL stands for JSON null among stored values, because put drops any key whose value is Java
 * null.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

/** A JSON object that keeps its keys in the order they were put (written through JSONStringer), beside JsonArray. */
public class JsonWrapper {
    /** The JSON null value. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // NULL is equal to itself and also to Java null, so NULL.equals(null) is true. A
            // hashCode of 0 keeps the two methods consistent.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * The LinkedHashMap keeps insertion order. Putting an existing key replaces its value but
     * keeps its original position.
     */
    private final Map<String, Object> nameValuePairs = new LinkedHashMap<>();

    /**
     * A null name throws JSONException. A null value removes the key instead of storing it, so
     * put("a", 1) followed by put("a", null) leaves no "a". Returns this so calls can be chained.
     */
    public JsonWrapper put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        if (value == null) {
            nameValuePairs.remove(name);
        } else {
            nameValuePairs.put(name, value);
        }
        return this;
    }

    /**
     * The int is boxed to an Integer and stored through put.
     */
    public JsonWrapper putInt(String name, int value) throws JSONException {
        return put(name, value);
    }

    public JsonWrapper putObject(String name, Object value) throws JSONException {
        return put(name, value);
    }

    /** Wraps a Java value as a JSON value: collections, maps and arrays become JsonArray / JsonWrapper. */
    public static Object sanitizeValue(Object o) {
        if (o == null) {
            return NULL;
        }
        // Values that are already JSON-ready pass through unchanged, NULL included.
        if (o instanceof JsonArray || o instanceof JsonWrapper || o == NULL || o instanceof String
                || o instanceof Boolean || o instanceof Number || o instanceof Character) {
            return o;
        }
        // A JSONException from any of the branches below makes the method return null instead of
        // propagating.
        try {
            if (o instanceof Collection) {
                // Collections and Java arrays become a JsonArray.
                return new JsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonWrapper wrapper = new JsonWrapper();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Keys become strings through String.valueOf, so a null key becomes "null".
                    // Values are sanitized recursively, and a null value becomes NULL, so that
                    // entry is kept rather than dropped by put.
                    wrapper.put(String.valueOf(entry.getKey()), sanitizeValue(entry.getValue()));
                }
                return wrapper;
            }
        } catch (JSONException ignored) {
            return null;
        }
        // Any other object is stored as its toString text.
        return o.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        // Writes the object start, then each pair in insertion order, then the end. Stored values
        // are given to the stringer as they are, without being sanitized again.
        stringer.object();
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // A failed write makes toString return null rather than throw.
            return null;
        }
    }
}
