package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthRequester extends BaseApiClient {
    private static AlipayAuthRequester instance;

    public AlipayAuthRequester() {
        super(AppContextHolder.getContext());
    }

    public static synchronized AlipayAuthRequester getInstance() {
        if (instance == null) {
            instance = new AlipayAuthRequester();
        }
        return instance;
    }

    public ApiCall requestWithType(int type, final Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) throws Exception {
        String uuid = AccountOkHttpUtils.getUuid(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = AccountOkHttpUtils.buildUrlWithHost(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestInfo(final Callbacks.SuccessListener<JSONObject> successListener,
                               Callbacks.ErrorListener errorListener) throws Exception {
        String url = AccountOkHttpUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestAlipayBind(AlipayAuthBean alipayAuthBean, final Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String url = AccountOkHttpUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public String getUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public ApiCall requestWithExtra(ExtraParams extraParams, final Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String url = AccountOkHttpUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), extraParams.value);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestWithNonce(final Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) throws Exception {
        String uuid = AccountOkHttpUtils.getUuid(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String url = AccountOkHttpUtils.buildUrlWithHost(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestSimple(final Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) throws Exception {
        String url = AccountOkHttpUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestUserInfo(final Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String uuid = AccountOkHttpUtils.getUuid(AppConfig2.getEnvironment());
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String url = AccountOkHttpUtils.buildUrlWithHost(uuid, path, getHost(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
        int configValue = ConfigManager2.getInstance().getConfigCode();
        if (configValue > 0) {
            // 大于0才上报
            paramsMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), configValue);
        }
        String accountInfo = ComponentManager.Companion.getInstance().getAccountProvider().getAccountInfo();
        if (!TextUtils.isEmpty(accountInfo)) {
            paramsMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), accountInfo);
        }
        paramsMap.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ConfigManager2.getInstance().getConfigInfo());


        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap, AppConfig2.getEnvironment()),
                response -> {
                    try {
                        response.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), uuid);
                    } catch (JSONException e) {
                    }
                    successListener.onSuccess(response);
                }, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }

    public ApiCall requestWithExtras(ExtraParams paramsModel, final Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String url = AccountOkHttpUtils.buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}), getUrl(), AppConfig2.getEnvironment());
        JSONObject paramsMap = AccountOkHttpUtils.getBaseParams(context);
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
        ApiRequest postRequest = new ApiRequest(url, AccountOkHttpUtils.buildRequestBody(paramsMap,
                AppConfig2.getEnvironment()), successListener, errorListener);
        postRequest.setEncrypt(true);
        RequestQueue2.add(postRequest);
        return ApiCall.of(postRequest);
    }
}
