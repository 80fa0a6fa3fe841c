/*
 * Supplies a native ad view template: getLayoutId names the layout, and each getter finds one
 * child of the inherited bannerContainer by resource id and casts it to the view type the
 * superclass asks for. Getters search on every call instead of caching, so they return null when
 * the id is absent from bannerContainer's hierarchy, and a cast throws ClassCastException if the
 * id belongs to another view type. setupImageHolder and getRootView are built on other getters.
 * Every method times itself the same way, printing the elapsed milliseconds only past a fixed
 * threshold.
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

public class NativeAdTemplate extends ClickableNativeAd {

    public NativeAdTemplate(Context ctx, ViewGroup parent) {
        super(ctx, parent);
    }

    /**
     * Returns the view with id close_btn as the ad view; it is not cast, so any view type is
     * accepted.
     */
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null, so this template supplies no icon view; the timing measures no work.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the default_btn view as a TextView; getRootView relies on this lookup.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView findViewById = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Layout resource yg_sdk_native_ad_style_2; the other getters search bannerContainer for their
     * ids, so those ids must exist in whatever hierarchy it holds.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The title comes from the view with id sceneadsdk_default_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView cast = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * The action text is the ad_subtitle view.
     */
    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView cast = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * Returns the child advanced_view_container, not the bannerContainer field itself;
     * setupImageHolder depends on this lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup cast = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * Wraps the container from getBannerContainer in an ImageBannerBinder and hands it to
     * setListener, so the container lookup runs, and its time is counted, inside this call.
     */
    @Override
    public void setupImageHolder() {
        long start = System.currentTimeMillis();
        setListener(new ImageBannerBinder(getBannerContainer()));
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close view is the view with id ad_icon, cast to ImageView.
     */
    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        ImageView cast = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * The image view is the ad_tag view.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * A second title taken from discount_tag.
     */
    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        TextView cast = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * Marked nullable because findViewById returns null when fl_shake_group is not in the
     * hierarchy.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup cast = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cast;
    }

    /**
     * Returns the same view as getDescView, the default_btn TextView, so the root is that view
     * rather than a container; the nested call's timing runs within this one.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        TextView descView = getDescView();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016608L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
