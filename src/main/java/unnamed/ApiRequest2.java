/*
 * Builds signed URLs and sends JSON POST-style requests through JsonApiRequest's builder, each
 * with one retry, handing results to the caller's success and error listeners. Every public
 * request method first turns a decoded path into a full URL with encrypt, which combines the
 * current network status, the base URL from getBaseUrl and that path in
 * DeviceInfoReporter.buildSignature. Bodies are built as JSONObject instances before the builder
 * is run. requestString differs from the others by converting the JSON response to its text form
 * before calling the listener.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the request context from BaseReporter and supplies its own base URL through the
 * getBaseUrl override, which encrypt reads on every call.
 */
public class ApiRequest2 extends BaseReporter {

    public ApiRequest2(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSON object as the body and wraps the caller's listener so it receives
     * object.toString() instead of the JSONObject; the error listener is passed through unchanged.
     */
    public void requestString(Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(new JSONObject())
                .onSuccess(object -> {
                    long startTime2 = System.currentTimeMillis();
                    listener.onSuccess(object.toString());
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if (costTime2 > 1708420016554L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(errorListener)
                .retries(1).build().execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016554L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a body with a single field holding param. Android's org.json drops a key whose value
     * is null, so a null param sends an empty object.
     */
    public void postWithParam(String param, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();

        // A JSONException is only printed; the request still goes out with whatever the body holds
        // at that point.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(body)
                .retries(1)
                .onSuccess(listener)
                .onError(errorListener)
                .build().execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016554L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like postWithParam, but may add a second field holding the list as a JSON array.
     */
    public void postWithParamList(String param, List<String> list, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            // The array field is added only for a non-null, non-empty list. For example, ["a","b"]
            // adds the array ["a","b"], while an empty list leaves the field out entirely rather
            // than sending [].
            if (list != null && list.size() > 0) {
                JSONArray array = new JSONArray(list);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(body)
                .retries(1)
                .onSuccess(listener)
                .onError(errorListener)
                .build().execute();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016554L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016554L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * The result comes entirely from DeviceInfoReporter.buildSignature, fed the current network
     * status, this class's base URL and the given path. StatRequest.encryptSecondary follows the
     * same pattern with the channel name instead of the network status.
     */
    public String encrypt(String url) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getNetworkStatus(), getBaseUrl(), url);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708420016554L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
