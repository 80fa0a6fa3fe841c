/*
 * Robolectric tests that drive the app from the launcher: the privacy dialog, the permission
 * screen, the main page's web fragment and its JS bridge, push delivery, account requests to a
 * LocalServer, and the androidx startup initializers. Each test starts from the state
 * StartFlow.freshProcess sets up. startToMainPage and webPage are package-visible, so other tests
 * can reach the main page the same way. callJs wraps a bridge call and checks its reply code.
 */
package com.syvetor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushBusinessService;
import com.syvetor.basis.componentprovider.push.PushService;
import com.syvetor.basis.web.WebFragment;
import com.syvetor.idiom.R;
import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;
import com.syvetor.idiom.router.IdiomPushBusinessService;
import com.syvetor.idiom.web.IdiomWebInterface;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.AdSourceInitializer;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import localserver.LocalServer;

import unnamed.AdManager;
import unnamed.AlipayAuthLauncher;
import unnamed.AppConfigManager;
import unnamed.AuthCallback;
import unnamed.ConfigCallback;
import unnamed.HostConfig;
import unnamed.AppPrefs;
import unnamed.PermissionListener;
import unnamed.PrefsStore;
import unnamed.PrivacyManager;
import unnamed.StringDecoder;
import unnamed.UserInfo2;
import wendu.dsbridge.DWebView;

