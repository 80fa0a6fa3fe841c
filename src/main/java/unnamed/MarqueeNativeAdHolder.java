/*
 * Native ad holder for one layout that contains a marquee view. Each getter looks up a view by id
 * inside the inherited bannerContainer, and some getters return null. The constructor styles the
 * marquee by the given style number and hides it. setCloseVisible shows it again, so the marquee
 * only appears after that call.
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

public class MarqueeNativeAdHolder extends ClickableNativeAd {

    private final View marqueeView;
    public MarqueeNativeAdHolder(Context context, ViewGroup createContainer, int adMarqueeViewStyle){
        super(context, createContainer);
        // This is null when the inflated layout lacks adMarqueeView, and then no styling or hiding
        // happens.
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if(marqueeView != null){
            AdMarqueeView ad = (AdMarqueeView) marqueeView;
            ad.setAdMarqueeViewStyle(adMarqueeViewStyle);//设置跑马灯样式
            // Style 2 passes the same opaque ARGB colour twice, and style 3 passes two
            // three-colour arrays. Any other style leaves the view's colours as they were.
            if (adMarqueeViewStyle == 2) {
                ad.setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (adMarqueeViewStyle == 3) {
                ad.setMultiColors(new int[]{0xffff639f, 0xfff74dff, 0xff9471fd}, new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f});
            }
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public View getAdView() {
        // Returns the close_btn view as the ad view, as this layout wires it.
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
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns tv_ad_btn, the same view getDescView returns. The NonNull contract holds only if
        // the layout contains it.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setCloseVisible(boolean closeVisible) {
        super.setCloseVisible(closeVisible);
        // Shows the marquee whatever closeVisible is, after the superclass call.
        ViewUtils2.show(marqueeView);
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
        // Binds images into the fl_ad_img container returned by getBannerContainer.
        setListener(new ImageBannerBinder(getBannerContainer()));
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }
}
