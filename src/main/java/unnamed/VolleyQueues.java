/*
 * Builds started Volley request queues that send through an OkHttp-backed stack and cache on disk
 * in the app's cache folder. One network queue and one download queue are each created on first
 * request and then reused. Their getters are synchronized, so two first calls at the same time
 * still create only one queue.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 单例方式使用Volley的请求队列<br/>
 * 统一Volley请求队列，减少内存使用<br/>
 * 在不同的业务使用不同的请求队列，降低不同业务之间的互相影响
 *
 */
public class VolleyQueues {
    private VolleyQueues(){}

    /**
     * 网络请求的请求队列
     */
    private static RequestQueue networkQueue;

    /**
     * 资源下载的请求队列
     */
    private static RequestQueue downloadQueue;

    private static RequestQueue sharedQueue;

    /**
     * 创建一个请求队列
     * @param threadCoreSize 请求队列的线程池大小
     */
    public static RequestQueue createQueue(Context context,int threadCoreSize){
        File cacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        OkHttpClient client = new OkHttpClient.Builder().build();
        OkHttpStack okHttpStack = new OkHttpStack(client);

        BasicNetwork network = new BasicNetwork(okHttpStack);

        RequestQueue requestQueue =  new RequestQueue(new DiskBasedCache(cacheFile), network, threadCoreSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        // Started here, so callers can add requests at once.
        requestQueue.start();
        return requestQueue;
    }

    /**
     * 获取网络请求的请求队列
     */
    public static synchronized RequestQueue getNetworkQueue(Context context){

        int threadCount = Runtime.getRuntime().availableProcessors();
        if (networkQueue==null) {
            // At least 6 threads: 8 cores give max(6, 7) = 7 and 4 cores give 6. The context is
            // used only on the first call.
            networkQueue = createQueue(context,Math.max(6,threadCount-1));
        }
        return networkQueue;
    }

    /**
     * 获取下载请求的请求队列
     */
    public static synchronized RequestQueue getDownloadQueue(){
        int threadCount = Runtime.getRuntime().availableProcessors();
        if (downloadQueue==null) {
            // At most 4 threads: 8 cores give 4 and 2 cores give 1; the application context is
            // used, so callers pass none.
            downloadQueue = createQueue(AppHelper.getApplication(),Math.min(4,threadCount-1));
        }
        return downloadQueue;
    }
}
