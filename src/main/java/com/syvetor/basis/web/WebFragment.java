/*
 * Hosts a DWebView that serves requests from WebEventDispatcher's cache when it has an answer,
 * creates one JS plugin by reflection from a class name in its arguments, and then loads the url
 * argument. The plugin is kept in a JsInjectContainer so that onDestroyView can notify every
 * plugin before the web view is destroyed. getWebView and getPlugins expose both to callers once
 * onViewCreated has run.
 */
package com.syvetor.basis.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.JsInjectContainer;
import unnamed.StringDecoder;
import unnamed.WebEventDispatcher;
import unnamed.WebPluginInterface;
import wendu.dsbridge.DWebView;

/**
 * The web page fragment: a DWebView loading the page url it is given, with the JS plugin named by its class
 * name registered as the page's JS object. The main service builds it through ARouter; the path it builds and
 * the argument keys are hidden strings in the app, so the route is declared under that same (empty) path and
 * the keys read are the same hidden ones (which all coincide: the bundle keeps the last value put).
 */
@Route(path = "")
public class WebFragment extends LayoutBaseFragment {

    /**
     * Argument keys that onViewCreated reads for the page url and for the plugin class name.
     */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PLUGIN = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final JsInjectContainer plugins = new JsInjectContainer();
    /**
     * Null until onViewCreated, so getWebView returns null before then.
     */
    private DWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.basis_web_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.basis_web_view);
        // the page and its resources are answered through the web cache (WebEventDispatcher) when it has them
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called on a WebView worker thread; a null from the cache falls through to normal
                // network loading.
                WebResourceResponse cached = WebEventDispatcher.getInstance().getCachedResponse(request);
                return cached != null ? cached : super.shouldInterceptRequest(view, request);
            }
        });
        // Missing arguments are treated as an empty bundle, so neither a plugin nor a url is
        // loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String pluginClass = args.getString(KEY_PLUGIN);
        if (!TextUtils.isEmpty(pluginClass)) {
            try {
                // The class needs an accessible no-argument constructor; a missing class, a failed
                // instantiation or a class that is not a WebPluginInterface is printed, and the
                // page then loads without a plugin.
                WebPluginInterface plugin = (WebPluginInterface) Class.forName(pluginClass).newInstance();
                plugins.add(plugin);
                // The plugin is registered with a null namespace before the url is loaded, so the
                // page can reach it from its first script.
                webView.addJavascriptObject(plugin, null);
                plugin.onCreate(webView, plugins);
            } catch (ReflectiveOperationException | ClassCastException e) {
                e.printStackTrace();
            }
        }
        String url = args.getString(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public DWebView getWebView() {
        return webView;
    }

    public JsInjectContainer getPlugins() {
        return plugins;
    }

    @Override
    public void onDestroyView() {
        // Plugins are told first, while the web view still exists; destroy comes only after them.
        for (WebPluginInterface plugin : plugins.getPlugins()) {
            plugin.onDestroy(webView);
        }
        webView.destroy();
        super.onDestroyView();
    }
}
