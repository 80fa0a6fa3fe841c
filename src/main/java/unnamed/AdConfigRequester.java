/*
 * Builds ad-configuration POST requests and sends them through Volley-based request classes to the
 * host given by getBaseUrl. Each request method chooses one of two decoded paths depending on
 * whether AppBootstrap's config reports that initialization is complete, and turns that path into
 * a URL through sign. It then fills a body and executes the request, handing results to the
 * caller's listeners. Four methods send JSON bodies, while requestPositionConfig sends a protobuf
 * AdConfigRequest and converts the reply to a PositionConfigBean first. The bodies read shared
 * state from CounterStore, AdConfigCache3 and AdVersionRegistry.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;


/**
 * Subclass of BaseReporter that overrides getBaseUrl and relies on the inherited buildUrl to form
 * every request URL.
 */
public class AdConfigRequester extends BaseReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Decodes the host string again on every call; the result is not cached.
     */
    @Override
    public String getBaseUrl() {
        long b = System.currentTimeMillis();
        String dfSdkHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016313L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dfSdkHost;
    }

    /**
     * Returns buildUrl's result for the given path unchanged, so any signing of the URL happens
     * inside buildUrl, not here.
     */
    public String sign(String requestMethod) {
        long b = System.currentTimeMillis();
        String buildSignature = buildUrl(requestMethod);
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buildSignature;
    }

    /**
     * Sends an empty JSON object as the body, so the request carries only its URL.
     */
    public void requestGlobalConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long b = System.currentTimeMillis();
        String url;
        // 前置是否完成初始化
        if (AppBootstrap.getAppConfig().ensureInitialized()) {
            // The two branches decode different paths, so the endpoint depends on the
            // initialization state at the moment of the call.
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject requestBody = new JSONObject();
        // Uses the same RetryPolicy(15000, 3, 1.0F) as the other JSON requests in this class.
        JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url)
                .setBody(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build();
        request.execute();
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告配置 以protobuf格式返回
     */
    public void requestPositionConfig(Item requestParams, Callbacks.SuccessListener<PositionConfigBean> successListener,
                                      Callbacks.ErrorListener errorListener) {
        // Protobuf counterpart of requestPlacementConfig. It fills the message from Item's title,
        // category, status, count, weight and attributes.
        long b = System.currentTimeMillis();
        String url;
        // 前置是否完成初始化
        if (AppBootstrap.getAppConfig().ensureInitialized()) {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Wraps every string in nullToEmpty because protobuf Java setters throw on null. Title
        // maps to position, category to sessionId and status to the bid type, while realtimeBid is
        // always true.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStringWrapper.nullToEmpty(requestParams.getTitle()))
                .setSessionId(ProtoStringWrapper.nullToEmpty(requestParams.getCategory()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoStringWrapper.nullToEmpty(AppBootstrap.getNetworkType()))
                .setOperationCount((int) CounterStore.getInstance().getCounter())
                .setRealTimeBidType(requestParams.getStatus()); // 竞价类型
        // 本地已有该广告位的策略id时一并带上，否则记录日志
        if (AdConfigCache3.containsPosition(requestParams.getTitle())) {
            // The previous strategy id is sent only when AdConfigCache3 already holds this
            // position; otherwise the field keeps its protobuf default.
            requestBuilder.setPreStgId(ProtoStringWrapper.nullToEmpty(AdConfigCache3.getStrategyId(requestParams.getTitle())));
        } else {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.getTitle(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 版本号不低于220时声明支持竞价
        AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A null versionInfo leaves bidSupport unset. For example, targetCode 219 also leaves it
        // unset, while 220 sets it to true.
        if (null != versionInfo && versionInfo.targetCode >= 220)
            requestBuilder.setBidSupport(true);

        // Only a positive count sets stgType, so 0 or a negative count leaves the protobuf
        // default.
        if (requestParams.getCount() > 0) requestBuilder.setStgType(requestParams.getCount());
        // A null weight or null attributes map is skipped, so those fields stay at their defaults
        // instead of throwing.
        if (requestParams.getWeight() != null) requestBuilder.setCachePrice(requestParams.getWeight());
        if (requestParams.getAttributes() != null) requestBuilder.putAllMaxBidEcpmMap(requestParams.getAttributes());

        // No retry policy is set here, unlike the JSON requests, so the builder's own default
        // applies.
        ProtoRequest<AdConfigProto.AdConfigResp> request = ProtoRequest
                .newBuilder(AppBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long c = System.currentTimeMillis();
                    // The response is converted only when a listener exists; with a null listener
                    // the reply is dropped without conversion.
                    if (null != successListener)
                        successListener.onSuccess(AdConfigConverter.convertAdConfigResp(response));
                    long d = System.currentTimeMillis();
                    if ((d - c) > 1708420016314L)
                        System.out.println((d - c) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(errorListener).build();
        request.execute();
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the current CounterStore counter as a single JSON field.
     */
    public void requestOperationCount(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long b = System.currentTimeMillis();
        String url;
        // 前置是否完成初始化
        if (AppBootstrap.getAppConfig().ensureInitialized()) {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject requestBody = new JSONObject();
        // JSONObject.put can throw JSONException, and the catch also covers building and
        // executing. Any such failure reaches errorListener wrapped in a VolleyError instead of
        // propagating.
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    CounterStore.getInstance().getCounter());
            JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url)
                    .setBody(requestBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build();
            request.execute();
        } catch (Exception exception) {
            errorListener.onError(new VolleyError(exception));
        }
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same shape as requestGlobalConfig, with an empty JSON body, but it decodes its own pair of
     * paths.
     */
    public void requestBaseConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long b = System.currentTimeMillis();
        String url;
        // 前置是否完成初始化
        if (AppBootstrap.getAppConfig().ensureInitialized()) {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject requestBody = new JSONObject();
        JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url)
                .setBody(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build();
        request.execute();
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * JSON counterpart of requestPositionConfig. It sends the position, uniqueId, network type and
     * counter, plus the cached strategy id and a bid flag when they apply.
     */
    public void requestPlacementConfig(String position, String uniqueId, Callbacks.SuccessListener<JSONObject> successListener,
                                       Callbacks.ErrorListener errorListener) {
        long b = System.currentTimeMillis();
        String url;
        // 前置是否完成初始化
        if (AppBootstrap.getAppConfig().ensureInitialized()) {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject requestBody = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null position or uniqueId
            // leaves that field out of the body instead of sending null.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppBootstrap.getNetworkType());
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    CounterStore.getInstance().getCounter());

            // Mirrors the protobuf path: the strategy id is added only for positions already
            // cached, otherwise the position is logged.
            if (AdConfigCache3.containsPosition(position)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache3.getStrategyId(position));
            } else {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + position,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 版本号不低于220时声明支持竞价
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Adds the bid flag only for version info with targetCode of at least 220. A missing
            // record or a lower code leaves the key out entirely.
            if (null != versionInfo && versionInfo.targetCode >= 220) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication()).setUrl(url)
                    .setBody(requestBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build();
            request.execute();
        } catch (Exception exception) {
            // Reports build or put failures through errorListener, so callers receive a single
            // error callback whether the failure is local or comes from the network.
            errorListener.onError(new VolleyError(exception));
        }
        long a = System.currentTimeMillis();
        if ((a - b) > 1708420016314L)
            System.out.println((a - b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
