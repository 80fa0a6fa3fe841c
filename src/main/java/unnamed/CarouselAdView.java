/*
 * Describes one native ad style to ClickableNativeAd: the layout resource, the root view, and the
 * child views it exposes, found by id inside the banner container passed to the constructor. The
 * image, image area and title are looked up. The icon, description, action, close and ad-view
 * getters return null, so this style offers none of those views. setupImageHolder binds the image
 * area to an ImageBannerBinder with a corner radius taken from resources. Each method times its
 * own body and passes the elapsed milliseconds to ignore.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CarouselAdView extends ClickableNativeAd {

    public CarouselAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int in = R.layout.yg_sdk_native_ad_style_19;
        ignore(System.currentTimeMillis() - j, new byte[]{}, new byte[]{});
        return in;
    }

    @NonNull
    @Override
    public View getRootView() {
        long j = System.currentTimeMillis();
        // The root is the container field itself, not a child of it, and the findViewById lookups
        // in the other getters search inside this same view.
        ViewGroup r = this.bannerContainer;
        ignore(System.currentTimeMillis() - j, new byte[]{}, new byte[]{});
        return r;
    }

    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return null;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        // findViewById returns null if the layout in the container has no view with this id, and
        // the cast requires that view to be an ImageView.
        ImageView iv = (ImageView) this.bannerContainer.findViewById(R.id.iv_tag);
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return iv;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // This returns the child frame, not the bannerContainer field, so setupImageHolder binds
        // the image area only and not the whole container.
        ViewGroup fl = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return fl;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView tv = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return tv;
    }

    @Override
    public TextView getDescView() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return null;
    }

    @Override
    public TextView getActionView() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return null;
    }

    @Override
    public ImageView getCloseView() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return null;
    }

    @Override
    public View getAdView() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        ignore(j2, new byte[]{}, new byte[]{});
        return null;
    }

    @Override
    public void setupImageHolder() {
        long j = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels. getBannerContainer
        // looks up a child view, so the layout must already be in bannerContainer or the binder
        // gets null.
        setListener(new ImageBannerBinder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        ignore(System.currentTimeMillis() - j, new byte[]{}, new byte[]{});
    }

    /**
     * Prints the elapsed time and the decoded text only when elapsed is above the fixed threshold;
     * otherwise it does nothing, and callers return their results unchanged either way.
     */
    private static void ignore(long elapsed, byte[] k, byte[] e) {
        if (elapsed > 1708420016608L) {
            System.out.println(elapsed + StringDecoder.decode(k, e));
        }
    }
}
