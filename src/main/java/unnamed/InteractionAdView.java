/*
 * Builds an interstitial-style ad view on top of BannerAdBase. The constructor starts two endless
 * animations on views found in bannerContainer. The getter overrides tell the base class which
 * child view fills each ad slot, and setNativeDate writes the advertiser text onto the animated
 * button. initBannerView hands the countdown text view to a CountdownUpdater so that countdown
 * ticks reach the layout. Every lookup goes through bannerContainer, so the base constructor must
 * already have filled it; a child missing from the layout makes its getter return null and makes
 * the constructor skip its animation.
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

public class InteractionAdView extends BannerAdBase {

    /**
     * The pulsing button: it is returned as both the root view and the description view, and
     * setNativeDate writes into it. It is null when the layout has no ad_btn view.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup bannerView) {
        super(context, bannerView);
        View lightView = bannerContainer.findViewById(R.id.light_bg);
        if (lightView != null) {
            // The pivot sits at half width and half height, so the light spins about its own
            // centre. It makes one full turn every 3000 ms, and the linear interpolator keeps the
            // speed even between turns, forever.
            RotateAnimation lightRotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            lightRotation.setDuration(3000);
            lightRotation.setRepeatCount(Animation.INFINITE);
            lightRotation.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(lightRotation);
        }
        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% around the centre. With REVERSE and INFINITE repeat, each
            // 200 ms pass runs the other way, so the button goes 0.7→1.05→0.7 every 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation; the start() call that follows is what
            // marks it to begin.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        // The close button is what this layout reports as the ad view.
        View v = bannerContainer.findViewById(R.id.close_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so callers always get null here.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // The image slot is the ad tag image view from the layout.
        ImageView v = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getHeaderView() {
        long l = System.currentTimeMillis();
        // The header slot is the countdown text view, which initBannerView hands to
        // CountdownUpdater.
        TextView v = bannerContainer.findViewById(R.id.countdown_tv);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup v = bannerContainer.findViewById(R.id.banner_container);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void initBannerView() {
        long l = System.currentTimeMillis();
        // getHeaderView looks up countdown_tv on each call, so the updater wraps that text view,
        // or null when the layout lacks it.
        setRenderer(new CountdownUpdater(getHeaderView()));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        int v = R.layout.yg_sdk_interction_style_5;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // The root slot and the description slot both return the animated button.
        View v = adButton;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public int getImageStyle() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no title slot either, so null is returned.
        return null;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        TextView v = adButton;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        // The action slot is the ad_des text view, not the button.
        TextView v = bannerContainer.findViewById(R.id.ad_des);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long l = System.currentTimeMillis();
        // The base class takes the data first; after that, the advertiser text replaces the
        // button's text.
        super.setNativeDate(data);
        String advertiser = data.getAdvertiser();
        // A null advertiser, or one of 2 characters or fewer, leaves the button text unchanged:
        // "AB" is skipped and "ABC" is used.
        if (adButton != null && advertiser != null && advertiser.length() > 2) {
            String temp = data.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Strips exactly one trailing newline: "Acme\n" becomes "Acme", while "Acme\n\n" keeps
            // one newline.
            if (temp.lastIndexOf("\n") == (temp.length() - 1)) {
                temp = temp.substring(0, temp.length() - 1);
            }
            adButton.setText(temp);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016603L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Formats each countdown value into the wrapped text view as HTML, and hides the view once the
     * count goes negative.
     */
    public static class CountdownUpdater extends TextViewHolder {

        public CountdownUpdater(TextView countDownView) {
            super(countDownView);
        }

        @Override
        public void updateCountdown(int count) {
            long l = System.currentTimeMillis();
            TextView view = getTextView();
            if (view != null) {
                // The count is put into a format template and parsed with Html.fromHtml, so any
                // markup in the template styles the number.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count)));
            }
            // The text is still written for a negative count before hiding, so the view hides
            // holding that last value. Counts of 0 and above never hide it here.
            if (count < 0) {
                ViewUtils2.hide(view);
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708420016602L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
