/*
 * Maps page keys to full addresses and starts the SDK web activity for a PageInfo, choosing the
 * remote or local address by a preference switch.
 */
package com.syvetor.basis.componentprovider.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import unnamed.AppBootstrap;
import unnamed.AppPrefs;
import unnamed.HostConfig;
import unnamed.PageInfo;

/**
 * Opens a web page in the SDK web activity (the server's page when remote pages are on, else the bundled one);
 * a page's address is its key under the server's base address.
 */
@Route(path = "/basis/page")
public class PageService implements IPageService, IProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openPage(Activity activity, PageInfo info) {
        String url = AppPrefs.getInstance().isRemoteEnabled() ? info.remoteUrl : info.localUrl;
        // Without an activity the application context starts the page, which needs
        // FLAG_ACTIVITY_NEW_TASK below or Android throws.
        Context from = activity != null ? activity : AppBootstrap.getApplication();
        Intent intent = new Intent(from, YGSdkWebActivity.class).putExtra(YGSdkWebActivity.EXTRA_URL, url);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public String getPageUrl(String key) {
        // Plain concatenation with no separator added, so the key must begin exactly where the
        // base address ends.
        return HostConfig.getBaseUrl() + key;
    }
}
