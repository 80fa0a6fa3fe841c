/*
 * Clips an ImageView's drawing to a path rebuilt on every draw from the current size: either a
 * centred circle or a rounded rectangle with one radius per corner. Setters only store values and
 * invalidate, so the next draw picks them up.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners: a circle ({@link #setAutoCircle}), one radius for all corners or one
 * radius per corner ({@link #setCusCorner}).
 */
public class RoundImageView extends ImageView {
    /**
     * When true, the corner radii are ignored.
     */
    private boolean autoCircle;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] corners = new float[4];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Reset every draw so a size change or a setter call never leaves an old shape in the
        // path.
        clipPath.reset();
        bounds.set(0, 0, width, height);
        if (autoCircle) {
            // The radius is half the shorter side, so a 200×100 view is clipped to a 100-wide
            // circle in its centre.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            // Each corner's radius is repeated as its x and y radius, giving circular rather than
            // elliptical corners.
            clipPath.addRoundRect(bounds, new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]}, Path.Direction.CW);
        }
        // The save is restored after the image is drawn, so the clip does not affect anything
        // drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
