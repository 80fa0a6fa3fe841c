/*
 * A notice built in code with a centered message and one confirm button; start launches it from
 * any context, and the button finishes every activity the app holds.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.idiom.R;

/** Tells the user the app can no longer be used (SessionGuard); confirming closes the app's screens. */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A non-activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.stats_app_unusable);
        Button confirm = new Button(this);
        confirm.setText(R.string.stats_ok);
        // finishAllActivities closes the whole stack, this screen included.
        confirm.setOnClickListener(v -> ActivityUtils.finishAllActivities());
        root.addView(message);
        root.addView(confirm);
        setContentView(root);
    }
}
