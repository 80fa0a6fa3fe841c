/*
 * Hosts the main page. In onCreate it hands itself to the main business service, which sets the
 * status bar and builds the web page fragment for the main page; the callback puts that fragment
 * into start_main_container. It then starts the update check, the session check and the privacy
 * config fetch. Every later lifecycle event is forwarded to the same service, so mainService must
 * be set in onCreate before any of them arrives.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.idiom.R;

import unnamed.AdConfig8;
import unnamed.HostConfig;
import unnamed.LoginManager;
import unnamed.PageProvider;
import unnamed.PrivacyManager;
import unnamed.RequestBuilder2;
import unnamed.StringDecoder;
import unnamed.UpdateResponseParser;
import unnamed.RouteNavigator;

/**
 * The main page: the main service sets the status bar and makes the web page fragment (the H5 game with its
 * JS bridge), which is shown here. Ad clicks open this activity too (LaunchConfig.activityClass).
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_main);
        // Fetched once and kept, since every later lifecycle callback uses it.
        mainService = ComponentManager.Companion.getInstance().getMainService();
        mainService.onActivityCreated(this, savedInstanceState);
        mainService.initStatusBar(this);
        // With no page provider, null is passed as the page.
        PageProvider pages = mainService.getPageProvider();
        // commitNow applies the transaction synchronously instead of queueing it.
        mainService.openWebPage(this, pages == null ? null : pages.getMainPage(), fragment ->
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.start_main_container, fragment)
                        .commitNow());
        checkUpdate();
        // an expired session (server-side logout) is checked once the main page is up
        LoginManager.getInstance(this).checkAndLogout(this);
        // and the privacy policy's change check (StandardChecklist item 1): its dialog shows when the server asks
        PrivacyManager.getInstance().fetchConfig(this);
    }

    /** The update check at the main page's start: the update server (HostConfig), its answer read as UpdateInfo. */
    private void checkUpdate() {
        // The url and parser are set on the shared AdConfig8 instance first; the request is
        // dispatched only after them.
        AdConfig8.getInstance()
                .setUrl(HostConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setUpdateParser(new UpdateResponseParser());
        RequestBuilder2.create().dispatch();
    }

    /** A code handed back to the main page (MainActivityCallback): the route it names is opened. */
    public void handleCode(String code) {
        // The code is passed to RouteNavigator as a route, with this activity as the context.
        RouteNavigator.navigateTo(code, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mainService.onNewIntent(this, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mainService.onWindowFocus(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onActivityResultWithCode(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume, so coming back from another screen also counts as a page start.
        mainService.onPageStart(this);
    }

    @Override
    protected void onPause() {
        // The service is told before super.onPause here, and before super.onStop below, so it runs
        // while the activity is still in its current state.
        mainService.onSomethingPaused(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mainService.onPageStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The status bar is restored before the activity is torn down.
        mainService.restoreStatusBar(this);
        super.onDestroy();
    }
}
