/*
 * Utility methods for a WebView-based page: they configure WebViews, run or build JavaScript
 * strings, route URLs, check page functions, post data and destroy views. initWebView applies the
 * settings and then registers the view through trackWebView into a static list of weak references.
 * setBlockNetworkImages later walks that list, and both methods share one class-level lock. Every
 * method times its own body and prints the elapsed milliseconds with a decoded suffix only when
 * they exceed a fixed threshold; this never changes a result or return path.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All state is the static webViews list. It is created lazily in trackWebView and is read and
 * pruned only while holding the WebViewHelper.class lock. Because it stores weak references,
 * tracking a view does not keep it alive.
 */
public class WebViewHelper {
    /**
     * 保存所有打开过的webView，均是弱引用
     */
    private static ArrayList<WeakReference<WebView>> webViews;


    /**
     * 在js字符串中第一个标记字符之后插入args
     *
     * @param js
     * @param args
     * @return
     */
    public static String insertAfterMarker(String js, Object args) {
        long startTime = System.currentTimeMillis();
        if (js != null) {
            if (!TextUtils.isEmpty(js.trim())) {
                if (args != null) {

                    // Only the first occurrence of the decoded marker counts. If it is missing, js
                    // is returned unchanged, and the same holds for null or blank js or null args.
                    int index = js.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (index != -1) {


                        String param = null;
                        // String arguments are wrapped in decoded text on both sides. Any other
                        // type is inserted as String.valueOf(args), so Integer 42 becomes 42 and
                        // Boolean true becomes true.
                        if (args instanceof String) {
                            param = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(args) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            param = String.valueOf(args);
                        }


                        // The split is at index + 1, so exactly one character of the match stays
                        // in front of the insertion, whatever the marker's length. With a
                        // 10-character js and the match at index 3, characters 0 to 3 come first,
                        // then param, then characters 4 to 9.
                        StringBuffer buffer = new StringBuffer();
                        //标记之前的不变
                        buffer.append(js.substring(0, index + 1));

                        //将args 插入到标记后

                        buffer.append(param);

                        //标记之后的不变
                        buffer.append(js.substring(index + 1, js.length()));
                        js = buffer.toString();
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


        return js;
    }


    /**
     * 执行js
     *
     * @param webView
     * @param js
     */
    public static void runJavascript(final DWebView webView, final String js) {
        long startTime = System.currentTimeMillis();
        // A null view or null script returns silently. A blank script is skipped without calling
        // the view.
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }
        if (js == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }

        try {
            //js为空时不执行
            if (!TextUtils.isEmpty(js.trim())) {
                // Any exception thrown by the bridge's evaluateJavascript is printed and
                // swallowed, so callers get no failure signal.
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    }

    /**
     * 打开url
     *
     * @param context
     * @param url
     * @return 是否已处理
     */
    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        // url is dereferenced at once, so a null url throws here. A false result for these two
        // prefixes tells the caller the URL was not handled and should load normally.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return false;
        }

        // URLs matched by isSpecialUrl are reported as handled without any further action.
        if (isSpecialUrl(url)) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return true;
        }

        try {
            // Every other URL is handed to an external activity through an Intent built from a
            // decoded action and the parsed Uri. If no activity can start, the exception is
            // ignored and true is still returned.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // 忽略启动失败
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


        return true;
    }



    /**
     * Returns true for null or for a match on any of four decoded prefixes, tested in order. The
     * first three return early, and the last prefix's test gives the result.
     */
    private static boolean isSpecialUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return true;
        }

        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


        return startsWith;
    }


    /**
     * 初始化webview设置
     *
     * @param context
     * @param webView
     * @param shielInvaildSsl 是否开启网页内容调试
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean shielInvaildSsl) {
        long startTime = System.currentTimeMillis();
        // Without a view or context nothing is configured, and the view is not tracked.
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }
        // The database directory is resolved from the application context, so the path does not
        // depend on the calling component.
        Context applicationContext = context.getApplicationContext();
        // Despite its name, the shielInvaildSsl flag only switches remote debugging of web
        // contents, and only on API 19 and above. The setting is process-wide, not per view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //是否允许调试网页内容
            WebView.setWebContentsDebuggingEnabled(shielInvaildSsl);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSetting = webView.getSettings();
        // If settings are unavailable, the method stops here, so trackWebView is never reached and
        // later image-blocking calls will not reach this view.
        if (webSetting == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        //支持缩放
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        //隐藏支持缩放的 （+ -）
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        //不支持多窗口
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDatabaseEnabled(true);
        // getDir creates or opens a private app directory named by the decoded string, and its
        // path becomes the WebView database location.
        webSetting.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationEnabled(true);
        // A fixed text zoom of 100 percent keeps page text at its own size, whatever the system
        // font scale.
        webSetting.setTextZoom(100);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // Registration happens after the settings are applied, so setBlockNetworkImages can later
        // change the image setting on this view.
        trackWebView(webView);

        // android5.0以上不允许混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 尝试移除JsInterface(如果存在)，以防应用停留在不安全状态下
        removeJsInterfaces(webView);

        long elapsed = System.currentTimeMillis() - startTime;


        if (elapsed > 1708420016540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录所有打开过的webView（弱引用），并清理已回收的引用
     *
     * @param webView
     */
    public static void trackWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }
        synchronized (WebViewHelper.class) {
            try {
                if (webViews == null) {
                    webViews = new ArrayList<WeakReference<WebView>>();
                }
                // Entries whose reference is null or already cleared are collected during the scan
                // and removed afterwards. Removing them inside the for-each loop would throw
                // ConcurrentModificationException.
                ArrayList<WeakReference> nullWrs = new ArrayList<WeakReference>();
                for (WeakReference<WebView> wr : webViews) {
                    if (wr == null) {
                        nullWrs.add(wr);
                        continue;
                    }
                    if (wr.get() == null) {
                        nullWrs.add(wr);
                        continue;
                    }
                    // An instance that is already tracked returns at once, so no view is listed
                    // twice. That early return also skips removing any cleared entries found so
                    // far; the finally block still runs the timing check.
                    if (wr.get() == webView) {
                        return;
                    }
                }
                webViews.removeAll(nullWrs);
                webViews.add(new WeakReference<WebView>(webView));
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1708420016540L) {
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }


    }

