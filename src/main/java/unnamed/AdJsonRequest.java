/*
 * Sends event data to EventTracker2 and posts JSON through the request builder inherited from
 * BaseReporter, wrapping the caller's object under one decoded key. reportEvent, postRequest and
 * getBaseUrl each time themselves and print the elapsed time with a decoded suffix only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event reporting
 */
public class AdJsonRequest extends BaseReporter {

    private final String logTag = StringDecoder.decode((new byte[]{}), (new byte[]{}));

    public AdJsonRequest(Context context) {
        super(context);
    }

    public void reportEvent(String data, JSONObject dataObject) {
        long begin = System.currentTimeMillis();

        EventTracker2.getInstance(context).write(data, dataObject);

        long end = System.currentTimeMillis();
        long diff = end - begin;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; a shorter call
        // prints nothing.
        if (diff > 1708420016316L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public void postRequest(JSONObject json, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long begin = System.currentTimeMillis();

        String url = buildUrl(StringDecoder.decode((new byte[]{}), (new byte[]{})));
        try {
            JSONObject json1 = new JSONObject();
            // The caller's object is nested under one key rather than sent as is, so the body
            // holds a single wrapper field.
            json1.put(StringDecoder.decode((new byte[]{}), (new byte[]{})), json);
            // The request is built with a retry count of 1; if building the wrapper throws
            // JSONException, nothing is sent and neither listener is called.
            newRequest()
                    .setUrl(url)
                    .setJson(json1)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setFlag()
                    .send();
        } catch (JSONException e) {
            LogUtil.logException(logTag, e);
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016316L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public String getBaseUrl() {
        long begin = System.currentTimeMillis();

        // The base URL is decoded again on every call, not cached.
        String s = StringDecoder.decode((new byte[]{}), (new byte[]{}));

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016316L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return s;
    }

}
