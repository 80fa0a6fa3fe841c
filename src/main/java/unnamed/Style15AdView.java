/*
 * Binds native ad content into the style-15 layout by looking up views by id inside the inherited
 * bannerContainer each time a getter is called. Title, description and action text come from three
 * id lookups, and the image area comes from a fourth. setupImageHolder hands that image area plus
 * a corner radius to an ImageBannerBinder. The icon, image and ad view getters return null, and
 * each method times itself and prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class Style15AdView extends ClickableNativeAd {

    public Style15AdView(Context context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This layout has no icon view, so callers always get null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description comes from the tv_btn view, and getRootView reuses this lookup.
        TextView view = bannerContainer.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action text comes from the news_info view; lookups are not cached, so each call
        // searches the view hierarchy again.
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no news_single_img view, and
        // setupImageHolder would then pass that null on.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels before the binder
        // receives it, and the container comes from a fresh getBannerContainer lookup.
        setListener(new ImageBannerBinder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the description view rather than the whole layout, and the NonNull contract
        // holds only if the layout contains tv_btn.
        TextView view = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The id lookups above expect to find their views in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }
}
