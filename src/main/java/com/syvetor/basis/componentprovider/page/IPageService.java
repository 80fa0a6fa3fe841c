/*
 * Contract for opening web pages and turning a page key into its address.
 */
package com.syvetor.basis.componentprovider.page;

import android.app.Activity;

import unnamed.PageInfo;

/** Opens the app's web pages. */
public interface IPageService {
    void openPage(Activity activity, PageInfo info);

    String getPageUrl(String key);
}
