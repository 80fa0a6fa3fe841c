/*
 * Binds a fixed interstitial layout to the BannerAdBase slots. The constructor finds the bottom
 * button and starts an endless pulsing scale animation on it. Each getter returns the view found
 * under a fixed id in bannerContainer, and several ids differ from the slot names (the close slot
 * gets ad_icon, the image slot ad_tag, the action slot ad_subtitle, the description slot
 * default_btn, and getAdView close_btn). setNativeDate lets the base bind the ad, then puts the
 * ad's getAdvertiser() text on the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerAdBase {


    /**
     * Kept as a field because both getRootView and setNativeDate use it after construction.
     */
    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);

        // Uses bannerContainer right after super(), so the parent constructor must already have
        // set it and the layout must contain bottom_btn, or the animation setup below fails.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the button's own centre (pivot 0.5 relative
        // to itself), so it grows and shrinks in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE repeats plays 0.9 to 1.05 and then 1.05 back to 0.9 forever; at
        // 200 ms per leg, one full pulse takes 400 ms.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        // setAnimation only attaches the animation, and start() then begins it; the pulse keeps
        // running until something cancels or clears it.
        scaleAnimation.start();
    }

    @Override
    public View getAdView() {
        final long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null, so this layout offers no icon slot.
        return null;
    }

    @Override
    public ImageView getImageView() {
        final long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getHeaderView() {
        final long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;

    }

    @Override
    public ViewGroup getBannerContainer() {
        final long start = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public int getLayoutId() {
        final long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        final long start = System.currentTimeMillis();
        View bottomButton1 = bottomButton;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The animated bottom button is returned as the root view rather than the whole layout;
        // the NonNull promise holds only if the layout contains bottom_btn.
        return bottomButton1;
    }

    @Override
    public int getImageStyle() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fixed style value with no branch on the ad's content.
        return 1;
    }

    @Override
    public TextView getTitleView() {
        final long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getCloseView() {
        final long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescView() {
        final long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getActionView() {
        final long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        final long start = System.currentTimeMillis();
        // The base binding runs first, so the button text set next overrides anything the base
        // wrote to that view.
        super.setNativeDate(nativeAdBase);
        // A null ad leaves the button's previous text in place. With a BaiduNativeAd, the text is
        // its download or detail label, chosen by action type.
        if (nativeAdBase != null) {

            bottomButton.setText(nativeAdBase.getAdvertiser());
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016600L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
