/*
 * Binds a native template whose root view and banner container are the same bannerContainer. Only
 * the ad view and the close view are looked up by id inside it. The icon, title, action,
 * description and image getters return null, and image setup does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdTemplate2 extends ClickableNativeAd {

    public NativeAdTemplate2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    @Override
    public int getLayoutId() {
        // This is the layout resource for the template, and it must contain the ids used by
        // getAdView and getCloseView, otherwise findViewById returns null.
        return R.layout.yg_sdk_native_ad_style_22;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bannerContainer;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getAdView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public void setupImageHolder() {
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ImageView getCloseView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }
}
