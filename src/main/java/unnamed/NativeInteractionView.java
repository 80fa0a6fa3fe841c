/*
 * Lays out a native ad on top of BannerAdBase by mapping each slot the base class asks for (ad
 * view, image, header, action, close and others) to a view found by id inside bannerContainer. The
 * constructor starts two endless animations: a slow spin on a light view and a quick pulse on the
 * bottom button. initBannerView hands the header view to a CountdownTextUpdater, so countdown
 * ticks appear as text there. setNativeDate puts a cleaned copy of the advertiser string on the
 * bottom button. Two getters return null, and two return the same bottom button.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends BannerAdBase {
    /**
     * Found once in the constructor and reused: it is both the root view and the description view,
     * and it shows the advertiser text.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        View foLight = bannerContainer.findViewById(R.id.fo_light);
        // Pivots of 0.5 relative to self spin the view around its own centre; 360 degrees over
        // 6000 ms with a linear interpolator is a steady 60 degrees per second, repeated forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);
        // Scales between 90% and 105% about the centre; with REVERSE and 200 ms per leg, one
        // grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(.9f, 1.05f, .9f, 1.05f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        // setAnimation only attaches the animation to the button, so this start() call is what
        // begins the pulse.
        scaleAnimation.start();
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view slot is filled by the view with id close_btn, and getCloseView returns the
        // view with id icon.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout gives no icon view, so this slot always returns null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getHeaderView() {
        long startTime = System.currentTimeMillis();
        // The header slot is the countdown text; initBannerView passes this same lookup to the
        // updater.
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        // The updater keeps the header view found at this moment, since getHeaderView looks the
        // view up again on each call.
        setRenderer(new CountdownTextUpdater(getHeaderView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The fixed layout resource for this style, which holds every id looked up in this class.
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root slot is the pulsing bottom button, not the container; getDescView returns the
        // same object.
        TextView button = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1, whatever ad data is set.
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view is mapped, so this slot returns null.
        return null;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView button = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action slot is the sub_title view, while the advertiser text goes to the bottom
        // button.
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // The base class handles the data first, and only then is the bottom button's text
        // overwritten below.
        super.setNativeDate(data);
        String action = data.getAdvertiser();
        // The text changes only for an advertiser string longer than two characters: "ab" leaves
        // the button as it was, and "abc" goes on.
        if (bottomButton != null && action != null && action.length() > 2) {
            // The advertiser is read again rather than reusing action, then the replaceAll pattern
            // is applied to the whole string.
            String temp = data.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drop a single trailing newline
            if (temp.lastIndexOf("\n") == temp.length() - 1) {
                // For "abc\n" the last newline is at index 3, which equals length 4 minus 1, so
                // the result is "abc"; "a\nb" keeps its inner newline because 1 is not 2.
                action = temp.substring(0, temp.length() - 1);
            } else {
                action = temp;
            }
            bottomButton.setText(action);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns countdown ticks into text on the wrapped TextView held by TextViewHolder.
     */
    public static class CountdownTextUpdater extends TextViewHolder {

        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            // A null text view skips the update instead of throwing.
            if (textView != null) {
                // A positive count is formatted into the pattern, so 5 fills the pattern with 5;
                // zero or a negative count shows the fixed text instead.
                if (countdown > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016604L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
