/*
 * Lazily created singleton that builds signed ad-server requests and queues them for asynchronous
 * delivery. Each request method signs a path with getHost() and AppConfig2's secret through
 * DeviceInfoHelper.buildSignedParam. Most of them then fill a JSONObject with device and app
 * details and wrap it with the same secret. All of them mark the GzipJsonRequest for the test
 * server, add it to RequestQueue2 and return a JsonResponse tied to it. Results reach the caller
 * only through the passed success and error listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class AdRequestManager extends BaseApiClient {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdRequestManager instance;


    private AdRequestManager() {
        super(AppContextHolder.getContext());
    }

    public static AdRequestManager getInstance() {
        // The first, unlocked check avoids synchronizing once the instance exists; the second
        // check inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    public JsonResponse requestDeviceConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getHost(), AppConfig2.getSecret());
        JSONObject data = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // The extra fields are added inside a try, so a failure in any of them only logs the
        // error, and the request is still sent with the fields added before it.
        try {
            final String deviceId = DeviceInfo.getDeviceId(context);

            // The device id is included only when it is non-empty. It is encrypted by
            // CipherUtils.encrypt with argument 3 and Base64-encoded without line wrapping, so it
            // fits in one JSON string value.
            if (!TextUtils.isEmpty(deviceId)) {
                final byte[] bytes = CipherUtils.encrypt(deviceId.getBytes(), 3);
                data.put(StringDecoder.decode(new byte[0], new byte[0]), new String(Base64.encode(bytes, Base64.NO_WRAP), StringDecoder.decode(new byte[0], new byte[0])));
            }
            String channel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), channel);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), ConfigManager2.getInstance().getAppVersion());
            ComponentManager.Companion.getInstance().getAccountProvider().getTokenKey();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), ConfigManager2.getInstance().getUserToken());
            data.put(StringDecoder.decode(new byte[0], new byte[0]), ConfigManager2.getInstance().getOaid());
            data.put(StringDecoder.decode(new byte[0], new byte[0]), ConfigManager2.getInstance().getAndroidId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the filled object passed through DeviceInfoHelper.wrapResult with the same
        // secret that signed the URL.
        final GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(data, AppConfig2.getSecret()), listener, errorListener);
        request.setUseTestServer(true);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }



    public JsonResponse requestAppAd(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // Unlike the other requests, the OAID goes into the signed path itself, and the request is
        // created with a null body.
        final String oaid = DeviceInfoHelper.getOaidValue(AppContextHolder.getContext());
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]) + oaid + StringDecoder.decode(new byte[0], new byte[0]), getHost(), AppConfig2.getSecret());
        GzipJsonRequest request = new GzipJsonRequest(url, null, listener, errorListener);

        request.setUseTestServer(true);

        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }

    public JsonResponse requestPlainAd(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getHost(), AppConfig2.getSecret());
        // The body comes from buildWrappedInfo with false instead of getDeviceInfoWrapped, and
        // nothing else is added to it.
        JSONObject data = DeviceInfoHelper.buildWrappedInfo(context, false);
        final GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(data, AppConfig2.getSecret()), listener, errorListener);
        request.setUseTestServer(true);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }


    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public JsonResponse requestAdWithToken(String token, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getHost(), AppConfig2.getSecret());
        JSONObject data = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // The caller's token is added on top of the device info. Unlike in requestDeviceConfig, a
        // failure here is not caught and propagates to the caller through the throws clause.
        data.put(StringDecoder.decode(new byte[0], new byte[0]), token);
        final GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(data, AppConfig2.getSecret()), listener, errorListener);
        request.setUseTestServer(true);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }

    public JsonResponse requestAdByPosition(int position, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String oaid = DeviceInfoHelper.getOaidValue(AppContextHolder.getContext());
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[0], new byte[0]), getHost(), AppConfig2.getSecret());
        JSONObject data = DeviceInfoHelper.buildWrappedInfo(context, false);
        // Both the OAID and the requested ad position are added to the body before it is wrapped
        // and signed.
        data.put(StringDecoder.decode(new byte[0], new byte[0]), oaid);
        data.put(StringDecoder.decode(new byte[0], new byte[0]), position);
        final GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(data, AppConfig2.getSecret()), listener, errorListener);
        request.setUseTestServer(true);
        RequestQueue2.add(request);
        return JsonResponse.from(request);
    }

}
