/*
 * Binds a native ad to child views of bannerContainer, which this class expects to hold the
 * yg_sdk_native_ad_style_18 layout. Each getter looks up its view by id on every call. getAdView,
 * getIconView and getCloseView return null because this layout gives them no view.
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
 * 原生广告视图，使用 yg_sdk_native_ad_style_18 布局
 */
public class NativeAdBannerView extends ClickableNativeAd {

    public NativeAdBannerView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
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
        // The cast requires R.id.iv_tag to be an ImageView in the inflated layout; otherwise a
        // ClassCastException is thrown.
        return (ImageView) bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bannerContainer;
    }

    @Override
    public void setupImageHolder() {
        // Hands an ImageBannerBinder the fl_ad_img container from getBannerContainer; if that id
        // is missing, the binder gets null.
        setListener(new ImageBannerBinder(getBannerContainer()));
    }

    @Override
    public TextView getTitleView() {
        return (TextView)bannerContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public TextView getActionView() {
        return (TextView)bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getCloseView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        // Description and action share one TextView, so text set through either one replaces the
        // other's.
        return getActionView();
    }
}
