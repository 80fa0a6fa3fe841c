/*
 * Native ad holder for a news-style layout, whose getters look views up by id in the inherited
 * bannerContainer. The icon, image, description and action getters return null here. Images are
 * bound into the news_single_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdHolder extends ClickableNativeAd {

    public NewsNativeAdHolder(Context context, ViewGroup createContainer) {
        super(context, createContainer);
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
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14;
    }

    @NonNull
    @Override
    public View getRootView() {
        // news_info serves as the root view, and the NonNull contract depends on the layout
        // containing it.
        return bannerContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public void setupImageHolder() {
        setListener(new ImageBannerBinder(getBannerContainer()));
    }

    @Override
    public TextView getActionView() {
        return null;
    }
}
