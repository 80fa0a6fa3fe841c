package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * JsonWrapper objects, other JsonArrays, Strings, Booleans, Integers, Longs,
 * Doubles or NULL.
 */
public class JsonArray {

  private final List<Object> values;

  public JsonArray() {
    values = new ArrayList<Object>();
  }

    public JsonArray putInt(int outIndex, int value) throws JSONException {
        return putValue(outIndex, value);
    }

  /**
   * Adds {@code value} to the end of this array. Numbers must be finite.
   */
  public void addChecked(Object value) throws JSONException {
    if (value instanceof Number) {
      JsonUtils2.checkFinite(((Number) value).doubleValue());
    }
    addValue(value);
  }

    public JsonArray getJsonArray(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        if (lastModified instanceof JsonArray) {
            return (JsonArray) lastModified;
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray putDouble(int outIndex, double value) throws JSONException {
        return putValue(outIndex, value);
    }

    public long getLong(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        Long convertedValue = JsonUtils2.toLong(lastModified);
        if (convertedValue != null) {
            return convertedValue;
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public String toIndentedString(int outIndentSpaces) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer(outIndentSpaces);
        writeTo(jSONStringer);
        return jSONStringer.toString();
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    public JsonWrapper toWrapper(JsonArray jsonArrayKeys) throws JSONException {
        JsonWrapper result = new JsonWrapper();
        int min = Math.min(jsonArrayKeys.length(), values.size());
        if (min == 0) {
            return null;
        }
        for (int i = 0; i < min; i++) {
            result.put(
                    JsonUtils2.toStringOrNull(jsonArrayKeys.optValue(i)),
                    optValue(i));
        }
        return result;
    }

    public JsonWrapper getJsonObject(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        if (lastModified instanceof JsonWrapper) {
            return (JsonWrapper) lastModified;
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  /**
   * Returns the value at {@code index}, or null if the array has no value
   * at {@code index}.
   */
  public Object optValue(int index) {
    return index >= 0 && index < values.size() ? values.get(index) : null;
  }

  /**
   * Returns the value at {@code index}, or the empty string if the value is
   * absent or NULL.
   */
  public String optString(int index) {
    return optStringOrDefault(index, "");
  }

  /**
   * Returns the value at {@code index} if it exists and is a boolean or can
   * be coerced to a boolean.
   *
   * @throws JSONException if the value doesn't exist or cannot be coerced
   * to a boolean.
   */
  public boolean getBoolean(int index) throws JSONException {
    Object object = get(index);
    Boolean result = JsonUtils2.toBoolean(object);
    if (result == null) {
      throw JsonUtils2.newValueTypeError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

   /**
   * Returns true if {@code json} is a JsonArray with equal values in the same order.
   */
  @Override public boolean equals(Object json) {
    return json instanceof JsonArray && ((JsonArray) json).values.equals(values);
  }

  @Override public int hashCode() {
    return values.hashCode();
  }

  public JsonArray putValue(int outIndex, Object value) throws JSONException {
    if (value instanceof Number) {
      JsonUtils2.checkFinite(((Number) value).doubleValue());
    }
    while (values.size() <= outIndex) {
      values.add(null);
    }
    values.set(outIndex, value);
    return this;
  }

  public JsonArray addValue(Object value) {
    values.add(value);
    return this;
  }

    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonUtils2.checkFinite(value));
        return this;
    }

  /**
   * Returns the value at {@code index} if it exists and is a {@code JsonArray}.
   * Returns null otherwise.
   */
  public JsonArray optJsonArray(int index) {
    Object object = optValue(index);
    return object instanceof JsonArray ? (JsonArray) object : null;
  }

    public String getString(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        String convertedValue = JsonUtils2.toStringOrNull(lastModified);
        if (convertedValue != null) {
            return convertedValue;
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long optLong(int outIndex) {
        return optLongOrDefault(outIndex, 0L);
    }

    public double optDouble(int outIndex) {
        return optDoubleOrDefault(outIndex, Double.NaN);
    }

  /**
   * Returns the value at {@code index} if it exists and is a {@code JsonWrapper}.
   * Returns null otherwise.
   */
  public JsonWrapper optJsonObject(int index) {
    Object object = optValue(index);
    return object instanceof JsonWrapper ? (JsonWrapper) object : null;
  }

    public double getDouble(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        Double convertedValue = JsonUtils2.toDouble(lastModified);
        if (convertedValue != null) {
            return convertedValue;
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  /**
   * Returns the element at {@code index}. Throws if the value at {@code
   * index} is absent or NULL.
   *
   * @throws JSONException if there is no value for {@code index}.
   */
  public Object get(int index) throws JSONException {
    try {
      Object result = values.get(index);
      if (result == null) {
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    } catch (IndexOutOfBoundsException e) {
      throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the value at {@code index}, or 0 if the value is absent or NULL.
   */
  public int optInt(int index) {
    return optIntOrDefault(index, 0);
  }

    public int optIntOrDefault(int outIndex, int fallback) {
        Integer num = JsonUtils2.toInteger(optValue(outIndex));
        return num != null ? num.intValue() : fallback;
    }

    public JsonArray putLong(int outIndex, long value) throws JSONException {
        return putValue(outIndex, value);
    }

    public void writeTo(JSONStringer outStringer) throws JSONException {
        outStringer.array();
        for (Object value : values) {
            outStringer.value(value);
        }
        outStringer.endArray();
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    public boolean optBooleanOrDefault(int outIndex, boolean fallback) {
        Boolean bool = JsonUtils2.toBoolean(optValue(outIndex));
        return bool != null ? bool.booleanValue() : fallback;
    }

    public double optDoubleOrDefault(int outIndex, double fallback) {
        Double d = JsonUtils2.toDouble(optValue(outIndex));
        return d != null ? d.doubleValue() : fallback;
    }

    public String join(String outSeparator) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer();
        jSONStringer.open(JSONStringer.Scope.NULL, "");
        int size = values.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                jSONStringer.out.append(outSeparator);
            }
            jSONStringer.value(values.get(i));
        }
        JSONStringer.Scope scope = JSONStringer.Scope.NULL;
        jSONStringer.close(scope, scope, "");
        return jSONStringer.out.toString();
    }

    public JsonArray putBoolean(int outIndex, boolean value) throws JSONException {
        return putValue(outIndex, value);
    }

    public Object remove(int outIndex) {
        return (outIndex < 0 || outIndex >= values.size()) ? null : values.remove(outIndex);
    }

    public long optLongOrDefault(int outIndex, long fallback) {
        Long lng = JsonUtils2.toLong(optValue(outIndex));
        return lng != null ? lng.longValue() : fallback;
    }

    public int length() {
        return values.size();
    }

    public boolean isNull(int outIndex) {
        Object optValue = optValue(outIndex);
        return optValue == null || optValue == JsonWrapper.NULL;
    }

    public int getInt(int outIndex) throws JSONException {
        Object lastModified = get(outIndex);
        Integer convertedValue = JsonUtils2.toInteger(lastModified);
        if (convertedValue != null) {
            return convertedValue.intValue();
        } else {
            throw JsonUtils2.newValueTypeError(outIndex, lastModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String optStringOrDefault(int outIndex, String fallback) {
        String stringOrNull = JsonUtils2.toStringOrNull(optValue(outIndex));
        return stringOrNull != null ? stringOrNull : fallback;
    }

    public boolean optBoolean(int outIndex) {
        return optBooleanOrDefault(outIndex, false);
    }

  /**
   * Encodes this array as a compact JSON string, such as: {@code
   * [94043,90110]}.
   */
  @Override public String toString() {
    try {
      JSONStringer stringer = new JSONStringer();
      writeTo(stringer);
      return stringer.toString();
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Creates a {@code JsonArray} with values from the given collection.
   * Values will be sanitized using JsonWrapper.sanitizeValue().
   */
  @RequiresApi(api=Build.VERSION_CODES.KITKAT)
  public JsonArray(Collection copyFrom) {
    this();
    if (copyFrom != null) {
      for (Object o : copyFrom) {
        addValue(JsonWrapper.sanitizeValue(o));
      }
    }
  }

  /**
   * Turns what the tokener reads (JSONArray, JSONObject, JSONObject.NULL) into JsonArray, JsonWrapper and
   * JsonWrapper.NULL, keeping the order of the values and keys.
   */
  private static Object fromParsed(Object value) throws JSONException {
    if (value instanceof JSONArray) {
      JsonArray array = new JsonArray();
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        array.addValue(fromParsed(((JSONArray) value).opt(i)));
      }
      return array;
    }
    if (value instanceof JSONObject) {
      JsonWrapper object = new JsonWrapper();
      for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
        String key = keys.next();
        object.put(key, fromParsed(((JSONObject) value).opt(key)));
      }
      return object;
    }
    return value == JSONObject.NULL ? JsonWrapper.NULL : value;
  }

  /**
   * Creates a new JsonArray from the next value of the tokener.
   */
  public JsonArray(JSONTokener readFrom) throws JSONException {
    Object value = fromParsed(readFrom.nextValue());
    if (value instanceof JsonArray) {
      values = ((JsonArray) value).values;
    } else {
      throw JsonUtils2.newTypeError(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Creates a new JsonArray from the JSON string.
   */
  public JsonArray(String json) throws JSONException {
    this(new JSONTokener(json));
  }

  /**
   * Creates a {@code JsonArray} with values from the given primitive array.
   */
  @RequiresApi(api=Build.VERSION_CODES.KITKAT)
  public JsonArray(Object array) throws JSONException {
    if (!array.getClass().isArray()) {
      throw new JSONException(
          StringDecoder.decode(new byte[]{}, new byte[]{})
              + array.getClass());
    }

    int length = Array.getLength(array);
    values = new ArrayList<Object>(length);
    for (int i = 0; i < length; ++i) {
      addValue(JsonWrapper.sanitizeValue(Array.get(array, i)));
    }
  }
}
