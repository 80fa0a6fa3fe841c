/*
 * A FrameLayout that passes each down event's screen coordinates to ActivityRuleManager before
 * normal dispatch.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityRuleManager;

/**
 * Wraps the content of an ad activity (ActivityRuleManager puts it in the decor view) and reports each touch's
 * position, so repeated identical touches can be told.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down event is recorded, so one gesture counts once; raw coordinates are
        // screen-relative, not view-relative.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ActivityRuleManager.getInstance().recordTouch(event.getRawX(), event.getRawY());
        }
        // Dispatch goes on unchanged, so recording never alters how children get the touch.
        return super.dispatchTouchEvent(event);
    }
}
