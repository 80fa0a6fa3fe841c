/*
 * Wraps an activity and shows one dismissible message dialog holding the caller's text.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** The debug dialog that lists the standard checklist (StandardChecklist.showIfNeeded): one line per item. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        // Nothing is shown once the activity is finishing, since its window can no longer host a
        // dialog.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
