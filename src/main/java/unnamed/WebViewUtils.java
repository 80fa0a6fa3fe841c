/*
 * Configures Android WebViews, sends script-driven visibility, resume and network events into
 * DSBridge pages, and routes URLs either into a page or out to other apps through intents. A
 * static list of weak references tracks registered DWebViews so that setBlockImagesForAll can
 * reach each live one. registerWebView and setBlockImagesForAll both lock on the class and prune
 * cleared references while walking that list. setupWebView and initSecureWebView each apply a
 * fixed set of WebSettings, but only setupWebView registers the view. initSecureWebView instead
 * installs a WebViewClient that forwards page-finished and URL-override events to a
 * WebViewCallback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * @Description WebView 辅助工具
 */
public class WebViewUtils {

    /**
     * Registry read by setBlockImagesForAll. It is null until the first registerWebView call
     * creates it, and it is only touched under the class lock. Weak references let a registered
     * view be garbage-collected without an explicit unregister.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Returned by toEncodedUrl when the charset lookup fails, so callers get a string instead of
     * an exception.
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    /**
     * Adds the view at most once, comparing by identity; a null view is ignored.
     */
    public static void registerWebView(final DWebView webView) {
        if (webView == null) {
            return;
        }
        // Same lock as setBlockImagesForAll, so registration and the image-blocking walk never see
        // the list half-changed.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Cleared entries are gathered and removed after the loop, because removing inside a
            // for-each over an ArrayList throws ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> waitRemoveList = new ArrayList<>();
            for (WeakReference<DWebView> weakRef : webViews) {
                if (weakRef == null) {
                    waitRemoveList.add(weakRef);
                    continue;
                }
                if (weakRef.get() == null) {
                    waitRemoveList.add(weakRef);
                    continue;
                }
                // A duplicate returns here, so pruning is skipped on that call and the list keeps
                // one entry per view.
                if (weakRef.get() == webView) {
                    return;
                }
            }
            webViews.removeAll(waitRemoveList);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * On API 19 and later the decoded prefix plus function runs through evaluateJavascript with no
     * result callback. Older devices load the same text as a URL and then report it to the
     * SensorsDataAutoTrackHelper hook.
     */
    private static void evaluateScript(DWebView webView, String function) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + function, null);
        } else {
            final String script = StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + function;
            webView.loadUrl(script);
            SensorsDataAutoTrackHelper.loadUrl2(webView, script);
        }
    }

    /**
     * Prepends a decoded prefix to the URL percent-encoded in a decoded charset name; an
     * unsupported charset yields DEFAULT_VALUE.
     */
    public static String toEncodedUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    URLEncoder.encode(url, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return DEFAULT_VALUE;
        }
    }

    /**
     * A URL with a decoded leading prefix first gets another decoded string prepended. If the
     * result then matches isValidUrl it is returned unchanged; otherwise the whole string goes
     * through toEncodedUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }

        if (isValidUrl(url)) {
            return url;
        }

        return toEncodedUrl(url);
    }

    /**
     * Null gives false; otherwise true when either of two decoded markers appears anywhere in the
     * URL.
     */
    public static boolean containsMarker(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}
                , new byte[]{})) || url
                .contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // On API 15 and later the view is detached from its parent, which is cast to
            // ViewGroup, before its children are removed and it is destroyed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * A true result tells the caller the back step was consumed by the page history.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Each dispatch method passes one fixed decoded function text to evaluateScript; only
     * dispatchNetworkState picks between two texts.
     */
    public static void dispatchVisibleEvent(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    public static void dispatchHiddenEvent(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    public static void dispatchNetworkState(DWebView webView, boolean connected) {
        evaluateScript(webView,
                connected ? StringDecoder.decode(new byte[]{}
                        , new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchResumeEvent(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    /**
     * Full configuration: file and content access on, database storage and geolocation on, and the
     * view registered for setBlockImagesForAll.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, DWebView webView
                                    , boolean debug) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static, so it applies to every WebView in the process, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        WebChromeClient client = new WebChromeClient();
        webView.setWebChromeClient(client);

        WebSettings settings = webView.getSettings();
        // Without settings the method stops after setting the chrome client, so the view is
        // neither registered nor shown.
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database directory is an app-private directory (mode 0) with a decoded name under
        // the app's data folder.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);

        // Registering here is what lets setBlockImagesForAll reach this view later.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);
        WebViewSetup.showWebView(webView);
        // The user-agent string is read after all settings above are applied and handed to
        // DeviceInfo3.setCachedId.
        DeviceInfo3.setCachedId(settings.getUserAgentString());

        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Does nothing until some view has been registered; otherwise applies the flag to each live
     * view and prunes cleared references.
     */
    public static void setBlockImagesForAll(boolean blocked) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> waitRemoveList = new ArrayList<>();
            for (WeakReference<DWebView> weakRef : webViews) {
                if (weakRef == null) {
                    waitRemoveList.add(weakRef);
                    continue;
                }
                DWebView webView = weakRef.get();
                if (webView == null) {
                    waitRemoveList.add(weakRef);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(blocked);
                }
            }

            webViews.removeAll(waitRemoveList);
        }
    }

    /**
     * Below API 17 this removes three decoded interface names; on API 17 and later it does
     * nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compared with setupWebView, this turns file access, database storage and geolocation off,
     * disables over-scroll, does not register or show the view, and installs a WebViewClient wired
     * to the callback.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initSecureWebView(DWebView webView, boolean debug
                                         , final WebViewCallback callback) {
        if (webView == null) {
            return;
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        WebChromeClient client = new WebChromeClient();
        webView.setWebChromeClient(client);

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);
        DeviceInfo3.setCachedId(settings.getUserAgentString());

        settings.setMediaPlaybackRequiresUserGesture(false);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback runs before the default handler; a null callback leaves default
                // behaviour.
                if (callback != null) {
                    callback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The callback decides first; true cancels the WebView's own load, otherwise the
                // default handler decides.
                if (callback != null) {
                    if (callback.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    /**
     * URLs with either of two decoded prefixes open only if they end with a decoded suffix, and
     * true means an activity started. All other URLs return true: special ones start nothing, and
     * the rest get an intent attempt whose failure is ignored.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}
                , new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            if (isSpecialUrl(url)) {
                return true;
            }

            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                // no activity can handle the url; still treated as handled
            }

            return true;
        }
    }

    public static boolean isValidUrl(String url) {
        // The decoded pattern is compiled on every call; both pattern and URL are trimmed, and
        // matches() needs the whole URL to match.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}
                , new byte[]{}).trim());
        boolean match = pattern.matcher(url.trim()).matches();
        if (match) {
            return true;
        }
        return false;
    }

    /**
     * Null counts as special; otherwise true when the URL starts with any of four decoded
     * prefixes.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 调用js
     */
    public static void evaluateJs(DWebView webView, String js) {
        // Null or blank scripts are skipped; any exception from the bridge call is printed and
        // swallowed.
        try {
            if (webView == null || js == null || TextUtils.isEmpty(js.trim())) {
                return;
            }
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps data in an envelope with two decoded keys set to 0 and a third key holding data, then
     * posts it as UTF-8 bytes and reports the post to the SensorsDataAutoTrackHelper hook.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            // A failing put is only printed; whatever fields were already added are still posted.
            e.printStackTrace();
        }

        byte[] postData = (params.toString()).getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Hooks used by initSecureWebView: onPageLoaded after each finished page, and
     * shouldOverrideUrl to take over navigation by returning true.
     */
    public interface WebViewCallback {
        void onPageLoaded(WebView webView, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }
}
