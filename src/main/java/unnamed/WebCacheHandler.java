/*
 * Declares a web page cache for WebView. It can load cached pages, store and read resources by URL
 * and answer request interception with WebResourceResponse objects. It can also be initialized,
 * enabled or disabled, cleared and asked for its cache directory.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 网页缓存管理
 */
public interface WebCacheHandler {

    void loadCachedPage(WebView webView, String url, Map<String, String> headers);

    void saveResource(String url, String content);

    InputStream readResource(String url);

    void onPageLoaded(WebView webView, String location);

    void putResource(String url, Map<String, String> headers, String content);

    void clearCache();

    void initialize();

    void setEnabled(boolean enabled);

    File getCacheDir();

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse getCachedResponse(WebResourceRequest request);
}
