/*
 * Binds an interstitial-style banner template on layout yg_sdk_interction_style_11 by mapping
 * BannerAdBase's view roles to views found by id in bannerContainer, returning null for the icon,
 * title and close roles. The constructor attaches an endless pulsing scale animation to the
 * bottom_btn text view. That view serves as the root view and, through a separate lookup of the
 * same id, as the description view. setNativeDate then writes the advertiser name into it.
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

public class AnimatedButtonTemplate extends BannerAdBase {
    private final TextView bottomButton;

    public AnimatedButtonTemplate(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to full size around the view's centre. With REVERSE and INFINITE repeat,
        // each 200 ms pass alternates between growing and shrinking, so one full pulse takes 400
        // ms.
        ScaleAnimation shakeAnim = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnim.setRepeatMode(Animation.REVERSE);
        shakeAnim.setRepeatCount(Animation.INFINITE);
        shakeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        shakeAnim.setDuration(200L);

        bottomButton.setAnimation(shakeAnim);
        shakeAnim.start();
    }

    @Override
    public View getAdView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getHeaderView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_11;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        // Fixed at 1 for every ad that this template shows.
        return 1;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public ImageView getCloseView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        // Same id as bottomButton, so description text and the advertiser name set in
        // setNativeDate land on one view, and whichever write comes last stays.
        return bannerContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        // The base binding runs first, so the advertiser text below is written after it; a null ad
        // skips the text update.
        super.setNativeDate(ad);
        if (ad != null) {
            bottomButton.setText(ad.getAdvertiser());
        }
    }
}
