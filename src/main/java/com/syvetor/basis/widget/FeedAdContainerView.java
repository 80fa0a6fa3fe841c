/*
 * FrameLayout overlay whose children are ad views placed by margins computed from window
 * coordinates. updateAdViewLayout moves and shows a view and records whether it takes touches. The
 * container intercepts events that land on a visible touch-closed view, so the ad never gets them,
 * and then reports them unhandled rather than consuming them. A removed child is also dropped from
 * the touch-closed set.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * The layer over a web page that holds its feed ads (FeedAdController): each ad view is placed at the page's
 * coordinates, shown or hidden as the page scrolls, and may be closed to touches (the page then keeps them).
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * Ad views that must not get touches; only the visible ones are tested by hitsClosedView.
     */
    private final Set<View> touchClosed = new HashSet<>();
    /**
     * Reused for every hit test, so no Rect is allocated per touch event.
     */
    private final Rect hitRect = new Rect();

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad view (hidden until the page places it), {@code width} px wide or the container's width when 0. */
    public void addAdView(int width, View adView) {
        // Adding a view that is already here does nothing and keeps its params and visibility.
        if (adView.getParent() == this) {
            return;
        }
        // A view still attached elsewhere is detached first, because addView throws for a child
        // that already has a parent.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        LayoutParams params = new LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Invisible rather than gone, so the view is still measured and laid out at its set width.
        adView.setVisibility(View.INVISIBLE);
        addView(adView, params);
    }

    public void setAdViewVisible(View adView, boolean visible) {
        if (adView != null) {
            adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Moves the ad view to window position (x, y), shows or hides it and opens or closes it to touches. */
    public void updateAdViewLayout(View adView, int x, int y, boolean visible, boolean openTouch) {
        if (adView == null) {
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        ViewGroup.LayoutParams lp = adView.getLayoutParams();
        // Only FrameLayout params carry margins here; any other params leave the position
        // unchanged.
        if (lp instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) lp;
            // Converts window coordinates into this container's own: with the container at window
            // y 200 and the ad at y 500, topMargin becomes 300.
            params.leftMargin = x - own[0];
            params.topMargin = y - own[1];
            adView.setLayoutParams(params);
        }
        setAdViewVisible(adView, visible);
        if (openTouch) {
            touchClosed.remove(adView);
        } else {
            touchClosed.add(adView);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Keeps removed views out of the touch-closed set.
        touchClosed.remove(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting keeps children from receiving an event that lands on a closed ad.
        return hitsClosedView(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false for such events, so this container does not consume them either.
        return !hitsClosedView(event) && super.onTouchEvent(event);
    }

    private boolean hitsClosedView(MotionEvent ev) {
        for (View view : touchClosed) {
            if (view.getVisibility() == View.VISIBLE) {
                view.getHitRect(hitRect);
                // The hit rect is in this container's coordinates, the same space as the event's
                // getX and getY here.
                if (hitRect.contains((int) ev.getX(), (int) ev.getY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
