/*
 * Offers one process-wide WebCacheHandler that forwards each call to a handler taken from a
 * WebClientFactory.ClientDelegate. Until setDelegate supplies one, every forwarding method does
 * nothing or returns null, so callers can use it before a backing handler exists. initialize alone
 * ignores the delegate and always goes to WebViewDelegate.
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

public class WebEventDispatcher implements WebCacheHandler {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private volatile static WebEventDispatcher instance;

    private WebCacheHandler delegate;

    /**
     * The unlocked check skips synchronising once the instance exists. The second check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static WebEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (WebEventDispatcher.class) {
                if (instance == null) {
                    instance = new WebEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument keeps the current delegate. Otherwise it is replaced by whatever
     * getCacheHandler returns, and if that is null, forwarding switches off.
     */
    public void setDelegate(WebClientFactory.ClientDelegate clientDelegate) {
        if (clientDelegate != null)
            delegate = clientDelegate.getCacheHandler();
    }

    @Override
    public void clearCache() {
        if (delegate == null)
            return;
        delegate.clearCache();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null)
            return;
        delegate.setEnabled(enabled);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse getCachedResponse(WebResourceRequest request) {
        if (delegate == null)
            return null;
        return delegate.getCachedResponse(request);
    }

    @Override
    public void loadCachedPage(WebView webView, String url, Map<String, String> extraHeaders) {
        if (delegate == null)
            return;
        delegate.loadCachedPage(webView, url, extraHeaders);
    }

    @Override
    public void saveResource(String url, String eTag) {
        if (delegate == null)
            return;
        delegate.saveResource(url, eTag);
    }

    /**
     * Runs even when no delegate is set, because it calls WebViewDelegate.getInstance2() directly.
     */
    @Override
    public void initialize() {
        WebViewDelegate.getInstance2().initialize();
    }

    @Override
    public File getCacheDir() {
        if (delegate == null)
            return null;
        return delegate.getCacheDir();
    }

    @Override
    public void onPageLoaded(WebView webView, String url) {
        if (delegate == null)
            return;
        delegate.onPageLoaded(webView, url);
    }

    /**
     * Null means no cached response, and with no delegate every request falls through this way.
     */
    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null)
            return null;
        return delegate.interceptRequest(url);
    }

    @Override
    public void putResource(String url, Map<String, String> responseHeaders, String eTag) {
        if (delegate == null)
            return;
        delegate.putResource(url, responseHeaders, eTag);
    }

    @Override
    public InputStream readResource(String url) {
        if (delegate == null)
            return null;
        return delegate.readResource(url);
    }
}
