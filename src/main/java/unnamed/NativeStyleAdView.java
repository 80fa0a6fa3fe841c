/*
 * Describes a native ad style whose only located child is the view with id iv_ad_icon, which is
 * returned as the close view. The root getter returns the inherited bannerContainer. Every other
 * view getter, getBannerContainer included, returns null, and setupImageHolder attaches no
 * listener at all. Each method reads the clock twice around its body and prints the elapsed
 * milliseconds only if they exceed that method's threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyleAdView extends ClickableNativeAd {

    public NativeStyleAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * No ad view is supplied for this style; the method returns null.
     */
    @Override
    public View getAdView() {
        // The elapsed milliseconds between the two clock reads are printed, followed by a decoded
        // suffix, only when they exceed this threshold. The same pattern appears in every method
        // here, with the threshold differing slightly in getLayoutId and setupImageHolder.
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null instead of a container, so any caller that uses this group must cope with a
     * null value for this style.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the resource id of yg_sdk_native_ad_style_24. That layout must contain iv_ad_icon
     * for getCloseView to find anything.
     */
    @Override
    public int getLayoutId() {
        long threshold = 1708420016609L;
        long start = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_24;
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns bannerContainer itself; it is the only view this class hands out without a lookup.
     */
    @Override
    @NonNull
    public View getRootView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close view comes from the id iv_ad_icon. findViewById gives null if the id is absent,
     * and the cast throws ClassCastException if that view is not an ImageView.
     */
    @Override
    public ImageView getCloseView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing but the timing check. No image listener is installed, which matches
     * getBannerContainer returning null.
     */
    @Override
    public void setupImageHolder() {
        long threshold = 1708420016609L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No action view for this style; returns null like the other unused getters.
     */
    @Override
    public TextView getActionView() {
        long threshold = 1708420016610L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
