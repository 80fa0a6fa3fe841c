/*
 * Lazily creates one shared BaseReporter bound to the application and sends JSON requests through
 * RequestQueue2. Each send adds fields to the caller's JSONObject, turns it into a string through
 * buildPayload, nests that string inside the device-info object and wraps the result in a
 * GzipJsonRequest whose outcome reaches the given listeners. The two send methods differ in that
 * sendRequest adds an integer from AppPrefs, while sendRequestWithRetry sets its own RetryPolicy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestClient extends BaseReporter {

    private static volatile RequestClient instance;

    // 构造函数
    private RequestClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each building one.
     */
    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    /**
     * Mutates the caller's JSONObject by adding three fields, the last being the current time in
     * milliseconds. On success it returns the bytes transformed by ByteTransformer as Base64
     * without line breaks; if anything throws, it returns the plain JSON text, which then already
     * holds any fields added before the failure.
     */
    private String buildPayload(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys3.configValue44);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getOaidValue(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encryptedBytes = ByteTransformer.transform(jsonObject.toString().getBytes(), 3);
            return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public JsonResponse sendRequest(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isTestMode());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // The integer is put into the caller's object before buildPayload runs, so it ends up
        // inside the transformed payload rather than beside it.
        int spInt = AppPrefs.getInstance().getSpInt();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spInt);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(jsonObject));
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isTestMode()), successListener, errorListener);
        request.setUseTestServer(true);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }

    public JsonResponse sendRequestWithRetry(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isTestMode());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(jsonObject));
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(deviceInfo, DebugConfig.isTestMode()), successListener, errorListener);
        request.setUseTestServer(true);
        RetryPolicy aggressiveRetryPolicy = new RetryPolicy(5000, 0, 0f);
        request.setRetryPolicy(aggressiveRetryPolicy);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }
}
