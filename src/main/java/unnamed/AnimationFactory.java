/*
 * Static helpers that build or start view animations. Some return an AnimationSet for the caller
 * to start, while animateSpinIn, shakeView and animateHeight start the animation themselves on the
 * view they are given, and makeSharedElementBundle returns activity-transition options packed in a
 * Bundle. The interpolators in static fields are shared by every call that uses them. Each method
 * also times its own body with System.currentTimeMillis and prints a message only when that time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationFactory {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();

    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Built with a tension of 4, so the overshoot past the end value is larger than with the
     * no-argument constructor used elsewhere in this class.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws, so the class cannot be instantiated and is used only through its static
     * methods.
     */
    public AnimationFactory () {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs two phases on the TextView. First, one 250 ms animator moves a float property from 0 to
     * 360. Then two 250 ms animators move two more properties from 0.2 to 1 together, so the whole
     * sequence takes about 500 ms.
     */
    public static void animateSpinIn (TextView t, AnimatorListenerAdapter listener) {

        long started = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();

        // The property names passed to ObjectAnimator come from StringDecoder.decode, so which
        // view properties are animated depends on what that call returns.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(t, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360).
                setDuration(250);

        rotationAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(t, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f).
                setDuration(250);
        scaleAnimX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(t, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f).
                setDuration(250);

        scaleAnimY.setInterpolator(overshootInterpolator);
        // The listener is attached only to this second-phase animator, so its callbacks follow the
        // scale phase, not the first 250 ms.
        scaleAnimY.addListener(listener);

        // after(rotationAnim) delays both scale animators until the first one ends, and with()
        // makes them start together.
        set.play(scaleAnimX).with(scaleAnimY).after(rotationAnim);

        set.start();

        // The elapsed time is compared with a fixed threshold, and a message is printed only when
        // the threshold is exceeded. The same check closes every method here.
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns an unstarted set that fades from fully opaque to transparent in 100 ms while
     * shrinking to 80% around the view's centre in 150 ms, so the fade is finished before the
     * shrink is.
     */
    public static AnimationSet createFadeScaleOut (Context context) {

        long started = System.currentTimeMillis();
        AnimationSet animation = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // RELATIVE_TO_SELF with 0.5 puts the scale pivot at the centre of the animated view, not
        // at its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animation.addAnimation(alphaAnimation);
        animation.addAnimation(scaleAnimation);

        animation.setInterpolator(new OvershootInterpolator());

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }

    /**
     * Packs a scene transition into a Bundle for starting an activity. When sharedEl is null, an
     * empty pair array is passed and no shared element is named.
     */
    public static Bundle makeSharedElementBundle (Activity a, View sharedEl, String transName) {

        long started = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (sharedEl != null)
            pairs.add(Pair.create(sharedEl, transName));

        Bundle result = ActivityOptionsCompat.makeSceneTransitionAnimation(a,
                pairs.toArray(new Pair[pairs.size()])).toBundle();

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Starts a short horizontal jiggle on the view. The delta is -5 pixels, not a fraction of the
     * view's size. One run plus 3 repeats in REVERSE mode gives 0→-5, -5→0, 0→-5, -5→0: about 400
     * ms in all, ending back at the start.
     */
    public static void shakeView (View v) {

        long started = System.currentTimeMillis();
        TranslateAnimation a = new TranslateAnimation(0, -5, 0, 0);

        a.setInterpolator(new OvershootInterpolator());
        a.setDuration(100);
        a.setRepeatCount(3);
        a.setRepeatMode(Animation.REVERSE);

        v.startAnimation(a);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Moves the view from its own position down by its full height (Y delta 0 → 1.0 of itself)
     * over 250 ms. The caller starts the returned set.
     */
    public static AnimationSet createSlideUp (Context context) {

        long started = System.currentTimeMillis();
        AnimationSet animation = new AnimationSet(context, null);

        TranslateAnimation slideUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        slideUpAnimation.setDuration(250);
        animation.addAnimation(slideUpAnimation);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }

    /**
     * Changes the view's layout height from its current height to endHeight over duration ms.
     * startHeight is read once, before the animator starts, so later outside changes to the height
     * are not followed.
     */
    public static void animateHeight (final View view, final int endHeight, long duration, Animator.AnimatorListener listener) {

        long started = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        // Counts from 1 to 100, so the first frame already applies 1% of the change rather than
        // 0%.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate (ValueAnimator valueAnimator) {

                long started = System.currentTimeMillis();
                // Example: start 200, end 400, val 50 gives frac 0.5, and IntEvaluator returns 200
                // + 0.5 × 200 = 300. At val 100 the result is exactly endHeight.
                int val = (Integer) valueAnimator.getAnimatedValue();
                float frac = val / 100f;
                IntEvaluator eval = new IntEvaluator();
                view.getLayoutParams().height = eval.evaluate(frac, startHeight, endHeight);
                // Changing the height in the layout params has no visible effect until a new
                // layout pass, which requestLayout asks for on every frame.
                view.requestLayout();

                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 1708420016223l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        });
        // The listener is optional; with null, the animation runs with no callbacks.
        if (listener != null) anim.addListener(listener);
        anim.setDuration(duration).start();

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a set that grows the view from half size to full size around its centre over 3
     * seconds with a bouncing interpolator.
     */
    public static AnimationSet createBounceZoomIn (Context context) {

        long started = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnim.setDuration(3000);

        // Fill-after keeps the final full-size scale applied once the animation ends, and
        // fill-before off means the start scale is not applied before the animation begins.
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);
        scaleAnim.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnim);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * The reverse of createSlideUp: the view starts one full height below its place and moves up
     * to it over 250 ms.
     */
    public static AnimationSet createSlideFromBottom (Context context) {

        long started = System.currentTimeMillis();
        AnimationSet animation = new AnimationSet(context, null);

        TranslateAnimation slideUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        slideUpAnimation.setDuration(250);
        animation.addAnimation(slideUpAnimation);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }

    /**
     * The mirror of createFadeScaleOut: it fades from transparent to opaque in 100 ms while
     * growing from 80% to full size in 150 ms. It uses a bounce interpolator instead of overshoot.
     */
    public static AnimationSet createFadeScaleIn (Context context) {

        long started = System.currentTimeMillis();
        AnimationSet animation = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animation.addAnimation(alphaAnimation);
        animation.addAnimation(scaleAnimation);

        animation.setInterpolator(new BounceInterpolator());

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016223l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animation;
    }
}
