/*
 * Sends statistics requests to four fixed endpoints whose paths are decoded once into static
 * constants. Each request method signs its path with encryptSecondary, which combines the channel
 * name, this class's base URL and the path in DeviceInfoReporter.buildSignature. It then builds
 * the request from BaseReporter's newRequest() with one retry. fetchDefault and fetchSimple send a
 * null body. postFourFields sends a JSON object, and postEntries sends a JSON array through
 * arrayBody. Results go straight to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatRequest extends BaseReporter {
    /**
     * All four paths are decoded during class initialization, so they are computed once and shared
     * by every instance.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mapPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public StatRequest(Context context) {
        super(context);
    }

    /**
     * Signs a path for this class's endpoints; the channel name is used where ApiRequest2.encrypt
     * uses the network status.
     */
    public String encryptSecondary(String url) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getChannelName(), getBaseUrl(), url);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a request with a null body to the default endpoint; it differs from fetchSimple only
     * in the path.
     */
    public void fetchDefault(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest()
                .url(encryptSecondary(defaultPath))
                .body(null)
                .onSuccess(listener)
                .onError(errorListener)
                .retries(1)
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将Map转为键值对数组后提交
     */
    public void postEntries(Map<String, String> entries, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // entries must not be null, since entrySet() is called on it directly. An empty map still
        // sends an empty array.
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        // Each entry becomes a two-field object holding the key and the value, added in the map's
        // iteration order. For example, {"a":"1","b":"2"} becomes two objects in whatever order
        // the Map implementation yields.
        for (Map.Entry<String, String> entry :
                entries.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Even if a put failed, the object is still appended, possibly with only some of its
            // fields.
            jsonArray.put(jsonObject);
        }

        // The array goes through arrayBody rather than body, since the payload is a JSONArray and
        // not a JSONObject.
        newRequest()
                .url(encryptSecondary(mapPath))
                .arrayBody(jsonArray)
                .onSuccess(listener)
                .onError(errorListener)
                .retries(1)
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the four arguments as four fields of one object. A null argument is left out, because
     * org.json's put removes the key for a null value.
     */
    public void postFourFields(String activityId, String statType, String liveClassicsVersion, String bizCode, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), liveClassicsVersion);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        newRequest()
                .url(encryptSecondary(submitPath))
                .body(body)
                .onSuccess(listener)
                .onError(errorListener)
                .retries(1)
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as fetchDefault, but signs fetchPath instead.
     */
    public void fetchSimple(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest()
                .url(encryptSecondary(fetchPath))
                .body(null)
                .onSuccess(listener)
                .onError(errorListener)
                .retries(1)
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
