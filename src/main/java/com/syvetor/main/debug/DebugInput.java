/*
 * Prompts for one line of text: an EditText prefilled with the given value sits in an alert
 * dialog, and only the positive button passes the result on.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.idiom.R;

import unnamed.StringDecoder;

/** Asks for one line of text in a dialog and hands it on. */
final class DebugInput {

    interface OnText {
        void onText(String text);
    }

    private DebugInput() {
    }

    static void ask(Activity activity, String initial, OnText onText) {
        EditText input = new EditText(activity);
        input.setText(initial);
        // The field is read and trimmed only when OK is pressed, so typing "  42 " hands onText
        // "42".
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setView(input)
                .setPositiveButton(R.string.start_ok, (d, w) -> onText.onText(input.getText().toString().trim()))
                .setNegativeButton(R.string.start_cancel, null)
                .show();
    }
}
