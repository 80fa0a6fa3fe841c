/*
 * Abstract base that gives the main business service four shared behaviours, each done through
 * another component. Statistics go through AppBootstrap, page opening through the routed page
 * service, the activity stack through ActivityUtils, and channel data through ChannelUtils. Event
 * names, the page key and the JSON keys come from StringDecoder at call time.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.page.IPageService;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppBootstrap;
import unnamed.ChannelUtils;
import unnamed.PageInfo;
import unnamed.StringDecoder;

/**
 * Base of the app's main business service: what every app shares (the JSON it is handed goes to the
 * statistics; the web page's requests to open the next page, go back to the first one and read the market
 * settings). The app's hooks are its own.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /** A JSON message for the app: reported to the statistics as an event. */
    public void handleJson(JSONObject json) {
        // null messages are dropped without a report.
        if (json != null) {
            AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    @Override
    public void goWithdrawSuccessActivity(String data) {
        IPageService pages = ComponentManager.Companion.getInstance().getPageService();
        String url = pages.getPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uri's builder percent-encodes data, so any characters in it survive as one query value.
        url = Uri.parse(url).buildUpon()
                .appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), data).build().toString();
        // The same URL is passed as both remote and local address, so PageService opens it
        // whatever its remote switch says. With no top activity, PageService starts it from the
        // application in a new task.
        pages.openPage(ActivityUtils.getTopActivity(), new PageInfo(url, url));
    }

    @Override
    public void returnToFirstPage(Activity activity) {
        String main = ComponentManager.Companion.getInstance().getMainComponent().getMainActivityName();
        for (Activity open : ActivityUtils.getActivityList()) {
            // Compares exact class names, so only instances of the main class stay; the activity
            // argument is not used and is finished too unless it is the main one.
            if (!open.getClass().getName().equals(main)) {
                open.finish();
            }
        }
    }

    @Override
    public String getMarketConfig() {
        JSONObject config = new JSONObject();
        try {
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(AppBootstrap.getApplication()));
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }
}
