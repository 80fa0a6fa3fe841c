/*
 * Binds a ClickableNativeAd template to layout yg_sdk_native_ad_style_3, looking up each view by
 * id inside bannerContainer. Names and ids differ: the ad view is the close button and the root
 * view is the ad button text. setupImageHolder places an ImageBannerBinder over the picture
 * container, so the single image is drawn through that binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Article-stream native ad with one picture (styles 3 and 4 when the ad has a single picture).
 */
public class SingleAdView extends ClickableNativeAd {

    public SingleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public View getAdView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon slot, so callers get null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getCloseView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the ad button view, so the root view and the description view are the same
        // object.
        return getDescView();
    }

    @Override
    public void setupImageHolder() {
        // The binder receives the container from getBannerContainer. That lookup goes through
        // bannerContainer, so it must run after the layout has been inflated.
        setListener(new ImageBannerBinder(getBannerContainer()));
    }
}
