/*
 * Builds one interstitial-style ad layout on top of BannerAdBase and tells the base class which
 * child view plays which role. The constructor starts two endless animations on views found in
 * bannerContainer: a slow spin of a glow view and a pulse of the ad button. Each getter looks up a
 * view by id inside bannerContainer, or returns a fixed value or null for roles this layout lacks.
 * initBannerView ties the countdown text view to a CountdownRenderer, so countdown ticks render
 * into it.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerAdBase {
    /**
     * Kept so that getRootView returns the same pulsing button found in the constructor; it is
     * null if the layout has no ad_btn.
     */
    private TextView adButton;

    /**
     * bannerContainer is read right after super returns, so views are found only if the base
     * constructor has already filled it; the null checks below let a missing view skip its
     * animation.
     */
    public InteractionAdView3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        View view = bannerContainer.findViewById(R.id.light_bg);
        if (view != null) {
            // One full turn around the view's own centre (pivots 0.5/0.5 relative to self) takes
            // 3000 ms and repeats forever. The linear interpolator keeps the speed constant, so
            // there is no easing at each lap.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotateAnimation);
        }
        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Grows from 70% to 105% around the centre in 200 ms, then REVERSE plays it back, so
            // one pulse out and in takes 400 ms and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation attaches the animation and start() begins it; the view runs it as it
            // redraws.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public View getAdView() {
        long enter = System.currentTimeMillis();
        // The view handed back as the ad view is the one with id close_btn.
        final Object res = bannerContainer.findViewById(R.id.close_btn);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (View) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (View) res;
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon slot, so the base class gets null.
        long enter = System.currentTimeMillis();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (ImageView) null;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long enter = System.currentTimeMillis();
        // The cast in the return throws ClassCastException if native_interction_ad_tag is not an
        // ImageView.
        final Object res = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (ImageView) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (ImageView) res;
    }

    @Override
    public TextView getHeaderView() {
        long enter = System.currentTimeMillis();
        // This countdown_tv view is both the header and the target of the countdown renderer set
        // up in initBannerView.
        final TextView ret = (TextView) bannerContainer.findViewById(R.id.countdown_tv);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return ret;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long enter = System.currentTimeMillis();
        // The search runs inside bannerContainer itself, so this returns its child with id
        // banner_container, not bannerContainer.
        final Object res = bannerContainer.findViewById(R.id.banner_container);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (ViewGroup) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (ViewGroup) res;
    }

    @Override
    public void initBannerView() {
        long enter = System.currentTimeMillis();
        // Calls getHeaderView again instead of caching it, so the renderer wraps whatever
        // countdown_tv resolves to now, which is null if the layout lacks it.
        setRenderer(new CountdownRenderer(getHeaderView()));
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long enter = System.currentTimeMillis();
        // Boxed as Object and unboxed to int on return; the value is the layout resource that
        // defines every id looked up in this class.
        final Object id = R.layout.yg_sdk_interction_style_7;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (int) id;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (int) id;
    }

    @NonNull
    @Override
    public View getRootView() {
        long enter = System.currentTimeMillis();
        // Returns the adButton field rather than a container, so the root view reported here is
        // the pulsing button.
        View view = adButton;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return view;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long enter = System.currentTimeMillis();
        // A fixed style value reported to the base class; no branch changes it.
        int i = 1;
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return i;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        // This layout shows no title or description, so getTitleView and getDescView both return
        // null.
        long enter = System.currentTimeMillis();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return null;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long enter = System.currentTimeMillis();
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return null;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long enter = System.currentTimeMillis();
        // The ad_des text view serves as the action view.
        final Object res = bannerContainer.findViewById(R.id.ad_des);
        {
            Object l = System.currentTimeMillis() - enter;
            {
                if (((long) l) <= 1708420016603L)
                    return (TextView) res;
                System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return (TextView) res;
    }

    /**
     * Writes countdown values into the TextView given to TextViewHolder.
     */
    public static class CountdownRenderer extends TextViewHolder {
        public CountdownRenderer(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int timeInMillis) {
            long enter = System.currentTimeMillis();
            // Text is set only when a view exists. The decoded format string receives the value,
            // and the result is parsed as HTML so that markup in it renders as styling.
            TextView textView = getTextView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), timeInMillis)));
            }
            // A negative value is still formatted into the text first, then the view is hidden;
            // zero and positive values leave it visible.
            if (timeInMillis < 0) {
                ViewUtils2.hide(textView);
            }
            {
                Object l = System.currentTimeMillis() - enter;
                {
                    if (((long) l) <= 1708420016603L)
                        return;
                    System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
