/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by any registry): a WebView that registers the
 * JS objects it is given under a namespace and lets the page call their @JavascriptInterface methods through
 * the "_dsbridge" object (call(method, args): "namespace.method", args a JSON object whose "data" is the
 * argument), and that runs JavaScript in the page.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers the object's @JavascriptInterface methods under the namespace ("" or null: no prefix). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** What the page calls: "namespace.method" with {"data": argument}; answers {"code": 0, "data": result}. */
    public String call(String methodName, String args) {
        String namespace = "";
        String name = methodName;
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            name = methodName.substring(dot + 1);
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", -1);
            Object target = javaScriptObjects.get(namespace);
            if (target == null) {
                return answer.toString();
            }
            JSONObject argument = null;
            if (args != null && !args.isEmpty()) {
                // Data that is a string, number or array rather than a JSON object reaches the
                // Java method as null here, while DSBridge passes the "data" value on as it is.
                argument = new JSONObject(args).optJSONObject("data");
            }
            for (Method method : target.getClass().getMethods()) {
                // Only methods with exactly one parameter are matched, so asynchronous handlers
                // that take a CompletionHandler as their second parameter are never called in this
                // stub, unlike DSBridge, which supports them.
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                        && method.getParameterTypes().length == 1) {
                    Object result = method.invoke(target, argument);
                    answer.put("code", 0);
                    answer.put("data", result == null ? JSONObject.NULL : result);
                    break;
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String args) {
            return DWebView.this.call(methodName, args);
        }
    }
}
