/*
 * Binds the yg_sdk_interction_style_12 layout to the views that BannerAdBase requests through the
 * getter overrides, and pulses the bottom button. The constructor relies on bannerContainer
 * already being set by the BannerAdBase constructor. It looks up three views there and starts an
 * endlessly repeating scale animation on the button. initBannerView installs a CountdownListener
 * on the header countdown text: each tick writes the remaining count, and at zero it swaps the
 * countdown title row for the scene title image. setNativeDate puts the advertiser name on the
 * button. The icon, title and close getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BannerAdBase {
    private TextView bottomButton;
    /**
     * This field and sceneTitleImage are kept so CountdownListener can swap their visibility when
     * the countdown reaches zero.
     */
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public InteractionAdView4(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = bannerContainer.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% around the view's centre. With REVERSE mode, INFINITE repeat and
        // 200 ms per pass, the button grows and shrinks once every 400 ms, indefinitely.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; start() then marks it to begin on the button's
        // next drawn frame.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The base class receives the close_btn view as the ad view, not the whole layout.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad_tag image is what the base class gets as its image view.
        ImageView adTag = bannerContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public TextView getHeaderView() {
        long startTime = System.currentTimeMillis();
        // This countdown text is also what initBannerView hands to CountdownListener.
        TextView countdownText = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // This is the same bottom_btn view as bottomButton and getRootView. Text written through
        // it and the advertiser name from setNativeDate share one TextView, so whichever is
        // written last is shown.
        TextView descView = bannerContainer.findViewById(R.id.bottom_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView actionView = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        // The listener wraps whatever getHeaderView finds; if the lookup returns null,
        // updateCountdown does nothing.
        setRenderer(new CountdownListener(getHeaderView()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root view handed to the base class is the animated bottom button, not the whole
        // container.
        TextView button = bottomButton;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeData) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first, then the button text is overwritten with the advertiser. A
        // null nativeData is still passed to the base method but leaves the button text unchanged.
        super.setNativeDate(nativeData);

        if (nativeData != null) {
            bottomButton.setText(nativeData.getAdvertiser());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016601L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A non-static inner class, so updateCountdown can reach the outer countdownTitleLayout and
     * sceneTitleImage.
     */
    public class CountdownListener extends TextViewHolder {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int countdownNum) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // A positive count, for example 3, is written through the format pattern. Zero or
                // a negative count ends the countdown: the title row is hidden and the scene image
                // is shown, while the last written text stays in place.
                if (countdownNum > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownNum));
                } else {
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016600L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
