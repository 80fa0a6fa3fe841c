/*
 * Sends a single JSON POST request on top of BaseReporter. getBaseUrl and getHost supply the base
 * values the BaseReporter side works from, with the host taken from DeviceInfoReporter's channel
 * name. postJson builds its URL through the inherited buildUrl and reports the outcome only
 * through the listeners it is given.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequester extends BaseReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester(Context context) {
        super(context);
    }

    @Override // unnamed.BaseReporter
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017014L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override // unnamed.BaseReporter
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String channelName = DeviceInfoReporter.getChannelName();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017014L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    public void postJson(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request body is an empty JSON object, and method code 1 is POST in Volley's
            // Request.Method numbering.
            JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(buildUrl).setParams(new JSONObject()).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 1, 1.0f)).build().execute();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017014L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
