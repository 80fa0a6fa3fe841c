/*
 * Builds and starts view animations, all through static methods. animateRotateScale, shake and
 * animateHeight start animations on the given view right away. The create*Set methods return
 * AnimationSet objects that the caller must start. makeSceneTransitionOptions returns a Bundle of
 * scene-transition options for launching an activity. The only state kept between calls is the
 * shared interpolator fields, which animateRotateScale reuses instead of creating new ones each
 * time.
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

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the target larger than the default
     * OvershootInterpolator, with tension 2, that the other methods create.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * The constructor always throws, so no instance can exist and the class is used only through
     * its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Runs a 250 ms animator on one property from 0 to 360 first, then two 250 ms animators
     * together on two more properties from 0.2 to 1.0, about 500 ms in total. The listener is
     * added only to the last animator, so its end callback fires when the second phase finishes.
     */
    public static void animateRotateScale(TextView paramView, AnimatorListenerAdapter paramAnimatorListenerAdapter) {
        AnimatorSet localAnimatorSet = new AnimatorSet();
        ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0F, 360.0F});
        localObjectAnimator2.setDuration(250L);
        // ускорение начинается нулевым темпом, затем постепенно ускоряется
        localObjectAnimator2.setInterpolator(accelerateInterpolator);
        ObjectAnimator localObjectAnimator3 = ObjectAnimator.ofFloat(paramView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        localObjectAnimator3.setDuration(250L);
        // значение интерполятора начинается с 0 увеличивается до опорного значения s, а затем уменьшается до 1. Затухающий «перелет» с возвратом
        localObjectAnimator3.setInterpolator(overshootInterpolator);
        ObjectAnimator localObjectAnimator4 = ObjectAnimator.ofFloat(paramView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        localObjectAnimator4.setDuration(250L);
        // значение интерполятора начинается с 0 увеличивается до опорного значения s, а затем уменьшается до 1. Затухающий «перелет» с возвратом
        localObjectAnimator4.setInterpolator(overshootInterpolator);
        localObjectAnimator4.addListener(paramAnimatorListenerAdapter);
        // вторая и третья анимации запускаются вместе после первой
        localAnimatorSet.play(localObjectAnimator3).with(localObjectAnimator4).after(localObjectAnimator2);
        // Building the play/with/after graph runs nothing until the set is started here.
        localAnimatorSet.start();
    }

    /**
     * Fades the view out over 100 ms while it shrinks to 80% over 150 ms. Both parts start
     * together, so the view is fully transparent 50 ms before the shrink ends.
     */
    public static AnimationSet createFadeShrinkSet(Context paramContext) {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        // сжатие и уменьшение
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.5F, 1, 0.5F);
        // The literal 1 pivot types are Animation.RELATIVE_TO_SELF, so the 0.5, 0.5 pivot is the
        // view's centre.
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        // Добавляет указанную анимацию в этот набор анимаций
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        // перелет и возврат
        localAnimationSet.setInterpolator(new OvershootInterpolator());
        return localAnimationSet;
    }

    /**
     * The view is paired with the transition name only when it is non-null. With a null view the
     * array is empty, and the options still request a scene transition, just with no shared
     * elements.
     */
    public static Bundle makeSceneTransitionOptions(Activity paramActivity, View paramView, String paramString) {
        ArrayList localArrayList = new ArrayList();
        if (paramView != null) {
            localArrayList.add(Pair.create(paramView, paramString));
        }
        // Sizing the array from the list lets toArray fill it in place rather than allocate
        // another.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(paramActivity, (Pair[]) localArrayList.toArray(new Pair[localArrayList.size()])).toBundle();
    }


    /**
     * Moves the view 5 px left and back again. The duration is 100 ms per pass, and three repeats
     * in reverse mode give four passes (left, back, left, back), about 400 ms, ending where it
     * started.
     */
    public static void shake(View paramView) {
        // This constructor takes absolute pixel deltas, so the shake is 5 px on any screen
        // density.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new OvershootInterpolator());
        localTranslateAnimation.setDuration(100L);
        localTranslateAnimation.setRepeatCount(3);
        localTranslateAnimation.setRepeatMode(Animation.REVERSE);
        paramView.startAnimation(localTranslateAnimation);
    }


    /**
     * Slides the view from its own position down by its full height, a Y delta from 0 to 1.0
     * relative to itself, in 250 ms.
     */
    public static AnimationSet createSlideDownSet(Context paramContext) {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        return localAnimationSet;
    }


    /**
     * Changes the view's layout height from its current height to height over duration ms. On each
     * frame it sets LayoutParams.height and requests layout. The view must already have layout
     * params.
     */
    public static void animateHeight(View paramView, int height, long duration, Animator.AnimatorListener paramAnimatorListener) {
        // начальная высота представления
        final int startHeight = paramView.getHeight();
        final View localView = paramView;
        // значения 1..100 переводятся в долю и плавно меняют высоту от начальной до заданной
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator) {
                // Example: going from 200 to 400 px, an animated value of 50 gives a fraction of
                // 0.5, and IntEvaluator returns 200 + 0.5 * 200 = 300.
                float f = ((Integer) paramAnonymousValueAnimator.getAnimatedValue()).intValue() / 100.0F;
                // IntEvaluator keeps no state, so creating one per frame gives the same result as
                // reusing one.
                IntEvaluator localIntEvaluator = new IntEvaluator();
                localView.getLayoutParams().height = localIntEvaluator.evaluate(f, Integer.valueOf(startHeight), Integer.valueOf(height)).intValue();
                localView.requestLayout();
            }
        });
        // A null listener is simply not registered.
        if (paramAnimatorListener != null) {
            valueAnimator.addListener(paramAnimatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    /**
     * Scales the view from half size to full size around its centre over 3000 ms. The bounce
     * interpolator makes the size rebound near the end.
     */
    public static AnimationSet createScaleBounceSet(Context paramContext) {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        localScaleAnimation.setDuration(3000L);
        // оставить результат анимации
        localScaleAnimation.setFillAfter(true);
        localScaleAnimation.setFillBefore(false);
        localScaleAnimation.setInterpolator(new BounceInterpolator());
        localAnimationSet.addAnimation(localScaleAnimation);
        return localAnimationSet;
    }


    /**
     * The mirror of createSlideDownSet: the view starts one full height below its position and
     * slides up into place in 250 ms.
     */
    public static AnimationSet createSlideUpSet(Context paramContext) {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        return localAnimationSet;
    }

    /**
     * Fades in over 100 ms while growing from 80% to full size around the centre over 150 ms. The
     * bounce interpolator set on the whole set applies to both parts.
     */
    public static AnimationSet createFadeScaleInSet(Context paramContext) {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        // добавить в сет
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.setInterpolator(new BounceInterpolator());
        return localAnimationSet;
    }


}
