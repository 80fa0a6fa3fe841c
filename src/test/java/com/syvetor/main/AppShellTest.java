/*
 * Robolectric tests for the app shell. They run it against a LocalServer serving a JSON answer
 * and, for downloads, a JDK HttpServer serving an APK. serve points HostConfig's system property
 * at the local server. After each test, stopServers clears that property and stops whichever
 * servers were started. Most tests start MainActivity or call a helper directly, then wait with
 * StartFlow.settle until the dialog, started activity or callback they check has appeared. A test
 * that needs a second answer stops the current server first, because serve replaces the server
 * field and stopServers only stops the last one.
 */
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
import com.talratra.guang.pack.activity.YGSdkWebActivity;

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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import localserver.LocalServer;
import unnamed.AppHelper;
import unnamed.DebugPanelLauncher;
import unnamed.HostConfig;
import unnamed.IgnoredUpdateVersions;
import unnamed.NotificationHelper;
import unnamed.PermissionHelper2;
import unnamed.PrivacyManager;
import unnamed.RouteNavigator;
import unnamed.RouteUrls;
import unnamed.SessionGuard;

/** The app shell beyond the start: update chain, privacy dialogs, permission tip, notifications, routes, debug panel, session. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Before
    public void freshProcess() {
        // Runs before each test, so every test starts from StartFlow's fresh-process state rather
        // than from what an earlier test left.
        StartFlow.freshProcess();
    }

    private LocalServer server;
    private HttpServer files;

    @After
    public void stopServers() throws Exception {
        // The property is cleared before the servers stop, so a following test never reaches a
        // stopped server's address through HostConfig.
        System.clearProperty(HostConfig.PROPERTY);
        // Both servers are checked for null because many tests never start one, or start only the
        // local server.
        if (server != null) {
            server.stop();
        }
        if (files != null) {
            files.stop(0);
        }
    }

    /** The local server stand-in, answering with the given data (under the servers' hidden data key). */
    private void serve(JSONObject answer) throws Exception {
        // The server's default data is read first, and only the answer entry is added, so
        // everything else the server serves stays as in the default file.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(LocalServer.DEFAULT_DATA_FILE).toPath()),
                StandardCharsets.UTF_8));
        data.put("answer", answer);
        // A temp file per call. It is removed when the JVM exits, and each serve in a test writes
        // its own.
        File file = File.createTempFile("answer", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the OS pick a free port, so the base URL has to come from the running
        // server.
        server = LocalServer.start(0, file);
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
    }

    /** Serves the bytes of an update package; returns its url. */
    private String serveApk(byte[] apk) throws Exception {
        // Bound to the loopback address on a free port. Backlog 0 means the system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/app.apk", exchange -> {
            // The content length is set to the exact byte count, so the client receives a
            // fixed-length body matching the package.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        // The URL is built from the port actually bound, since 0 was requested.
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
    }

    private static JSONObject update(boolean forced) throws Exception {
        // A version 99 offer with ignore allowed. Its updateUrl is only fetched if the update is
        // accepted. The tests using this answer as-is never accept it, and the download test
        // replaces the url.
        return new JSONObject().put("versionCode", 99).put("versionName", "9.9").put("updateContent", "new")
                .put("ignore", true).put("forced", forced).put("updateUrl", "http://127.0.0.1:9/none.apk");
    }

    /**
     * Returns the showing AlertDialog. If settle returns without one, null comes back, which
     * checkForUpdate's callers read as no update offered.
     */
    private static AlertDialog waitForAlert() {
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }


    /** The update chain's listener (AdConfig8): cancels (onAdClosed) and ignores (onAdReady) it was told of. */
    private static final class UpdateAnswers implements unnamed.AdCallback2 {
        /**
         * This counts every cancel; the forced-update check compares it before and after a click.
         */
        int cancelled;
        unnamed.UpdateInfo ignored;

        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(Throwable error) { }
        @Override public void onAdClicked() { }
        @Override public void onAdClosed() { cancelled++; }
        @Override public void onAdReady(unnamed.UpdateInfo update) { ignored = update; }
        @Override public void onAdRendered(unnamed.UpdateInfo update) { }
    }

    /** The main page's start runs the update check; returns the update dialog it shows (null: none). */
    private static AlertDialog checkForUpdate() {
        // Resetting the shadow's dialog record first means the wait below can only find a dialog
        // shown by this start.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        return waitForAlert();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Waiting for the dialog to close lets the app finish handling the click before the next
        // assertion or start.
        StartFlow.settle(() -> !dialog.isShowing());
    }

    @Test
    public void updateCheckOffersUpdateIgnoreOrCancelAndNoCancelWhenForced() throws Exception {
        UpdateAnswers answers = new UpdateAnswers();
        // The listener is set before the first start, so the first cancel is counted.
        unnamed.AdConfig8.getInstance().setListener(answers);
        serve(update(false));
        AlertDialog offer = checkForUpdate();
        assertNotNull("update dialog", offer);
        click(offer, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel", 1, answers.cancelled);

        // Here the neutral button is the ignore choice: the listener receives update 99 and the
        // version is stored as ignored.
        click(checkForUpdate(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("ignore", 99, answers.ignored.getVersionCode());
        assertTrue("ignored version remembered", IgnoredUpdateVersions.getIgnoreVersions().contains("99"));
        assertNull("an ignored version is not offered again", checkForUpdate());

        server.stop();
        serve(update(true));
        AlertDialog forced = checkForUpdate();
        assertNotNull("a forced update is offered though ignored", forced);
        // The earlier cancel already made the count 1, so the forced click is compared against the
        // current count, not 0.
        int before = answers.cancelled;
        click(forced, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("no cancel when forced", before, answers.cancelled);
    }

    /** An update package: an APK of this app at version code 98 (src/test/resources). */
    private static byte[] updatePackage() throws Exception {
        // The relative resource name resolves against this class's package.
        try (java.io.InputStream in = AppShellTest.class.getResourceAsStream("update.apk")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Waits for a shown dialog other than a progress dialog. */
    private static AlertDialog waitForEndDialog() {
        // ProgressDialog is itself an AlertDialog, so it is excluded. Otherwise the wait would
        // stop at the download progress instead of the dialog shown after it.
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void onWifi(boolean wifi) {
        // Sets the shadowed active network to a connected wifi or mobile network; the download
        // tests switch between the two.
        android.net.ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED,
                wifi ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void downloadIsVerifiedThenOfferedForInstallAndAFailureOffersARetry() throws Exception {
        String apk = serveApk(updatePackage());
        // on a mobile network: offered, downloaded with a progress dialog, the package (version code 98) installed
        onWifi(false);
        // Version code 98 matches the served package, so the downloaded file passes the check.
        serve(update(false).put("versionCode", 98).put("updateUrl", apk));
        AlertDialog offer = checkForUpdate();
        click(offer, DialogInterface.BUTTON_POSITIVE);
        Application app = RuntimeEnvironment.getApplication();
        // The check waits for any activity start; after the download that start is the installer.
        StartFlow.settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue("download progress shown", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertTrue("the verified package goes to the installer", installer.getData().toString().startsWith("content://"));

        // on wifi: downloaded without asking, then the install dialog
        server.stop();
        onWifi(true);
        serve(update(false).put("versionCode", 98).put("updateUrl", apk));
        // On wifi no offer is clicked: the main page's start alone leads to the install dialog,
        // found past the progress dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("install dialog", "\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f",
                shadowOf(waitForEndDialog()).getTitle().toString());

        // a package of another version fails the check: a retry is offered
        server.stop();
        onWifi(false);
        // Version code 97 no longer matches the package's 98, so the check after download fails.
        serve(update(false).put("versionCode", 97).put("updateUrl", apk));
        click(checkForUpdate(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("retry offered", "\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f",
                shadowOf(waitForEndDialog()).getMessage().toString());
    }

    @Test
    public void privacyPolicyChangeAndRevokeDialogs() throws Exception {
        // the main page's start asks the server whether the policy changed (the answer's hidden key)
        serve(new JSONObject().put("", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("no change: no dialog", StartFlow.waitForDialog());

        server.stop();
        serve(new JSONObject().put("", true));
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog change = StartFlow.waitForDialog();
        assertNotNull("policy change dialog", change);

        // Clearing the shadow's record drops the change dialog, so the next wait finds the revoke
        // dialog.
        ShadowDialog.reset();
        PrivacyManager.getInstance().showRevokeDialog(page);
        androidx.appcompat.app.AlertDialog revoke = StartFlow.waitForDialog();
        // Comparing against the change dialog proves a second, new dialog was shown.
        assertTrue(revoke != change && revoke.isShowing());
        revoke.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.settle(page::isFinishing);
        assertTrue("logged out: every page closes", page.isFinishing());
    }

    @Test
    public void privacyConsentSwitchIsAskedOnceADay() throws Exception {
        serve(new JSONObject().put("", true));
        unnamed.PrivacyConsentManager consent = new unnamed.PrivacyConsentManager();
        Boolean[] answers = new Boolean[2];
        consent.fetchConsent(on -> answers[0] = on);
        StartFlow.settle(() -> answers[0] != null);
        // The number of requests the server recorded once the first answer arrived.
        int asked = server.records().size();
        consent.fetchConsent(on -> answers[1] = on);
        // There is no wait before these checks, so the cached answer must reach the callback
        // before fetchConsent returns.
        assertEquals("the day's answer comes from the cache", answers[0], answers[1]);
        assertEquals("no second request", asked, server.records().size());
    }

    @Test
    public void permissionTipIsShownThenThrottledToTheSettingsFor24Hours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] rejected = {false};
        // the hidden permission name is not in the manifest: the request is denied
        PermissionHelper2.getInstance().requestPermission(page, null, () -> { }, () -> rejected[0] = true);
        StartFlow.settle(() -> rejected[0]);
        assertTrue(rejected[0]);
        long asked = PermissionHelper2.getInstance().getRecordedTime("");
        // A positive time shows the rejected request was recorded.
        assertTrue(asked > 0);

        // asked within the last 24 h (a new process reads it back): straight to the settings, not asked again
        StartFlow.freshProcess();
        rejected[0] = false;
        PermissionHelper2.getInstance().requestPermission(page, null, () -> { }, () -> rejected[0] = true);
        // There is no wait here, so within the 24 hours the rejection has to be reported before
        // requestPermission returns.
        assertTrue(rejected[0]);
        // The settings intent's data has the app's package name as its scheme-specific part.
        assertEquals("app settings", app.getPackageName(), shadowOf(page).getNextStartedActivity().getData().getSchemeSpecificPart());
        // The unchanged time shows the throttled call did not record a new request.
        assertEquals(asked, PermissionHelper2.getInstance().getRecordedTime(""));

        // the tip over a request: shown after half a second, closed when the request is answered
        unnamed.PermissionTipScheduler tips = new unnamed.PermissionTipScheduler();
        tips.scheduleShow("why");
        // Idling 600 ms on the main looper passes the half-second delay, so the tip activity has
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), tip.getComponent().getClassName());
        PermissionTipActivity shown = Robolectric.buildActivity(PermissionTipActivity.class, tip).setup().get();
        // Cancelling the scheduled tip is what closes the tip that is already shown.
        tips.cancelScheduled();
        StartFlow.settle(shown::isFinishing);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void notificationsSwitchAndSettings() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Robolectric starts with notifications enabled; the shadow then turns them off.
        assertTrue(NotificationHelper.areNotificationsEnabled3(app));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationHelper.areNotificationsEnabled3(app));

        NotificationHelper.openNotificationSettings(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull("notification settings opened", settings);
        // the package and uid extras go under hidden keys: the bundle keeps the uid put last
        assertEquals(app.getApplicationInfo().uid, settings.getIntExtra("", -1));
    }

    @Test
    public void routeUrlOpensInTheSdkWebPageAndALostRouteOpensNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // the debug panel's fifth page lists the app's web pages; its first line opens the home url (RouteUrls)
        DebugPanelLauncher.showDebugPanel(page);
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != null);
        // There is no wait between the clicks: the fifth line of the panel opens the page list at
        // once, and its first line is clicked on that new dialog.
        for (int line : new int[]{4, 0}) {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, line, line);
        }
        YGSdkWebActivity web = StartFlow.open(StartFlow.nextStarted(page));
        // The web page must load exactly the url RouteUrls builds for home.
        assertEquals(RouteUrls.buildHomeUrl(), shadowOf(web.getWebView()).getLastLoadedUrl());

        // a path no @Route declares: ARouter calls onLost (RouteNavigator reports it), nothing opens
        RouteNavigator.navigateTo("/no/such/route", page);
        // Nothing is started for the unknown path, so nextStarted returns null.
        assertNull(StartFlow.nextStarted(page));
    }

    @Test
    public void debugPanelListsItsPages() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DebugPanelLauncher.showDebugPanel(page);
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertNotNull("debug panel", panel);
        ListView pages = ((androidx.appcompat.app.AlertDialog) panel).getListView();
        // The panel shows seven pages.
        assertEquals(7, pages.getAdapter().getCount());
        // the information page: version, channel, and a device id and OAID that are not known here
        pages.performItemClick(null, 2, 2);
        StartFlow.settle(() -> ShadowDialog.getLatestDialog() != panel);
        // The information page has four lines: version, channel, device id and OAID.
        assertEquals(4, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .getAdapter().getCount());
    }

    @Test
    public void expiredSessionShowsTheLogoutTipOverTheMainPage() {
        // the server marked the session logged out (SessionGuard keeps its answer); the main page's start checks it
        SessionGuard.getInstance().saveState(true, false, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main page's start itself launches the logout tip, with no click in between.
        Intent tip = StartFlow.nextStarted(main);
        assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
    }

    @Test
    public void permissionStateIsWhetherThePermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants no dangerous permission until grantPermissions is called, so the same
        // check flips from false to true.
        assertFalse(AppHelper.checkPermissionState(app, android.Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(AppHelper.checkPermissionState(app, android.Manifest.permission.CAMERA));
    }
}
