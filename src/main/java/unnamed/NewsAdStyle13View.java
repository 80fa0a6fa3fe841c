/*
 * Supplies the views of one native ad layout to its ClickableNativeAd base. getLayoutId names the
 * layout resource, and the banner container and title are found by id under the inherited
 * bannerContainer field. The ad, icon, image, description and action getters all return null.
 * getRootView returns the same group as getBannerContainer, and setupImageHolder wraps that group
 * in an ImageBannerBinder and registers it through setListener. No lookup is cached; each call
 * runs findViewById again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdStyle13View extends ClickableNativeAd {

    public NewsAdStyle13View(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    /**
     * Returns null unconditionally, so any caller must cope with a missing ad view.
     */
    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Searches under the bannerContainer field, so that field must already be set or this throws a
     * NullPointerException. If no child has the news_single_img id the result is null, and a match
     * that is not a ViewGroup throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int yg_sdk_native_ad_style_13 = R.layout.yg_sdk_native_ad_style_13;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_13;
    }

    /**
     * Delegates to getBannerContainer, so the root is the news_single_img group found inside
     * bannerContainer rather than the bannerContainer field itself.
     */
    @NonNull
    @Override
    public View getRootView() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = this.getBannerContainer();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Like getBannerContainer, needs bannerContainer to be set first, and the cast assumes the
     * news_title view is a TextView.
     */
    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView textView = (TextView) this.bannerContainer.findViewById(R.id.news_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls getBannerContainer, so the binder receives null when the image group is absent. The
     * layout must be in place under bannerContainer before this runs.
     */
    @Override
    public void setupImageHolder() {
        final long startTime = System.currentTimeMillis();
        this.setListener(new ImageBannerBinder(this.getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
