/*
 * Binds a BannerAdBase template to layout yg_sdk_interction_style_13. Each getter looks up one
 * view by id inside the inflated bannerContainer, so an id the layout lacks yields null. Getter
 * names and returned ids do not match one for one: the ad view is the close button, the image view
 * is the ad tag, and the root view is the description view.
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
 * Interstitial template of style 33 for short-video ads: a tall media area, the texts and a button under it,
 * and the countdown header.
 */
public class ShortVideoAdView extends BannerAdBase {

    public ShortVideoAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        // Every findViewById below searches the view inflated from this layout, so each id must
        // exist in it.
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    public View getAdView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        // This template has no icon view, so callers receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getCloseView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.bottom_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        // The same view as getDescView, so anything bound to the root lands on the bottom button.
        // @NonNull holds only while the layout contains bottom_btn.
        return getDescView();
    }

    @Override
    public TextView getHeaderView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    /** Upright short videos: fitted at 9:16. */
    @Override
    public int getImageStyle() {
        return 2;
    }
}
