/*
 * Runs one test that walks the app's start. It resets process-wide state, starts the startup
 * provider, builds the launcher screen and accepts the consent dialog. It then opens every started
 * screen in turn, prints each one, and finally lists the main page's JS bridges. The test prints
 * rather than asserts: when the consent dialog or the main page does not appear, it prints that
 * and returns, so the test still passes.
 */
package com.syvetor.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.basis.web.WebFragment;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.WebPluginInterface;

/**
 * Starts the program under Robolectric (its host here) and prints what each screen shows, through to the main
 * page: run it with {@code mvn -q test -Dtest=StartRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getName() + ")");
        for (String line : StartFlow.describe(activity.getWindow().getDecorView())) {
            System.out.println("   " + line);
        }
    }

    private static void print(String screen, AlertDialog dialog) {
        System.out.println("== " + screen + " (dialog)");
        TextView message = dialog.findViewById(android.R.id.message);
        System.out.println("   message: " + (message == null ? "" : message.getText()));
        // Only the positive and negative buttons are listed, and only when they exist and are
        // visible.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which) != null && dialog.getButton(which).getVisibility() == android.view.View.VISIBLE) {
                System.out.println("   button: " + dialog.getButton(which).getText());
            }
        }
    }

    @Test
    public void start() {
        // This has to run before any activity is built, because it clears the singletons and the
        // consent flag a previous test left behind.
        StartFlow.freshProcess();
        // Android starts the manifest's providers (androidx.startup: the four ad sources) before the first screen;
        // Robolectric leaves that to its host
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.syvetor.idiom.androidx-startup");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print("launcher", splash);

        AlertDialog privacy = StartFlow.waitForDialog();
        if (privacy == null) {
            System.out.println("== no privacy dialog");
            return;
        }
        print("privacy consent", privacy);
        System.out.println("-> agree");
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that never holds makes settle run its full ten seconds, so the work the
        // agreement starts has time to finish before the started screens are read.
        StartFlow.settle(() -> false);

        Activity main = null;
        // Each nextStarted call takes one intent off the queue, so screens open in the order they
        // were started; screens opened inside the loop may queue more, and the loop stops when
        // none is left.
        for (Intent next = StartFlow.nextStarted(splash); next != null; next = StartFlow.nextStarted(splash)) {
            Activity screen = StartFlow.open(next);
            print(screen instanceof MainActivity ? "main page" : "next screen", screen);
            if (screen instanceof MainActivity) {
                main = screen;
            } else if (screen.isFinishing()) {
                System.out.println("   (closed: " + screen.getClass().getSimpleName() + " finished)");
            }
        }
        if (main == null) {
            System.out.println("== the main page was not reached");
            return;
        }
        // The cast assumes the fragment in start_main_container is a WebFragment; any other
        // fragment type there would throw ClassCastException.
        WebFragment page = (WebFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentById(com.syvetor.idiom.R.id.start_main_container);
        if (page != null) {
            System.out.println("== web page fragment: " + page.getClass().getSimpleName());
            for (WebPluginInterface plugin : page.getPlugins().getPlugins()) {
                System.out.println("   JS bridge: " + plugin.getClass().getName());
            }
            // Calls the page's getMarketConfig handler with an empty data object and prints what
            // it returns.
            System.out.println("   JS call getMarketConfig -> "
                    + page.getWebView().call("getMarketConfig", "{\"data\":{}}"));
        }
    }
}
