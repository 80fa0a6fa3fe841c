/*
 * Builds a debug model with three entries, home, settings and feedback, each labelled with its url
 * and opening that url through the page service when tapped.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.PageInfo;
import unnamed.RouteUrls;
import unnamed.StringDecoder;

/** Debug page: opens the app's web pages (home, settings, feedback) in the web activity. */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(page(activity, RouteUrls.buildHomeUrl()))
                .appendItem(page(activity, RouteUrls.buildSettingsUrl()))
                .appendItem(page(activity, RouteUrls.buildFeedbackUrl()));
    }

    /**
     * The url serves as the entry's label and as both PageInfo fields; the page service is looked
     * up when the entry is tapped, not when the model is built.
     */
    private static DebugItem page(Activity activity, String url) {
        return new DebugItem(url, () -> ComponentManager.Companion.getInstance().getPageService()
                .openPage(activity, new PageInfo(url, url)));
    }
}
