/*
 * Lifecycle contract for page plugins, bound to one DWebView's creation and destruction.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/** A JS plugin of a web page: made from its class name, told when the page's web view is made and destroyed. */
public interface WebPluginInterface {
    void onCreate(DWebView webView, JsInjectContainer injectJSContainer);

    void onDestroy(DWebView webView);
}
