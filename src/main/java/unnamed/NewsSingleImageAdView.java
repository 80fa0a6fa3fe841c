/*
 * Binds a single-image feed ad to layout yg_sdk_native_ad_style_21 by returning views looked up by
 * id inside bannerContainer. Those lookups need bannerContainer to already hold the views of that
 * layout, or findViewById returns null. The ad view, icon, image, title and close getters always
 * return null. The description and root are the same default_btn TextView, and the call-to-action
 * is the view with id sceneadsdk_default_ad_title. The image container is news_single_img, which
 * setupImageHolder wraps in an ImageBannerBinder and registers as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 信息流单图广告视图
 * 继承自 ClickableNativeAd，使用 yg_sdk_native_ad_style_21 布局展示广告内容
 */
public class NewsSingleImageAdView extends ClickableNativeAd {

    public NewsSingleImageAdView(Context context, ViewGroup host) {
        super(context, host);
    }

    /**
     * Always returns null, so this layout offers no separate ad view.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always returns null, because this layout supplies no icon view.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, because images go through the news_single_img container that setupImageHolder
     * binds.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Finds news_single_img inside bannerContainer. It returns null if the layout lacks that id,
     * and it throws if bannerContainer is still null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * This is the layout whose ids every findViewById lookup in this class expects to find in
     * bannerContainer.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, because the title id is looked up by getActionView instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, so no close view is exposed.
     */
    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the default_btn view as the description, and getRootView returns this same instance.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Wraps the image container in an ImageBannerBinder and registers it via setListener. Because
     * it calls getBannerContainer, it must run only after bannerContainer holds the layout.
     */
    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        setListener(new ImageBannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The call-to-action view is the one with id sceneadsdk_default_ad_title, found inside
     * bannerContainer.
     */
    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
