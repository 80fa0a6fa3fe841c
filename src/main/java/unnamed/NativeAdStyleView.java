/*
 * Native ad style that inflates one fixed layout and maps the base class's view roles onto views
 * inside that layout. The field bannerContainer holds the inflated root, and every lookup here
 * searches below it by id. The root itself is the ad's root view, and its news_single_img child is
 * returned as the banner container. The image, ad and action roles map to ad_tag, iv_btn and
 * news_title. Icon, title and description return null, so this style has no views for them.
 * setupImageHolder attaches an ImageBannerBinder to the inner banner container, using a corner
 * radius taken from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView extends ClickableNativeAd {
    public NativeAdStyleView(Context context, ViewGroup parent) {
        // Passes context and parent straight to ClickableNativeAd, which this class relies on to
        // fill bannerContainer.
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Names the layout whose ids the getters below look up.
        int i = R.layout.yg_sdk_native_ad_style_16;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the field itself, the whole inflated layout. This differs from
        // getBannerContainer, which returns a child of it.
        ViewGroup viewGroup = this.bannerContainer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This style provides no icon view, so the icon role always comes back null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById gives null when the id is not in the inflated layout. A view of another
        // type under this id would throw a ClassCastException at the cast.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This inner view, not the root, is what setupImageHolder hands to the image binder.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // No title view in this style, so null is returned.
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // No description view in this style, so null is returned.
        return null;
    }

    @Override
    public void setupImageHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels. The binder then
        // receives the news_single_img container from getBannerContainer, which must exist in the
        // layout.
        setListener(new ImageBannerBinder(getBannerContainer(), this.bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The iv_btn view is returned as the ad view.
        View findViewById = this.bannerContainer.findViewById(R.id.iv_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action role is the news_title TextView, so the base class's action text ends up in
        // that title view.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016607L) {
            System.out.println((currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }
}
