/*
 * Fetches global configuration from a server in two ways: a protobuf request, whose response
 * AdConfigConverter turns into an AdConfig4, and a JSON request, whose JSONObject reply goes to
 * the caller unchanged. Both fetch methods get their request URL from encryptPayload.
 * encryptPayload passes the carrier name, the server URL from getServerUrl and a decoded payload
 * to DeviceInfoReporter.buildSignature. Both request bodies carry the same two values: the
 * CounterStore counter and the app config's ensureInitialized result. Both requests use method 1
 * and RetryPolicy(10000, 1, 1.0f), and neither keeps any state between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for fetching global configuration
 */
public class GlobalConfigClient extends BaseReporter {

    private static final String CONFIG_PATH = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ); 

    /**
     * Hands the context to BaseReporter and sets no state of its own.
     */
    public GlobalConfigClient(Context context) {
        super(context);
    }

    /**
     * Returns whatever DeviceInfoReporter.buildSignature produces for the carrier name, the server
     * URL and the given text, and adds no transformation of its own; both fetch methods use the
     * result as the request URL.
     */
    public String encryptPayload(String plainText) {
        long startTime = System.currentTimeMillis();
        // getServerUrl keeps no cached value, so the server URL is decoded again for every
        // signature built here.
        String signature = DeviceInfoReporter.buildSignature(
                DeviceInfoReporter.getCarrierName(),
                getServerUrl(),
                plainText
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016312L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }
    
    /**
     * Fetch global configuration from server
     *
     * @param successListener 成功回调监听器
     * @param errorListener 错误回调监听器
     */
    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfig4> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Build request URL and encrypt
        String payload = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // This result is passed to url() below, so the endpoint the request goes to is whatever
        // buildSignature returns for these inputs.
        String encryptedData = encryptPayload(payload);
        
        // Create protobuf request
        GlobalConfigBeanPb.Req.Builder requestBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) CounterStore.getInstance().getCounter())
                .setSupportGroupPackages(AppBootstrap.getAppConfig().ensureInitialized());

        // Send request using ProtoRequest
        ProtoRequest protoRequest = ProtoRequest.newBuilder(
                AppBootstrap.getApplication(), // application
                GlobalConfigBeanPb.Resp.getDefaultInstance() // 默认响应实例，用于反序列化
        )
                .withMessage(requestBuilder.build()) // 设置请求消息
                .url(encryptedData) // 请求URL
                .setMethod(1) // 设置请求方法
                .setSuccessListener(response -> {
                    // Runs when ProtoRequest delivers a response; if successListener is null, the
                    // response is neither converted nor passed anywhere.
                    long callbackStartTime = System.currentTimeMillis();
                    // 成功回调处理
                    if (successListener != null) {
                        // 将响应数据转换为AdConfig4对象
                        AdConfig4 config = AdConfigConverter.convertGlobalConfig(response);
                        // The caller receives the converted AdConfig4 and never the raw protobuf
                        // response.
                        successListener.onSuccess(config); // 调用成功监听器
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1708420016312L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } })
                .setErrorListener(errorListener) // 设置错误监听器
                .setRetryPolicy(new RetryPolicy( // 设置重试策略
                        10000,
                        1,
                        1.0f
                ))
                .build(); // 构建请求对象

        // send is called only after build(), so the URL, message, listeners and retry policy are
        // all fixed first; errorListener is handed over exactly as given, including null.
        protoRequest.send(); // 发送请求
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016312L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Post configuration JSON to server
     *
     * @param successListener 成功回调监听器
     * @param errorListener 错误回调监听器
     */
    public void postConfigJson(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Build and encrypt request URL
        String payload = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String encryptedData = encryptPayload(payload);
        // Create request body
        JSONObject requestData = null;
        // A JSONException from either put is swallowed, so the request can still go out with a
        // partly filled body that holds only the keys added before the failure.
        try {
            requestData = new JSONObject();
            // The first key holds the ensureInitialized result, the same value the protobuf path
            // sets as supportGroupPackages.
            requestData.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppBootstrap.getAppConfig().ensureInitialized());
            // The second key holds the counter exactly as getCounter returns it, whereas
            // fetchGlobalConfig casts it to int before setting it.
            requestData.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    CounterStore.getInstance().getCounter());
        } catch (JSONException e) {
        }

        // Send request via JsonApiRequest
        JsonApiRequest jsonRequest = JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .url(encryptedData)
                .body(requestData)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(
                        10000,
                        1,
                        1.0f
                ))
                .build();

        // The JSONObject reply goes straight to successListener, with none of the conversion step
        // used in fetchGlobalConfig.
        jsonRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016312L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Decodes the server URL afresh on each call instead of caching it; encryptPayload calls it
     * once per request.
     */
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String serverUrl = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016312L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }
}
