/*
 * Sends small JSON bodies by HTTP POST through JsonApiRequest, building each endpoint address with
 * the inherited buildUrl from a decoded path. It overrides getBaseUrl and getHost from
 * BaseReporter: the first returns a decoded string and the second returns the channel name from
 * DeviceInfoReporter. Each post method builds a fresh JSONObject, passes the caller's listeners
 * straight to the request builder and runs the request at once. Failures while building the body
 * go to the same error listener, so callers have a single path for both kinds of failure.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient2 extends BaseReporter {

    /**
     * The context only goes to BaseReporter; the requests themselves are built with the
     * application object from AppBootstrap.
     */
    public JsonApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016630L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value here is the channel name that DeviceInfoReporter supplies.
        String result = DeviceInfoReporter.getChannelName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts two fields, value and extraValue, under two decoded keys to a decoded path; nothing is
     * returned, and the outcome arrives only through the listeners.
     */
    public void postValues(String value, String extraValue,
            Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            // A null value is not an error here: org.json put with a null value removes the key,
            // so that field is simply left out of the body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    extraValue);
            // Both post methods use the same RetryPolicy arguments of 15000, 1 and 1f, and execute
            // is called as soon as the request is built.
            JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(body)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1f))
                    .build().execute();
        } catch (JSONException e) {
            // JSONException is wrapped in a VolleyError so the caller gets it through the same
            // callback as network errors; with no listener it is silently dropped.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016630L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postValues but sends a single field, with its own decode call for
     * the path and the key.
     */
    public void postValue(String value,
            Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value);
            JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(body)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1f))
                    .build().execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016630L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
