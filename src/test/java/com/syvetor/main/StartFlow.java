/*
 * Helpers for tests that run the app's start. freshProcess clears static state an earlier test
 * left in the JVM. settle pumps the main looper while background threads catch up. waitForDialog,
 * nextStarted and open follow the app from its consent dialog to each screen it starts, and
 * describe turns a view tree into indented text lines for printing. freshProcess has to be called
 * before the first activity is built, since it resets the singletons and the consent flag that the
 * start reads.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app's start under Robolectric: runs the main looper until a step is done, opens started screens. */
final class StartFlow {

    private StartFlow() {
    }

    /**
     * What a new process of the app starts with: the singletons an earlier test's app left in this JVM are dropped
     * (Robolectric gives each test a new application, but static fields live on).
     */
    static void freshProcess() {
        // Each reset names a class and a static field by string; if either is renamed, the lookup
        // throws and the test stops with an IllegalStateException instead of running with stale
        // state.
        try {
            reset("unnamed.PrivacyManager", "instance", null);
            reset("unnamed.SessionGuard", "instance", null);
            reset("unnamed.PermissionHelper2", "instance", null);
            reset("unnamed.AppLauncher", "initialized", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        unnamed.AppBootstrap.setPrivacyAgreed(false);
        // the statistics SDK's crash handler ends the process on an uncaught exception: here it is only printed
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    private static void reset(String type, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper (and lets the worker threads answer) until the condition holds; false after 10 s. */
    static boolean settle(BooleanSupplier done) {
        // 500 rounds with a 20 ms sleep each make at least ten seconds; the condition is checked
        // right after each idle, so a condition that already holds returns after one pass.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller's thread still sees it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    static AlertDialog waitForDialog() {
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // After a timeout the latest dialog may be absent, hidden or not an AlertDialog; null
        // covers all three cases.
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    /** The next activity the app started (from any screen), or null. */
    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            // When the activity's shadow has no started intent, the application's shadow is asked,
            // which covers starts made through the application context; each call takes the intent
            // it returns off the queue.
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // A condition that always holds makes settle idle the main looper exactly once, which
            // runs the work the new screen posted during setup.
            settle(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a screen shows: its visible views, by class, with their texts. */
    static List<String> describe(View view) {
        List<String> lines = new ArrayList<>();
        describe(view, "", lines);
        return lines;
    }

    private static void describe(View view, String indent, List<String> lines) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof android.webkit.WebView) {
            line += " url=" + shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        lines.add(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level down adds two spaces to the indent.
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", lines);
            }
        }
    }
}
