/*
 * Static helper that shows a two-button confirmation and maps each button to one of the caller's
 * callbacks.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.idiom.R;

/** Asks whether to revoke the privacy consent: onCancel keeps it, onConfirm revokes it. */
public class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        // The dialog stays cancellable and the activity is not checked, so back or an outside tap
        // closes it without running either callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.start_privacy_revoke_title)
                .setMessage(R.string.start_privacy_revoke_message)
                .setNegativeButton(R.string.start_cancel, (d, which) -> onCancel.run())
                .setPositiveButton(R.string.start_privacy_revoke_confirm, (d, which) -> onConfirm.run())
                .show();
    }
}
