/*
 * Static helper that shows a one-button notice carrying a caller-supplied message; the class
 * cannot be instantiated.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.idiom.R;

/** Tells the user the privacy policy changed, with the server's message. */
public class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String message) {
        // Skips the dialog for a missing or finishing activity, whose window can no longer host a
        // dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.start_privacy_change_title)
                .setMessage(message)
                .setPositiveButton(R.string.start_ok, null)
                .show();
    }
}
