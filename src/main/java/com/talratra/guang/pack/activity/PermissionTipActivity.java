/*
 * Shows a centered tip text from the launch intent and listens on the app's EventBus while alive;
 * a posted CloseEvent finishes it on the main thread.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.StringDecoder;

/**
 * The tip shown over the system's permission request: why the permission is asked for. It closes when the
 * request is answered (CloseEvent).
 */
public class PermissionTipActivity extends AppCompatActivity {

    /** The tip's text extra: a hidden string like the key PermissionTipScheduler puts it under. */
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Posted when the permission request is answered: the tip closes. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        // A missing extra gives null, which the TextView shows as empty text.
        tip.setText(getIntent().getStringExtra(EXTRA_TEXT));
        setContentView(tip);
        // Registered here and unregistered in onDestroy, so a CloseEvent posted before onCreate is
        // missed and the subscriber does not outlive the activity.
        EventBus.getInstance().register(this);
    }

    /**
     * MAIN thread mode makes finish run on the UI thread whatever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