    /**
     * 判断js方法在页面中是否可用
     *
     * @param webView         UI线程操作
     * @param function
     * @param isExistCallback 接收是否存在的结果
     */
    public static void checkJsFunction(WebView webView, String function, final ValueCallback<Boolean> isExistCallback) {
        long startTime = System.currentTimeMillis();
        //function为空
        if (TextUtils.isEmpty(function)) {
            if (isExistCallback != null) {
                isExistCallback.onReceiveValue(false);
            }
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //android4.4以上  可以有回调
            try {
                // The two decoded patterns are passed to replaceAll, so they act as regular
                // expressions and are removed from the name. The cleaned name then fills both
                // placeholders of a decoded format template.
                String js = function.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // On API 19 and above the answer arrives asynchronously in this callback. It is
                // true only when the script's result string equals the decoded expected value.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long callbackStartTime = System.currentTimeMillis();
                        if (isExistCallback != null) {
                            isExistCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }

                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;

                        if (callbackElapsed > 1708420016540L) {
                        System.out.println( callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    }
                });

            } catch (Exception e) {
                // Any exception here, including a null webView, reports true, meaning the function
                // is assumed to exist.
                if (isExistCallback != null) {
                    isExistCallback.onReceiveValue(true);
                }
            }

        } else {
            // Below API 19 no result can be read back, so the function is assumed to exist.
            if (isExistCallback != null) {
                isExistCallback.onReceiveValue(true);
            }

        }