/** The app's start under Robolectric: launcher, privacy consent, permission screen, main page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshProcess() {
        StartFlow.freshProcess();
    }

    /** Launcher → privacy dialog (agreed) → permission screen → main page; returns the main page. */
    static MainActivity startToMainPage() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog privacy = StartFlow.waitForDialog();
        assertNotNull("privacy dialog", privacy);
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that never turns true: settle is used here only to let the work queued by
        // the click run before the started intent is read.
        StartFlow.settle(() -> false);
        Intent permission = StartFlow.nextStarted(splash);
        assertEquals(IdiomCheckPermissionActivity.class.getName(), permission.getComponent().getClassName());
        IdiomCheckPermissionActivity screen = StartFlow.open(permission);
        assertTrue("the (empty) permission list is granted at once", screen.isFinishing());
        // Read from the splash screen again, after the permission screen has finished.
        Intent main = StartFlow.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return StartFlow.open(main);
    }

    static WebFragment webPage(MainActivity main) {
        // findFragmentById gives null when no fragment is in start_main_container.
        return (WebFragment) main.getSupportFragmentManager().findFragmentById(R.id.start_main_container);
    }

    private static String callJs(DWebView webView, String method, String data) throws Exception {
        // The argument is wrapped as {"data": ...}, so data must already be JSON text; "{}"
        // becomes {"data":{}}.
        JSONObject answer = new JSONObject(webView.call(method, "{\"data\":" + data + "}"));
        // Every reply must carry code 0; the method name is the assert message.
        assertEquals(method, 0, answer.getInt("code"));
        Object value = answer.opt("data");
        // A JSON null becomes Java null, and any other value its string form, so 3 becomes "3".
        return value == JSONObject.NULL ? null : String.valueOf(value);
    }

    @Test
    public void appStartsThroughToTheMainPage() {
        MainActivity main = startToMainPage();
        WebFragment page = webPage(main);
        assertNotNull("web page fragment", page);
        assertNotNull(page.getWebView());
        assertTrue(page.getPlugins().getPlugins().get(0) instanceof IdiomWebInterface);
    }

    @Test
    public void privacyRefusedOpensTheMainPageInLimitedMode() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog privacy = StartFlow.waitForDialog();
        privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartFlow.settle(() -> false);
        Intent next = StartFlow.nextStarted(splash);
        assertEquals("no permission screen", MainActivity.class.getName(), next.getComponent().getClassName());
        // Refusing leaves the privacy manager logged out and the flag off.
        assertTrue(PrivacyManager.getInstance().isLoggedOut());
        assertFalse(AppPrefs.getInstance().isSpFlagOn());
    }

    @Test
    public void permissionScreenAllowedOrDeniedAndADenialIsRememberedFor24Hours() {
        Application app = RuntimeEnvironment.getApplication();
        IMainBusinessService main = ComponentManager.Companion.getInstance().getMainService();
        // Single-slot arrays let the anonymous listener count its calls.
        int[] started = {0};
        int[] ready = {0};
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onRequestStart() {
                started[0]++;
            }

            @Override
            public void onPermissionReady() {
                ready[0]++;
            }
        };
        // allowed: the main service opens the screen, whose (hidden, empty) permission list is granted at once
        main.requestPermissionThen(listener);
        IdiomCheckPermissionActivity screen = StartFlow.open(shadowOf(app).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertEquals(1, started[0]);
        assertEquals(1, ready[0]);

        // denied (the dispatcher's denial handler): the app goes on, and the denial is remembered
        screen.onStorageNotPhoneStateDenied();
        // The denial still reports ready, which makes this the second ready call.
        assertEquals(2, ready[0]);
        main.requestPermissionThen(listener);
        assertNull("within 24 h: no screen", StartFlow.nextStarted(screen));
        // The third ready call, with no screen: a remembered denial answers at once, inside the
        // call.
        assertEquals("within 24 h: straight on", 3, ready[0]);

        // a day later: the denial (kept by the screen in the app's first preference file) was 25 h ago
        PrefsStore prefs = PrefsStore.openFirstPrefs(app);
        // Writes a time 25 hours back under the key the screen uses, which is past the 24-hour
        // window.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis() - Duration.ofHours(25).toMillis());
        // Written at once, so the next request reads the backdated time.
        prefs.commit();
        main.requestPermissionThen(listener);
        assertEquals("asked again after 24 h", IdiomCheckPermissionActivity.class.getName(),
                StartFlow.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void jsBridgeReachesItsServices() throws Exception {
        MainActivity main = startToMainPage();
        DWebView webView = webPage(main).getWebView();

        PushService push = (PushService) ComponentManager.Companion.getInstance().getPushService();
        push.onMessage("{\"id\":1}");
        // The message handed to the push service comes back from getPushInfo unchanged.
        assertEquals("{\"id\":1}", callJs(webView, "getPushInfo", "{}"));

        String market = callJs(webView, "getMarketConfig", "{}");
        // The bridge answers with the main service's own market config.
        assertEquals(ComponentManager.Companion.getInstance().getMainService().getMarketConfig(), market);

        callJs(webView, "goWithdrawSuccessActivity", "{\"amount\":3}");
        Intent withdraw = StartFlow.nextStarted(main);
        assertEquals(YGSdkWebActivity.class.getName(), withdraw.getComponent().getClassName());
        YGSdkWebActivity page = StartFlow.open(withdraw);
        // The amount passed to the bridge reaches the url that the withdraw page loads.
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().contains("amount"));

        callJs(webView, "returnToFirstPage", "{}");
        assertTrue("pages above the main one close", page.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pushMessageReachesThePage() {
        MainActivity main = startToMainPage();
        DWebView webView = webPage(main).getWebView();
        // ARouter resolves the push business interface to the idiom implementation.
        IPushBusinessService business = ARouter.getInstance().navigation(IPushBusinessService.class);
        assertTrue(business instanceof IdiomPushBusinessService);

        ((PushService) ComponentManager.Companion.getInstance().getPushService()).onMessage("{\"title\":\"hello\"}");
        // Delivery to the page does not happen inside onMessage, so the test waits for any
        // evaluated script before checking its text.
        StartFlow.settle(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("hello"));
    }

    /**
     * The app sets the framework's context holder at its start, so the account server's requests leave the app:
     * the config request and the Alipay auth info. Their replies are read with a hidden charset name and come back
     * empty, so both answer an error.
     */
    @Test
    public void accountRequestsReachTheServerFromTheStartedApp() throws Exception {
        // A server with the default data on a free port; finally clears the property and stops it
        // even when an assertion fails.
        LocalServer server = LocalServer.start(0);
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
        try {
            // Slot 0 holds the config request's result and slot 1 the auth request's; each is set
            // by whichever callback runs.
            String[] answers = new String[2];
            AppConfigManager.getInstance().requestConfig(new ConfigCallback() {
                @Override
                public void onSuccess(UserInfo2 config) {
                    answers[0] = "loaded";
                }

                @Override
                public void onError(String message) {
                    answers[0] = "error";
                }
            });
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            AlipayAuthLauncher.startAlipayAuth(page, new AuthCallback() {
                @Override
                public void onSuccess(AlipayAuthBean auth) {
                    answers[1] = "authorised";
                }

                @Override
                public void onCancel() {
                    answers[1] = "cancelled";
                }

                @Override
                public void onError(String error) {
                    answers[1] = "error";
                }
            });
            StartFlow.settle(() -> answers[0] != null && answers[1] != null);
            // Exactly two requests are recorded under "account", one for each call.
            assertEquals(2, server.records("account").size());
            assertArrayEquals(new String[]{"error", "error"}, answers);
        } finally {
            System.clearProperty(HostConfig.PROPERTY);
            server.stop();
        }
    }

    /**
     * Takes a raw Class, because isEagerlyInitialized expects a Class of an Initializer type;
     * hence the suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean eager(AppInitializer startup, Class initializer) {
        return startup.isEagerlyInitialized(initializer);
    }

    @Test
    public void adSourcesAreRegisteredAtStart() {
        // Android starts the manifest's providers before Application.onCreate; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.idiom.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(eager(startup, B.class));
        assertTrue(eager(startup, C.class));
        assertTrue(eager(startup, G.class));
        assertTrue(eager(startup, AdSourceInitializer.class));
        // the sources' names are hidden strings (""): AdManager keeps no source under an empty key
        assertNull(AdManager.getConfig(""));
    }
}
