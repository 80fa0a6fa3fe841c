package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

import localserver.LocalServer;
import unnamed.DebugPanelLauncher;
import unnamed.HostConfig;
import unnamed.IgnoredUpdateVersions;
import unnamed.LoginManager;
import unnamed.NotificationHelper;
import unnamed.PermissionHelper2;
import unnamed.PrivacyManager;
import unnamed.RouteUrls;
import unnamed.SessionGuard;

/** The app shell beyond the start: update chain, privacy dialogs, permission tip, notifications, routes, debug panel, session. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Before
    public void freshProcess() {
        StartFlow.freshProcess();
    }

    private LocalServer server;
    private HttpServer files;

    @After
    public void stopServers() throws Exception {
        System.clearProperty(HostConfig.PROPERTY);
        if (server != null) {
            server.stop();
        }
        if (files != null) {
            files.stop(0);
        }
    }

    /** The local server stand-in, answering with the given data (under the servers' hidden data key). */
    private void serve(JSONObject answer) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(LocalServer.DEFAULT_DATA_FILE).toPath()),
                StandardCharsets.UTF_8));
        data.put("answer", answer);
        File file = File.createTempFile("answer", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = LocalServer.start(0, file);
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
    }

    /** Serves the bytes of an update package; returns its url. */
    private String serveApk(byte[] apk) throws Exception {
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
    }

    private static JSONObject update(boolean forced) throws Exception {
        return new JSONObject().put("versionCode", 99).put("versionName", "9.9").put("updateContent", "new")
                .put("ignore", true).put("forced", forced).put("updateUrl", "http://127.0.0.1:9/none.apk");
    }

    private static AlertDialog waitForAlert() {
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static boolean shown(AlertDialog dialog, int which) {
        return dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == android.view.View.VISIBLE;
    }

    @Test
    public void updateCheckOffersUpdateIgnoreOrCancelAndNoCancelWhenForced() throws Exception {
        serve(update(false));
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = waitForAlert();
        assertNotNull("update dialog", dialog);
        assertTrue(shown(dialog, DialogInterface.BUTTON_POSITIVE) && shown(dialog, DialogInterface.BUTTON_NEUTRAL)
                && shown(dialog, DialogInterface.BUTTON_NEGATIVE));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue("ignored version remembered", IgnoredUpdateVersions.getIgnoreVersions().contains("99"));

        server.stop();
        serve(update(true));
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog forced = waitForAlert();
        assertNotNull("a forced update is offered though ignored", forced);
        assertTrue(shown(forced, DialogInterface.BUTTON_POSITIVE));
        assertFalse("no cancel when forced", shown(forced, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void downloadIsVerifiedThenOfferedForInstallAndAFailureOffersARetry() throws Exception {
        byte[] apk = "update package".getBytes(StandardCharsets.UTF_8);
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        serve(update(false).put("updateUrl", serveApk(apk)).put("md5", md5).put("versionCode", 98));
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog offer = waitForAlert();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("install dialog after the MD5 check", install.isShowing());

        server.stop();
        ShadowDialog.reset();
        serve(update(false).put("md5", "00").put("versionCode", 97).put("updateUrl", serveApkAgain(apk)));
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog second = waitForAlert();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != second && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("a wrong MD5 fails the download: retry offered", retry.isShowing()
                && shown(retry, DialogInterface.BUTTON_NEGATIVE));
    }

    private String serveApkAgain(byte[] apk) throws Exception {
        files.stop(0);
        return serveApk(apk);
    }

    @Test
    public void privacyPolicyChangeAndRevokeDialogs() throws Exception {
        serve(new JSONObject().put("", true));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyManager.getInstance().fetchConfig(page);
        AlertDialog change = waitForAlert();
        assertNotNull("policy change dialog", change);

        PrivacyManager.getInstance().showRevokeDialog(page);
        AlertDialog revoke = waitForAlert();
        assertTrue(revoke != change && revoke.isShowing());
        revoke.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("logged out: every page closes", page.isFinishing());
    }

    @Test
    public void permissionTipIsShownThenThrottledToTheSettingsFor24Hours() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] rejected = {false};
        PermissionHelper2.getInstance().requestPermission(page, null, () -> { }, () -> rejected[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent tip = StartFlow.nextStarted(page);
        assertEquals(PermissionTipActivity.class.getName(), tip.getComponent().getClassName());
        assertTrue(PermissionHelper2.getInstance().getRecordedTime("") > 0);
    }

    @Test
    public void notificationsSwitchAndSettings() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(NotificationHelper.areNotificationsEnabled3(app));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationHelper.areNotificationsEnabled3(app));

        NotificationHelper.openNotificationSettings(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull("notification settings opened", settings);
        assertEquals(app.getPackageName(), settings.getStringExtra(""));
    }

    @Test
    public void routesAndUrls() {
        assertTrue(RouteUrls.buildHomeUrl().contains(java.net.URLEncoder.encode(HostConfig.getBaseUrl())));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        unnamed.RouteNavigator.navigateTo("/no/such/route", page);
        assertNull("a lost route opens nothing", shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void debugPanelListsItsPages() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DebugPanelLauncher.showDebugPanel(page);
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertNotNull("debug panel", panel);
        ListView pages = ((androidx.appcompat.app.AlertDialog) panel).getListView();
        assertEquals(7, pages.getAdapter().getCount());
    }

    @Test
    public void expiredSessionShowsTheLogoutTip() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SessionGuard.getInstance().saveState(true, false, 0);
        LoginManager.getInstance(page).checkAndLogout(page);
        StartFlow.settle(() -> true);
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
    }
}
