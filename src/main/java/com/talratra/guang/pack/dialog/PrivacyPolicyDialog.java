/*
 * Builds a two-button AlertDialog on the given activity and runs exactly one of the caller's
 * callbacks, depending on the button pressed. Because the dialog is not cancellable, back and
 * outside taps cannot close it without a choice. Each button closes the dialog before or around
 * running its callback, as AlertDialog buttons do by default.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.idiom.R;

/**
 * The privacy policy dialog of the first start: agree, or go on without agreeing (the app's limited mode).
 * It cannot be dismissed otherwise.
 */
public class PrivacyPolicyDialog {

    private final Activity activity;
    /**
     * Set on every show call, so calling show twice replaces the reference and leaves the earlier
     * dialog open.
     */
    private AlertDialog dialog;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the dialog: onDisagree runs when the user goes on without agreeing, onAgree when he agrees. */
    public void show(final Runnable onDisagree, final Runnable onAgree) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.start_privacy_title)
                .setMessage(R.string.start_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.start_privacy_agree, (d, which) -> onAgree.run())
                .setNegativeButton(R.string.start_privacy_disagree, (d, which) -> onDisagree.run())
                .create();
        dialog.show();
    }
}
