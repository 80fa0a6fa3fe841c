/*
 * Binds a native-ad template on layout yg_sdk_native_ad_style_10 by mapping each view role that
 * ClickableNativeAd asks for to a view found by id inside bannerContainer, returning null for the
 * icon, title and close roles. The constructor styles an optional marquee view and passes it to
 * ViewUtils2.hide, and setCloseVisible later passes the same view to ViewUtils2.show, so the
 * marquee's display follows the close-visibility call. Image binding goes through an
 * ImageBannerBinder wrapped around the fl_ad_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdMarqueeTemplateView extends ClickableNativeAd {
    /**
     * Stored as a plain View and cast to AdMarqueeView where used; it is null when the layout has
     * no adMarqueeView id, and then the constructor applies no styling.
     */
    private final View adMarqueeView;

    public AdMarqueeTemplateView(Context context, ViewGroup adContainer, int adViewStyle) {
        super(context, adContainer);
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adViewStyle);

            // Style 2 puts the same colour value in both slots, so there is no gradient between
            // two different colours.
            if (adViewStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xffff9cb1, 0xffff9cb1});
            }

            // Style 3 passes two three-colour arrays; any other style value gets only
            // setAdMarqueeViewStyle.
            if (adViewStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xff3adcff, 0xfff74dff, 0xff49ff41},
                    new int[]{0xffff5959, 0xfff3ff32, 0xff4bfffc});
            }

            ViewUtils2.hide(adMarqueeView);
        }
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
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setCloseVisible(boolean yes) {
        super.setCloseVisible(yes);
        // The base call runs first, and adMarqueeView is passed as stored, which is null when the
        // layout lacked it.
        ViewUtils2.show(adMarqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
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
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setupImageHolder() {
        // The binder wraps the fl_ad_img container returned by getBannerContainer, not the whole
        // bannerContainer.
        setListener(new ImageBannerBinder(getBannerContainer()));
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }
}