        // This timing covers only the dispatch, not the asynchronous callback.
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    }

    /**
     * Same marker lookup and one-character split as insertAfterMarker, but with several arguments.
     * Null js, blank js, a null array or a missing marker return js unchanged, and an empty array
     * rebuilds the same string.
     */
    public static String insertArgs(String js, Object... args) {
        long startTime = System.currentTimeMillis();

        if (js != null) {
            if (!TextUtils.isEmpty(js.trim())) {
                if (args != null) {

                    int index = js.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (index != -1) {

                        StringBuffer buffer = new StringBuffer();
                        //标记之前的不变
                        buffer.append(js.substring(0, index + 1));
                        //将args依次插入，第一个之后的参数前加分隔符
                        for (int i = 0, len = args.length, pushCount = 0; i < len; i++) {
                            Object arg = args[i];
                            // Null arguments are skipped entirely. pushCount counts only the
                            // arguments actually appended, so a skipped null adds no separator.
                            // For ("a", null, 3) the output is the wrapped a, then the decoded
                            // separator, then 3.
                            if (arg != null) {
                                if (arg instanceof String) {
                                    arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(arg) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                if (pushCount == 0) {
                                    buffer.append(arg);
                                } else {
                                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    buffer.append(arg);
                                }
                                pushCount = pushCount + 1;
                            }
                        }

                        buffer.append(js.substring(index + 1, js.length()));
                        js = buffer.toString();
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return js;
    }

    /***
     * 不安全漏洞修复
     * @param webView
     */
    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // The three decoded interface names are removed only below API 17. On newer versions the
        // method does nothing.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public static void dispatchMessage(int msgCode, String data) {
        long startTime = System.currentTimeMillis();
        // A null payload is dropped. Any other payload is wrapped with the code into a Message2
        // and posted to the EventBus singleton.
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708420016540L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }
        Message2 message = new Message2(msgCode, data);
        EventBus.getInstance().post(message);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void postJson(WebView view, String url, JSONObject payload) {
        // The body is a JSON object holding two decoded keys set to 0 and a third key holding
        // payload. A failure from put is printed, and the object built so far is still sent.
        JSONObject postJson = new JSONObject();
        long startTime = System.currentTimeMillis();
        try {
            postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // With the org.json put method, a null payload removes the key, so the posted body
            // then lacks it.
            postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset.
        byte[] postData = postJson.toString().getBytes();
        // The same url and bytes are posted by the view and then passed to the analytics helper's
        // postUrl2. A null view throws here, and that exception is not caught.
        view.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(view, url, postData);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 销毁webView
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The view is detached from its parent before destroy, so a destroyed view is not left
            // in the layout. The tracking list keeps its weak entry until the reference is
            // cleared.
            if (android.os.Build.VERSION.SDK_INT >= 15) {
                ViewGroup rootView = (ViewGroup) webView.getParent();
                if (rootView != null) {
                    rootView.removeView(webView);
                }
            }

            webView.removeAllViews();
            webView.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708420016540L) {
        System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否禁止加载网络图片（所有记录的webView）
     *
     * @param block
     */
    public static void setBlockNetworkImages(boolean block) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewHelper.class) {
            try {
                // If no view was ever tracked, nothing happens. Otherwise every still-reachable
                // tracked view gets the block flag, and cleared or null entries are pruned after
                // the loop.
                if (webViews != null) {
                    ArrayList<WeakReference> nullWrs = new ArrayList<WeakReference>();
                    for (WeakReference<WebView> wr : webViews) {
                        if (wr == null) {
                            nullWrs.add(wr);
                            continue;
                        }
                        WebView webView = wr.get();
                        if (webView == null) {
                            nullWrs.add(wr);
                            continue;
                        }
                        WebSettings webSetting = webView.getSettings();
                        if (webSetting != null) {
                            webSetting.setBlockNetworkImage(block);
                        }

                    }
                    webViews.removeAll(nullWrs);
                }
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1708420016540L) {
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }
    }

}
