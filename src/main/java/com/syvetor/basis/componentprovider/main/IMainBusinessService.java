/*
 * Contract between the app shell and one app's business module, resolved as an ARouter provider.
 * The shell calls its lifecycle, window, status-bar and activity-result hooks. The web page's
 * requests arrive through the JSON and event callbacks and the three page methods at the end.
 * ComponentManager.getMainService returns null when no module registers the route, so callers must
 * handle a missing implementation.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdCallback3;
import unnamed.BusinessEvent;
import unnamed.DialogConfig;
import unnamed.PageInfo;
import unnamed.PageProvider;
import unnamed.PermissionListener;

/**
 * The app's main business (route "/main_business/service/main"): the hooks the app shell calls into the
 * app (start, privacy, permissions, the main web page, status bar, activity events) and what its web page
 * asks of the app.
 */
public interface IMainBusinessService extends IProvider {

    /** Told when the main web fragment is made. */
    interface FragmentListener {
        void onFragmentReady(LayoutBaseFragment fragment);
    }

    /**
     * Redeclared from IProvider; ARouter calls it once with a Context when it first builds the
     * provider.
     */
    @Override
    void init(Context application);

    boolean isEnabled();

    void onStartup();

    /**
     * Boxed, as are getOptionalFlag and getDefaultFlag, so null is a possible third answer;
     * unboxing it throws NullPointerException.
     */
    Boolean checkChannelMatch();

    AdCallback3<Boolean> getResultCallback();

    /**
     * The result arrives through the listener, not as a return value.
     */
    void openWebPage(Activity activity, PageInfo info, FragmentListener listener);

    LayoutBaseFragment createWebFragment(PageInfo pageInfo);

    void onSessionReset();

    void onJsonCallback(JSONObject jsonObject);

    void onExitApp();

    void onJsonReport(JSONObject json);

    void onJsonReceived(JSONObject jsonObject);

    void onEventReceived(BusinessEvent event);

    void onResultReceived(int requestCode, int resultCode, Intent data);

    void runWithActivity(Activity activity, Runnable runnable);

    PageProvider getPageProvider();

    void onActivityResultWithCode(int requestCode, int resultCode, Intent data);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onWindowFocus(boolean hasFocus);

    void onNewIntent(Activity activity, Intent newIntent);

    DialogConfig getDialogConfig();

    void initStatusBar(Activity activity);

    void restoreStatusBar(Activity activity);

    boolean shouldEnableFeature();

    boolean isLoginRequired();

    void requestPermissionThen(PermissionListener listener);

    DebugModel getDebugModel();

    String getEmptyTag();

    boolean isPrivacyAccepted();

    void showDialogWithCallbacks(Activity activity, Runnable onAcceptCallback, Runnable onRejectCallback);

    boolean isOverlayEnabled();

    boolean isSpecialPage();

    void onAppBackground();

    void onPageStart(Activity activity);

    void onPageStop(Activity activity);

    void onSomethingPaused(Activity activity);

    boolean isDarkMode();

    Boolean getOptionalFlag();

    Boolean getDefaultFlag();

    boolean isBlockedUrl(String url);

    /** The web page's withdrawal went through: open the page that follows, with the page's data. */
    void goWithdrawSuccessActivity(String data);

    /** Back to the app's first page: every activity above the main one closes. */
    void returnToFirstPage(Activity activity);

    /** The market (channel) settings the web page asks for, as JSON text. */
    String getMarketConfig();
}
