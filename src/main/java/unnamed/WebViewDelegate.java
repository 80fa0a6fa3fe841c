/*
 * A lazily created singleton that forwards WebView caching and interception calls to a
 * WebCacheHandler taken from a ClientDelegate. Until setDelegate2 supplies a handler, every
 * forwarding method does nothing, and those that return a value return null. Callers must
 * therefore handle null from getCacheDir, readResource, interceptRequest and getCachedResponse.
 * initialize is the one override that does not use the handler: it only preloads AssetResolver.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * WebView 代理类
 */
public class WebViewDelegate extends WebEventDispatcher {

    /**
     * Target of all forwarding; it stays null until setDelegate2 receives a non-null delegate.
     */
    private WebCacheHandler delegate2;
    /**
     * Declared volatile so the double-checked locking in getInstance2 hands other threads a fully
     * constructed instance.
     */
    private volatile static WebViewDelegate instance2;

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static WebViewDelegate getInstance2() {
        if (instance2 == null) {
            synchronized (WebViewDelegate.class) {
                if (instance2 == null) {
                    instance2 = new WebViewDelegate();
                }
            }
        }
        return instance2;
    }

    @Override
    public void initialize() {
        // Does not check the handler, so it can run before setDelegate2 has been called.
        AssetResolver.getInstance().preload();
    }

    /**
     * A null delegate is ignored, so the current handler is kept rather than cleared. If
     * getCacheHandler returns null, every forwarding method again behaves as if no handler were
     * set.
     */
    public void setDelegate2(WebClientFactory.ClientDelegate delegate) {
        if (delegate != null) {
            this.delegate2 = delegate.getCacheHandler();
        }
    }

    /**
     * 获取缓存目录
     * 
     * @return 缓存目录文件对象
     */
    @Override
    public File getCacheDir() {
        if (this.delegate2 == null) return null;

        return this.delegate2.getCacheDir();
    }

    /**
     * 保存资源到缓存
     * 
     * @param url 资源 URL
     * @param content 资源内容
     */
    @Override
    public void saveResource(String url, String content) {
        if (this.delegate2 == null) return;

        this.delegate2.saveResource(url, content);
    }

    /**
     * 读取缓存资源
     * 
     * @param url 资源 URL
     * @return 资源输入流
     */
    @Override
    public InputStream readResource(String url) {
        if (this.delegate2 == null) return null;

        return this.delegate2.readResource(url);
    }

    /**
     * 加载缓存的页面内容
     * 
     * @param webView WebView 实例
     * @param url 页面 URL
     * @param headers 页面请求头
     */
    @Override
    public void loadCachedPage(WebView webView, String url, Map<String, String> headers) {
        if (this.delegate2 == null) return;

        this.delegate2.loadCachedPage(webView, url, headers);
    }

    /**
     * 拦截请求
     * 
     * @param url 请求 URL
     * @return 自定义的 WebResourceResponse 或 null
     */
    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (this.delegate2 == null) return null;

        return this.delegate2.interceptRequest(url);
    }

    /**
     * 页面加载完成的回调
     * 
     * @param view WebView 实例
     * @param url 页面 URL
     */
    @Override
    public void onPageLoaded(WebView view, String url) {
        if (this.delegate2 == null) return;

        this.delegate2.onPageLoaded(view, url);
    }

    /**
     * Without a handler the flag is dropped rather than stored, so calling this before
     * setDelegate2 has no later effect.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.delegate2 == null) return;
        this.delegate2.setEnabled(enabled);
    }

    /**
     * 保存或更新资源到缓存
     * 
     * @param url 资源 URL
     * @param headers 资源请求头
     * @param content 资源内容
     */
    @Override
    public void putResource(String url, Map<String, String> headers, String content) {
        if (this.delegate2 == null) return;

        this.delegate2.putResource(url, headers, content);
    }

    /**
     * TargetApi only marks the use of WebResourceRequest, which arrived in Lollipop, for lint. It
     * adds no version check at run time.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse getCachedResponse(WebResourceRequest request) {
        if (this.delegate2 == null) return null;

        return this.delegate2.getCachedResponse(request);
    }


    /**
     * 清理缓存
     */
    @Override
    public void clearCache() {
        if (this.delegate2 == null) return;

        this.delegate2.clearCache();
    }


}
