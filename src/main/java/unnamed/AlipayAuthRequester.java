/*
 * Builds and enqueues signed JSON requests for an Alipay-linked account service, with one public
 * method per endpoint. Each request method follows the same steps: derive a signed URL, start from
 * the device-info JSON built from the client's context, add that endpoint's fields, wrap the body
 * for the current environment with DeviceInfoHelper.wrapResult, call setUseTestServer(true), add
 * the request to RequestQueue2 and return JsonResponse.from of it. Two URL schemes are used:
 * buildSign over the app id, a path and getHost(), or buildSignedParam over getUrl(). Responses
 * reach the caller only through the listeners passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthRequester extends BaseApiClient {
    /**
     * Lazily created by getInstance and then reused for the life of the process.
     */
    private static AlipayAuthRequester instance;

    /**
     * Public, so callers can still build separate instances that bypass the shared one.
     */
    public AlipayAuthRequester() {
        super(AppContextHolder.getContext());
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each create
     * and store a different instance.
     */
    public static synchronized AlipayAuthRequester getInstance() {
        if (instance == null) {
            instance = new AlipayAuthRequester();
        }
        return instance;
    }

    /**
     * Uses the buildSign scheme and sends type as an int under its own key; a JSONException from
     * put escapes through the throws clause before anything is enqueued, so neither listener is
     * called in that case.
     */
    public JsonResponse requestWithType(int type, final Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) throws Exception {
        String uuid = DeviceInfoHelper.getAppId(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSign(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Sends only the device-info body; the URL is signed with buildSignedParam against getUrl().
     */
    public JsonResponse requestAuthInfo(final Callbacks.SuccessListener<JSONObject> successListener,
                               Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * alipayAuthBean must be non-null; its open id and user id go under separate keys, and an id
     * that is null is left out, because JSONObject.put with a null value removes the key.
     */
    public JsonResponse requestAlipayBind(AlipayAuthBean alipayAuthBean, final Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Appends a fixed suffix to getHost(); every buildSignedParam-based method signs against this
     * URL, so changing it moves all of those endpoints together.
     */
    public String getUrl() {
        return getHost() + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Overrides the base client's base URL with a constant, independent of getHost().
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Reads only extraParams.value, so the other ExtraParams fields are ignored here; extraParams
     * must not be null.
     */
    public JsonResponse requestWithExtra(ExtraParams extraParams, final Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), extraParams.value);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Same shape as requestWithType but with no field added beyond device info.
     */
    public JsonResponse requestLogin(final Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String uuid = DeviceInfoHelper.getAppId(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String url = DeviceInfoHelper.buildSign(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Same body and URL scheme as requestAuthInfo; the endpoint differs only through the decoded
     * path handed to buildSignedParam.
     */
    public JsonResponse requestSimple(final Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Builds the richest body of the class and, unlike the other methods, wraps the success
     * listener so the response is changed before the caller sees it.
     */
    public JsonResponse fetchUserInfo(final Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        // Kept in a local because the success lambda below reads it again after the response
        // arrives.
        String uuid = DeviceInfoHelper.getAppId(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String url = DeviceInfoHelper.buildSign(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // For example, a config code of 0 or -1 leaves the key out, while 3 is sent as 3.
        int configValue = ConfigManager2.getInstance().getConfigCode();
        if (configValue > 0) {
            // 大于0才上报
            paramsMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), configValue);
        }
        // Requires that ComponentManager already has an account provider registered; an empty or
        // null account string is skipped by the isEmpty check.
        String accountInfo = ComponentManager.Companion.getInstance().getAccountProvider().getAccountInfo();
        if (!TextUtils.isEmpty(accountInfo)) {
            paramsMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), accountInfo);
        }
        // Sent on every call, with no check on the config info value.
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ConfigManager2.getInstance().getConfigInfo());


        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap, AppConfig2.getEnvironment()),
                response -> {
                    // Copies the app id used to sign this request into the response, so the caller
                    // gets it back together with the server data.
                    try {
                        response.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), uuid);
                    } catch (JSONException e) {
                    }
                    // Runs even when the put above failed, because the JSONException is swallowed;
                    // in that case the listener gets the response without the app id.
                    successListener.onSuccess(response);
                }, errorListener);
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }

    /**
     * Sends seven ExtraParams fields, each under its own key; any object field that is null is
     * dropped rather than sent as null, and paramsModel itself must not be null.
     */
    public JsonResponse requestWithExtras(ExtraParams paramsModel, final Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = DeviceInfoHelper.getDeviceInfoWrapped(context);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.source);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.channel);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.type);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.value);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.extra);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsModel.scene);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), paramsModel.tag);
        GzipJsonRequest postRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapResult(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        // Every request method sets this flag before enqueueing, so a request built here is never
        // queued without it.
        postRequest.setUseTestServer(true);
        RequestQueue2.add(postRequest);
        return JsonResponse.from(postRequest);
    }
}
