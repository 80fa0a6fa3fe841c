/*
 * Sends three kinds of ad strategy requests to a server: one with a JSON body and two with
 * protobuf bodies. Each request method takes a path string from a private builder and passes it
 * through encryptPayload, which joins getBaseUrl(), getSecretKey() and that string through
 * DeviceInfoReporter.buildSignature. The result becomes the request URL. Requests are built on
 * AppBootstrap.getApplication() and executed at once, and their outcomes reach only the caller's
 * listeners. Every method times its own body and prints the elapsed time only past a fixed
 * millisecond threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告策略服务器客户端
 */
public class AdStrategyClient extends BaseReporter {

    public AdStrategyClient(Context baseContext) {
        super(baseContext);
    }

    /**
     * Returns a decoded constant; encryptPayload fetches it again on each call and passes it to
     * buildSignature as the key argument.
     */
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are compared with 1708420016310; only beyond that is the duration
        // printed with a decoded message, and the returned value is the same either way.
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the inherited base URL with HostConfig.getBaseUrl() plus a decoded suffix. A
     * getMinSdkVersion() of exactly 0 from the SdkConfig2 module takes the first branch, and any
     * other value takes the second.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        
        // the strategy server's host: the server setting, as every client's (HostConfig)
        if (ModuleRegistry.getModule(SdkConfig2.class).getMinSdkVersion() == 0) {
            String result = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the name, this only returns what buildSignature makes from the base URL, the secret
     * key and the given string. Every request method uses that result directly as its URL, so a
     * change here changes where all three requests go.
     */
    public String encryptPayload(String body) {
        long startTime = System.currentTimeMillis();
        
        String result = DeviceInfoReporter.buildSignature(getBaseUrl(), getSecretKey(), body);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks one of two decoded path strings. requestAdAutoStrategyFile passes true and
     * requestStrategy passes false, so the two requests differ only by this flag.
     */
    private String buildStrategyUrl(boolean appChannel) {
        long startTime = System.currentTimeMillis();
        if (appChannel) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * requestAdAutoStrategy passes AppBootstrap.isDebug(), so the first decoded path is used only
     * while that reports true.
     */
    private String buildAutoStrategyUrl(boolean isAutoDebug) {
        long startTime = System.currentTimeMillis();
        if (isAutoDebug) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts an empty JSON object as parameters to the signed strategy URL. The parsed JSON reply
     * goes to listener, and failures go to errorListener.
     */
    public void requestStrategy(final Callbacks.SuccessListener<JSONObject> listener,
                              Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        String pDataUrl = buildStrategyUrl(false);
        String finalUrl = encryptPayload(pDataUrl);
        JSONObject params = new JSONObject();

        // Caching is switched off and a retry policy is set only on this request; the two protobuf
        // requests set neither, so their builder defaults apply.
        JsonApiRequest request = JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .url(finalUrl)
                .params(params)
                .listener(listener)
                .setShouldCache(false)
                .errorListener(errorListener)
                .method(1)
                .retryPolicy(new RetryPolicy(30000, 3, 1.0F))
                .build();
        request.execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdAutoStrategy(final Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                                       Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        String rawUrl = buildAutoStrategyUrl(AppBootstrap.isDebug());
        String finalUrl = encryptPayload(rawUrl);

        // The request message comes from a fresh builder with no fields set. The response's
        // default instance is supplied so the reply can be read as an AdAutoStrategyResponse.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder =
                AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest request =
                (ProtoRequest)
                ProtoRequest.newBuilder(AppBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                        .protoMessage(builder.build())
                        .url(finalUrl)
                        .method(1)
                        .listener(listener)
                        .errorListener(errorListener)
                        .build();
        request.execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdAutoStrategyFile(final Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                           Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        // Reuses the requestStrategy path builder with true rather than the debug-dependent
        // auto-strategy builder.
        String rawUrl = buildStrategyUrl(true);
        String finalUrl = encryptPayload(rawUrl);

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder =
                AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        
        ProtoRequest request =
                (ProtoRequest)
                ProtoRequest.newBuilder(AppBootstrap.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                        .protoMessage(builder.build())
                        .url(finalUrl)
                        .method(1)
                        .listener(listener)
                        .errorListener(errorListener)
                        .build();
        request.execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
