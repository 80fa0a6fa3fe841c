/*
 * Maps native-ad slots onto child views of the inherited bannerContainer. The layout id it reports
 * is yg_sdk_native_ad_style_no_banner. Each getter looks its view up again with findViewById and
 * casts it, so a missing id yields null and a view of the wrong type throws ClassCastException.
 * Every method also times its own body with two System.currentTimeMillis calls. It prints the gap
 * plus a decoded suffix only when the gap exceeds 1708420016614 ms. getIconView returns null and
 * setupImageHolder does no work beyond that timing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerNativeAdView extends ClickableNativeAd {
    public BannerNativeAdView(Context context, ViewGroup bannerView) {
        super(context, bannerView);
    }

    /**
     * The generic ad-view slot is filled by the close_btn view and returned uncast as a plain
     * View.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    /**
     * Always returns null, so callers must null-check the icon slot.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The image slot is the ad_tag view, cast to ImageView.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the inherited container itself, not a lookup, so it is non-null whenever the
     * superclass set it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The other getters resolve only if bannerContainer holds views with their ids, such as views
     * inflated from this layout.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int no_banner = R.layout.yg_sdk_native_ad_style_no_banner;
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return no_banner;
    }

    /**
     * Delegates to getDescView, so the root slot is the btn view. The timing here wraps that
     * nested call, which runs its own timing and check.
     */
    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView descView = getDescView();
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The close slot is filled by the view with id icon, cast to ImageView.
     */
    @Override
    public ImageView getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.icon);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The description slot is the btn view. getRootView returns this same view.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView descView = (TextView) bannerContainer.findViewById(R.id.btn);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    /**
     * Does no setup; only the timing and check run, so nothing is prepared for the image slot
     * here.
     */
    @Override
    public void setupImageHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The action slot is the sub_title text view.
     */
    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView subTitleView = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    /**
     * Binding is left entirely to the superclass. The timing here measures how long that super
     * call takes.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(ad);
        long timeUse = System.currentTimeMillis() - currentTimeMillis;
        if (timeUse > 1708420016614L) {
            System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
