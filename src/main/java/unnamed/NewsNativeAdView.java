/*
 * Native ad view that inflates layout yg_sdk_native_ad_style_26 and shows only an image banner.
 * The title, description, icon, image, action and ad views are all reported as null. The banner
 * container is the news_single_img view found inside the root container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends ClickableNativeAd {
    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up inside bannerContainer on every call, so it finds the view only after the
        // layout has been inflated into that container.
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public void setupImageHolder() {
        // Binds images into the banner container through ImageBannerBinder, passing the pixel size
        // of the yg_sdk_ad_style_15_corner dimension.
        setListener(new ImageBannerBinder(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public TextView getActionView() {
        return null;
    }
}
