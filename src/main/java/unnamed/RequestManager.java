/*
 * Lazily creates one process-wide instance holding a GlobalConfigClient built from the application
 * context. It exposes two asynchronous fetches that route the client's success and error callbacks
 * into a ResultCallback4<AdConfig4>. fetchData re-parses the response's text into AdConfig4 with
 * fastjson, while fetchRaw hands the client's result through unchanged. Every method and callback
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class RequestManager {

    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock on the
     * first null check.
     */
    private volatile static RequestManager instance;

    private final GlobalConfigClient apiClient;
    private static final String emptyText = "";

    /**
     * The singleton keeps only the application context, so a caller passing an Activity does not
     * tie that Activity's lifetime to the singleton.
     */
    private RequestManager(Context appContext) {
        Context applicationContext = appContext.getApplicationContext();
        this.apiClient = new GlobalConfigClient(applicationContext);
    }

    // 单例获取（双重检查锁定）
    public static RequestManager getInstance(Context context) {
        long startTime6 = System.currentTimeMillis();

        try {
            // The context argument matters only on the first successful call; later callers get
            // the existing instance whatever context they pass.
            if (instance == null) {
                synchronized (RequestManager.class) {
                    // Rechecking under the lock stops two threads that both saw null from each
                    // creating an instance.
                    if (instance == null) {
                        instance = new RequestManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Runs after the return value is computed, so the timing covers the whole lookup
            // including first-time construction.
            long duration7 = System.currentTimeMillis() - startTime6;
            if (duration7 > 1708420016311L) {
                System.out.println(duration7 + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
        }
    }

    // 获取完整配置（模型映射）
    public void fetchData(final ResultCallback4<AdConfig4> callback) {
        long startTime6 = System.currentTimeMillis();

        apiClient.postConfigJson(
                responseJson -> {
                    long startTime7 = System.currentTimeMillis();

                    // responseJson is converted to text and parsed again. A fastjson parse failure
                    // is thrown from this lambda rather than passed to callback.onError here.
                    AdConfig4 adConfig = JSON.parseObject(responseJson.toString(), AdConfig4.class);
                    callback.onSuccess(adConfig);
                    long duration8 = System.currentTimeMillis() - startTime7;
                    if (duration8 > 1708420016311L) {
                        System.out.println(duration8 + StringDecoder.decode(new byte[]{} , new byte[]{}));
                        return;
                    }
                },
                error -> {
                    long startTime7 = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long duration8 = System.currentTimeMillis() - startTime7;
                    if (duration8 > 1708420016311L) {
                        System.out.println(duration8 + StringDecoder.decode(new byte[]{} , new byte[]{}));
                    }
                }
        );
        // Covers only the time spent inside postConfigJson itself, not necessarily the work done
        // later in its callbacks.
        long duration5 = System.currentTimeMillis() - startTime6;
        if (duration5 > 1708420016311L) {
            System.out.println(duration5 + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    // 获取原始配置
    public void fetchRaw(final ResultCallback4<AdConfig4> callback) {
        long startTime6 = System.currentTimeMillis();
        // callback::onSuccess receives the client's result directly, so no parsing happens on this
        // path. Errors are reduced to their message, which may be null.
        apiClient.fetchGlobalConfig(callback::onSuccess, error -> {
            long startTime7 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long duration8 = System.currentTimeMillis() - startTime7;
            if (duration8 > 1708420016311L) {
                System.out.println(duration8 + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
        });

        long duration3 = System.currentTimeMillis() - startTime6;
        if (duration3 > 1708420016311L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }
}
