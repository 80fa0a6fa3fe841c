/*
 * Sends analytics events and fetches a JSON payload over HTTP, signing each request URL through
 * encrypt. encrypt combines the channel name, the app key and the URL via
 * DeviceInfoReporter.buildSignature. One shared instance is created through the nested holder
 * class and handed out by obtain. reportEvent posts a JSON body through the inherited newRequest
 * builder, but only when the app config is not in debug mode. fetchJson uses ApiRequest4's
 * builder, unwraps one nested object from the response and sends every failure to the caller's
 * error listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseReporter {

    /**
     * Binds BaseReporter to whatever AppBootstrap.getApplication returns when the holder class
     * first initializes, so the application must be set before the first obtain call.
     */
    public ApiClient() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Returns the single shared instance from SingletonHolder; the first call is what triggers its
     * construction.
     */
    public static ApiClient obtain() {
        long ms = System.currentTimeMillis();
        ApiClient down = SingletonHolder.getInstance();
        long ms0 = System.currentTimeMillis();
        if (ms0 - ms > 1708420016619L) {
            System.out.println(ms0 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return down;
    }

    /**
     * In debug mode no request is built at all. Otherwise eventName and eventId are always put in
     * the body, and the success and error callbacks only write log lines.
     */
    public void reportEvent(String eventName, String eventContent, String eventId) {
        long ms = System.currentTimeMillis();
        if (AppBootstrap.getAppConfig().isDebugMode()) {
            long ms0 = System.currentTimeMillis();
            if (ms0 - ms > 1708420016619L) {
                System.out.println(ms0 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The signature is computed outside the try block, so an exception thrown by encrypt
            // reaches the caller instead of the catch below.
            String sign = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                // The content key is left out entirely when eventContent is null or empty, rather
                // than being sent with an empty value.
                if (!TextUtils.isEmpty(eventContent)) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
                }

                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
                newRequest()
                .setUrl(sign)
                .setBody(json)
                .onSuccess(result -> {
                    long ms0 = System.currentTimeMillis();
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long ms1 = System.currentTimeMillis();
                    if (ms1 - ms0 > 1708420016619L) {
                        System.out.println(ms1 - ms0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                    long ms0 = System.currentTimeMillis();
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long ms1 = System.currentTimeMillis();
                    if (ms1 - ms0 > 1708420016619L) {
                        System.out.println(ms1 - ms0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setMethod(Request.Method.POST).build().execute();
            } catch (Exception e) {
                // Errors from JSON building or request setup are only printed, so callers never
                // learn that an event was dropped.
                e.printStackTrace();
            }

            long ms1 = System.currentTimeMillis();
            if (ms1 - ms > 1708420016619L) {
                System.out.println(ms1 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Exactly one of the two listeners is invoked per response: successListener with the nested
     * object, or errorListener for network, parse or missing-field failures.
     */
    public void fetchJson(String recommendUrl, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long ms = System.currentTimeMillis();
        // Falls back to the device id when the app id is null or empty, so the URL always carries
        // some identifier.
        String appId = TextUtils.isEmpty(AppBootstrap.getAppId()) ? AppBootstrap.getCurrentDeviceId() : AppBootstrap.getAppId();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{})
                + AppBootstrap.getAppConfig().getAppVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId;
        // The extra segment and its separator are appended only for a non-empty recommendUrl; with
        // null or empty input the URL ends at the id.
        if (!TextUtils.isEmpty(recommendUrl)) {
            url = url + StringDecoder.decode(new byte[]{}, new byte[]{}) + recommendUrl;
        }

        ApiRequest4.createBuilder(AppBootstrap.getApplication())
        .setUrl(encrypt(url))
        .onSuccess(response -> {
            long ms0 = System.currentTimeMillis();
            try{
                JSONObject json = new JSONObject(response);
                // optJSONObject yields null when the key is missing or not an object, and that
                // case is reported as an error instead of passing null to successListener.
                json = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (json != null) {
                    successListener.onSuccess(json);
                } else {
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } catch (JSONException e) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long ms1 = System.currentTimeMillis();
            if (ms1 - ms0 > 1708420016619L) {
                System.out.println(ms1 - ms0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).onError(error -> {
            long ms0 = System.currentTimeMillis();
            // Network errors are forwarded unchanged.
            errorListener.onError(error);
            long ms1 = System.currentTimeMillis();
            if (ms1 - ms0 > 1708420016619L) {
                System.out.println(ms1 - ms0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().execute();
        long ms2 = System.currentTimeMillis();
        if (ms2 - ms > 1708420016619L) {
            System.out.println(ms2 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Despite the name, this returns whatever buildSignature produces from the channel name, the
     * app key and the input. Both request paths use that result directly as the request URL.
     */
    public String encrypt(String url) {
        long ms = System.currentTimeMillis();
        String result=DeviceInfoReporter.buildSignature(DeviceInfoReporter.getChannelName(), getAppKey(), url);
        long ms0 = System.currentTimeMillis();
        if (ms0 - ms > 1708420016619L) {
            System.out.println(ms0 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The key is decoded again on every call rather than cached.
     */
    public String getAppKey() {
        long ms = System.currentTimeMillis();
        String ret=StringDecoder.decode(new byte[]{}, new byte[]{});
        long ms0 = System.currentTimeMillis();
        if (ms0 - ms > 1708420016619L) {
            System.out.println(ms0 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The holder idiom relies on the JVM initializing INSTANCE exactly once, and thread-safely,
     * the first time getInstance touches this class.
     */
    public static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();

        private SingletonHolder() {}

        public static ApiClient getInstance() {
            long ms = System.currentTimeMillis();
            ApiClient ret=INSTANCE;
            long ms0 = System.currentTimeMillis();
            if (ms0 - ms > 1708420016618L) {
                System.out.println(ms0 - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
