/*
 * Routes a WebView's GET requests for http and https urls through one OkHttp client whose disk
 * cache sits in a web-cache folder under the app's cache directory. Loading or finishing a page
 * records its url, headers and user agent in three volatile fields. Every later intercepted
 * request is rebuilt with those headers, with the recorded page as Referer and with that user
 * agent. A request that is switched off, not http(s), unsuccessful or failing returns null, so the
 * WebView fetches it itself.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web pages' cache handler: the page's requests go through an OkHttp client with a disk cache, filled through
 * GzCacheInterceptor and read back by DiskCacheReader. A client's delegate hands the handler over to the page
 * dispatchers (WebEventDispatcher.setDelegate), which forward to it.
 */
public final class WebClientFactory implements WebCacheHandler {
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; the long literal keeps the product in long
     * arithmetic.
     */
    private static final long CACHE_SIZE = 100L * 1024 * 1024;

    private final File cacheDir;
    private final Cache cache;
    private final OkHttpClient client;
    /**
     * Checked first in interceptRequest, and while it is false every request returns null. It is
     * volatile so that a change made by setEnabled on one thread is seen by the interception on
     * another.
     */
    private volatile boolean enabled = true;
    // the page the WebView shows, its request headers and user agent: the page's own requests are sent with them
    private volatile String pageUrl;
    /**
     * Null means no extra headers are sent; interceptRequest copies it into a local first, so one
     * request uses one map even if putResource swaps it meanwhile.
     */
    private volatile Map<String, String> pageHeaders;
    private volatile String userAgent;

    public WebClientFactory(Context context) {
        cacheDir = new File(context.getCacheDir(), "web-cache");
        cache = new Cache(cacheDir, CACHE_SIZE);
        // It is a network interceptor, not an application one, so it sees only responses that
        // really come from the network and never the answers the cache serves.
        client = new OkHttpClient.Builder().cache(cache).addNetworkInterceptor(new GzCacheInterceptor()).build();
    }

    public interface ClientDelegate {
        WebCacheHandler getCacheHandler();
    }

    @Override
    public void loadCachedPage(WebView webView, String url, Map<String, String> headers) {
        // The page is recorded before loadUrl, so the requests that the load starts already carry
        // its headers and the WebView's own user agent.
        putResource(url, headers, webView.getSettings().getUserAgentString());
        // loadUrl gets an empty map in place of null headers.
        webView.loadUrl(url, headers == null ? new HashMap<>() : headers);
    }

    @Override
    public void saveResource(String url, String content) {
        putResource(url, null, content);
    }

    @Override
    public InputStream readResource(String url) {
        return DiskCacheReader.openCache(cacheDir, url);
    }

    @Override
    public void onPageLoaded(WebView webView, String location) {
        // The new location becomes the Referer for the requests that follow, and the earlier
        // page's headers are dropped (null).
        putResource(location, null, webView.getSettings().getUserAgentString());
    }

    @Override
    public void putResource(String url, Map<String, String> headers, String content) {
        pageUrl = url;
        pageHeaders = headers;
        userAgent = content;
    }

    @Override
    public void clearCache() {
        try {
            // Removes every entry of the client's cache; an IOException is only printed and the
            // call returns normally.
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {
        // the page assets are preloaded by the dispatcher itself (WebEventDispatcher.initialize)
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    /** The page or resource at this url, from the disk cache while it is fresh, else from the network; or null. */
    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (!enabled || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        try {
            Request.Builder request = new Request.Builder().url(url);
            Map<String, String> headers = pageHeaders;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header() replaces an earlier value, so each name is sent once, with its
                    // value from the map.
                    request.header(header.getKey(), header.getValue());
                }
            }
            if (pageUrl != null && !pageUrl.equals(url)) {
                request.header("Referer", pageUrl);
            }
            // An empty user agent is skipped, so OkHttp's default header stays.
            if (userAgent != null && !userAgent.isEmpty()) {
                request.header("User-Agent", userAgent);
            }
            // execute() blocks the calling thread; the cache answers while its entry is fresh, and
            // the network answers otherwise.
            Response response = client.newCall(request.build()).execute();
            // A non-2xx answer, such as a 404, is closed and gives null, so the WebView makes its
            // own request.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            MediaType type = response.body().contentType();
            Charset charset = type == null ? null : type.charset();
            Map<String, String> responseHeaders = new HashMap<>();
            // Keeps one value per name, the one header(name) returns, so repeated headers such as
            // Set-Cookie collapse into one entry.
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            // WebResourceResponse rejects an empty reason phrase, which an HTTP/2 response has, so
            // "OK" takes its place.
            String reason = response.message().isEmpty() ? "OK" : response.message();
            // "text/css; charset=utf-8" becomes mime "text/css" with encoding "UTF-8"; with no
            // content type the body is reported as text/html with no encoding. The body stream
            // stays open for the WebView to read.
            return new WebResourceResponse(type == null ? "text/html" : type.type() + "/" + type.subtype(),
                    charset == null ? null : charset.name(), response.code(), reason, responseHeaders,
                    response.body().byteStream());
        } catch (IOException | IllegalArgumentException e) {
            // Network errors, and urls that Request.Builder.url rejects with
            // IllegalArgumentException, also give null.
            return null;
        }
    }

    @Override
    public WebResourceResponse getCachedResponse(WebResourceRequest request) {
        // Only GET is answered here; POST and other methods return null and go out through the
        // WebView.
        return "GET".equalsIgnoreCase(request.getMethod()) ? interceptRequest(request.getUrl().toString()) : null;
    }
}
