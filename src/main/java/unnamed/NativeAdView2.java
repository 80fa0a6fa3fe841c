/*
 * Describes a native ad layout that shows only a close button, one image container and a title
 * text, all looked up by id inside the inherited bannerContainer. Each getter resolves its view at
 * call time rather than caching it, so the view it returns follows whatever bannerContainer holds
 * when called. Icon, image, title and description slots always return null. setupImageHolder hands
 * the image container to an ImageBannerBinder as the listener. Every method times its own body and
 * prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends ClickableNativeAd {
    public NativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        // cost is the milliseconds between two clock reads around the lookup, and the print below
        // runs only when it exceeds the fixed constant.
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no close_btn, so callers receive null
        // rather than an exception.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null icon tells the base class this layout has no icon slot.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Also null: the image is shown through the container from getBannerContainer instead of a
        // separate ImageView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if news_single_img is not a ViewGroup in the layout,
        // and the result is null if the id is absent.
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The id that getBannerContainer, getActionView and getAdView search within must come from
        // this layout resource.
        int result = R.layout.yg_sdk_native_ad_style_23;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the inherited container itself, not a child looked up by id, so it stays
        // non-null only if bannerContainer is set.
        ViewGroup result = bannerContainer;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Title and description slots are both null, so the visible text comes only from the
        // action view.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so the binder receives null if
        // news_single_img is missing.
        setListener(new ImageBannerBinder(getBannerContainer(), true));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view is the news_title element, cast to TextView; a different view type there
        // throws ClassCastException.
        TextView result = (TextView) bannerContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016609L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
