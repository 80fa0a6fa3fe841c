/*
 * Supplies the child views of one native-ad layout to ClickableNativeAd. getLayoutId names the
 * layout resource, and most getters find a child of bannerContainer by resource id. The icon,
 * action and close getters return null instead, and setupImageHolder wraps the banner container in
 * an ImageBannerBinder. Every method also reads the clock before and after its work and prints a
 * message only when the difference exceeds a fixed constant. That check never changes what the
 * method returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2View extends ClickableNativeAd {
    public NativeAdStyle2View(Context context, ViewGroup localAdContainer) {
        super(context, localAdContainer);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This resource id is returned unchanged, and the timing around it does not affect the
        // result.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long duration = System.currentTimeMillis() - startTime;
        // Two consecutive clock reads are subtracted, and the message prints only if the
        // difference passes this constant. The same check and print pattern repeats in every
        // method below.
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is supplied for this layout, so callers receive null.
        return null;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No action view is supplied either, so callers receive null here as well.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and the cast passes that
        // null through to the caller.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is the view with id ad_tag. If that id held a view of another type, this
        // cast would throw ClassCastException.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description is taken from the view with id default_btn, and getRootView returns this
        // same view.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.default_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is supplied here, even though getAdView looks up a view with id close_btn.
        return null;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called again, so the lookup repeats and the binder receives null
        // if that id is missing.
        setListener(new ImageBannerBinder(getBannerContainer()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The view returned as the ad view is the one with id close_btn.
        View findViewById = this.bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root reported to callers is whatever getDescView finds, and that lookup runs again
        // on each call.
        TextView descView = getDescView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016598L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
