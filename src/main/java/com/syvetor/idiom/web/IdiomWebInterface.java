/*
 * Exposes native calls to pages in a DWebView and relays push messages back into that page. Pages
 * call the @JavascriptInterface methods, which delegate to the push or main service obtained from
 * ComponentManager. onCreate keeps the web view and registers with the event bus, so
 * handlePushEvent only has a view to write to after onCreate. onDestroy unregisters, after which
 * no further push events arrive here.
 */
package com.syvetor.idiom.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.JsInjectContainer;
import unnamed.PushMessageEvent;
import unnamed.StringDecoder;
import unnamed.WebPluginInterface;

import wendu.dsbridge.DWebView;

/**
 * 成语提供给web的方法
 */
public class IdiomWebInterface implements WebPluginInterface {

    /**
     * Set only in onCreate, and handlePushEvent reads it whenever a valid push payload arrives.
     */
    private DWebView dWebView;

    @JavascriptInterface
    public String getPushInfo(JSONObject params) {
        return ComponentManager.Companion.getInstance().getPushService().getPushInfo();
    }

    /**
     * web提现成功后打开下一页
     */
    @JavascriptInterface
    public void goWithdrawSuccessActivity(JSONObject params) {
        // A null params object becomes an empty string, so the main service always receives a
        // non-null value.
        String data = "";
        if (params != null) {
            data = params.toString();
        }
        ComponentManager.Companion.getInstance().getMainService().goWithdrawSuccessActivity(data);
    }

    /**
     * 返回到首页
     */
    @JavascriptInterface
    public void returnToFirstPage(JSONObject params) {
        ComponentManager.Companion.getInstance().getMainService().returnToFirstPage(ActivityUtils.getTopActivity());
    }


    /**
     * Runs on the main thread because evaluateJavascript must be called on the web view's UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushMessageEvent event) {

        if (event == null) {
            return;
        }
        String pushInfo = event.getPushInfo();
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }
        try {
            // Parsing first confirms the payload is JSON before it is joined into script text. A
            // malformed payload throws JSONException, the stack trace is printed and nothing
            // reaches the page.
            JSONObject jsonObject = new JSONObject(pushInfo);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject;
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public String getMarketConfig(JSONObject params) {
        return ComponentManager.Companion.getInstance().getMainService().getMarketConfig();
    }

    @Override
    public void onCreate(DWebView webView, JsInjectContainer injectJSContainer) {
        dWebView = webView;
        //获得消息
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy(DWebView webView) {
        EventBus.getInstance().unregister(this);

    }


}
