/*
 * A code-built notice with a message and confirm button; confirming hands this activity to
 * PrivacyManager.logout, and logoutOperating closes an activity only if it is this type.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.idiom.R;

import unnamed.PrivacyManager;

/**
 * Tells the user the account was signed out by the server; confirming runs the app's logout
 * (PrivacyManager), which closes this screen through {@link #logoutOperating}.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // From a plain context, startActivity needs FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logoutOperating(Activity activity) {
        // The type check lets logout pass any activity; other activities are left open.
        if (activity instanceof LogoutTipActivity) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.stats_logout_tip);
        Button confirm = new Button(this);
        confirm.setText(R.string.stats_ok);
        // The button itself finishes nothing; the screen stays until logout calls back through
        // logoutOperating.
        confirm.setOnClickListener(v -> PrivacyManager.logout(PrivacyManager.getInstance(), this));
        root.addView(message);
        root.addView(confirm);
        setContentView(root);
    }
}
