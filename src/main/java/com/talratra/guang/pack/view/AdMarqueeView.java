/*
 * Draws a rounded-rectangle stroke whose SweepGradient shader is rotated by an angle. A
 * ValueAnimator owned by the view drives that angle. The animator starts when the view is attached
 * and stops when it is detached. Each animation frame updates angle and turn and invalidates the
 * view. onDraw then rebuilds the gradient from currentColors, so a style or colour change shows on
 * the next frame.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A "marquee" light running round the border of an ad card: a gradient stroke that turns once a second.
 * Style 1 runs in one colour, style 2 in the colours given by {@link #setColors}, style 3 switches every turn
 * between the two palettes given by {@link #setMultiColors}.
 */
public class AdMarqueeView extends View {
    private static final int DEFAULT_COLOR = 0xFFFFCC00;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    private final Matrix rotation = new Matrix();
    /**
     * Any value other than 2 or 3 falls to the default streak in currentColors.
     */
    private int style = 1;
    private int[] colors = {DEFAULT_COLOR, DEFAULT_COLOR};
    private int[][] palettes;
    /**
     * Counts completed rotations; only its parity is read, to alternate style 3's palettes.
     */
    private int turn;
    private float angle;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // SweepGradient needs at least two colours, so a single colour is doubled into a solid
            // ring; null or empty input keeps the previous colours.
            this.colors = colors.length > 1 ? colors : new int[]{colors[0], colors[0]};
        }
        invalidate();
    }

    public void setMultiColors(int[] first, int[] second) {
        // Stored as given; style 3 only uses them once this has been called, and falls back to the
        // default streak before that.
        palettes = new int[][]{first, second};
        invalidate();
    }

    private int[] currentColors() {
        if (style == 3 && palettes != null) {
            // Even turns use the first palette and odd turns the second.
            return palettes[turn % 2];
        }
        if (style == 2) {
            return colors;
        }
        // Default colour fading to transparent and back, which draws as a single bright streak
        // running round the border.
        return new int[]{DEFAULT_COLOR, 0x00FFFFFF, DEFAULT_COLOR};
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is created on every attach, so detaching and reattaching restarts the
        // rotation from 0.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // The value drops only when a cycle restarts (for example 350 followed by 5), which
            // marks one completed turn.
            if (value < angle) {
                turn++;
            }
            angle = value;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the rectangle by half the stroke so the outer half of the stroke is not cut off
        // at the view's edge.
        float half = paint.getStrokeWidth() / 2f;
        border.set(half, half, getWidth() - half, getHeight() - half);
        // Rebuilt on every frame so that the size, style and colours in effect at that moment are
        // used.
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, currentColors(), null);
        rotation.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(rotation);
        paint.setShader(gradient);
        // The corner radius is twice the stroke width; at a density of 3 the stroke is 9 px and
        // the radius 18 px.
        canvas.drawRoundRect(border, half * 4, half * 4, paint);
    }
}
