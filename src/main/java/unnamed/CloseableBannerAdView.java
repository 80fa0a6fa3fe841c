/*
 * Supplies one native ad layout. Only four views are located, all in the inherited
 * bannerContainer: the title, the close_btn view, the image_container group and the root container
 * itself. The icon, image, close, description and action getters all return null. setupImageHolder
 * attaches an ImageBannerBinder to the container returned by getBannerContainer, so that lookup
 * has to find image_container in whatever layout bannerContainer holds. Each method reads the
 * clock twice around its work and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CloseableBannerAdView extends ClickableNativeAd {

    public CloseableBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Reports the close_btn view as the ad view. findViewById returns null when bannerContainer
     * has no view with that id.
     */
    @Override
    public View getAdView() {
        // threshold is compared with the milliseconds between the two clock reads below. Only when
        // that gap is larger is it printed, followed by the string StringDecoder returns. Every
        // method in this class repeats this pattern.
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * This style supplies no icon view and returns null; the image, close, description and action
     * getters below do the same.
     */
    @Override
    public ImageView getIconView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The cast assumes image_container is a ViewGroup and throws ClassCastException if it is not.
     * A missing id yields null, and setupImageHolder then passes that null on to
     * ImageBannerBinder.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.image_container);
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        int i = R.layout.yg_sdk_video_home_list_ad_item;
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println(
                    (end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    @NonNull
    public View getRootView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println(
                    (end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Looks up the title view by id; the result is null if the layout in bannerContainer lacks
     * that id, and the cast throws if the view is not a TextView.
     */
    @Override
    public TextView getTitleView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCloseView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls getBannerContainer each time it runs, so the binder wraps whatever image_container a
     * fresh findViewById finds at that moment, not a stored reference.
     */
    @Override
    public void setupImageHolder() {
        long threshold = 1708420016613L;
        long start = System.currentTimeMillis();
        setListener(new ImageBannerBinder(getBannerContainer()));
        long end = System.currentTimeMillis();
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
