/*
 * Binds a multi-image native ad to views found in bannerContainer by resource id. The title,
 * action and close accessors look up fixed ids; the image, icon, banner-container and description
 * accessors return null; and the root is bannerContainer itself. setNativeDate lets the base class
 * bind the common fields first. It then fills the children of the multi-image container with the
 * ad's image URLs through Universal Image Loader, hiding the container when there are no URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 文章流样式广告 多图
 */
public class NativeAdViewHolder5 extends ClickableNativeAd {


    public NativeAdViewHolder5(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Selects yg_sdk_native_ad_style_4 as the layout whose ids the lookups below expect.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_4;
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null because this style shows its pictures through the multi-image container that
     * setNativeDate fills.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null; this layout binds no separate icon view.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null rather than the container passed to the constructor.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return null;
    }

    /**
     * Returns bannerContainer itself as the root view.
     */
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = bannerContainer;
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up the news_info view, which must be a TextView if present.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView result = (TextView) bannerContainer.findViewById(R.id.news_info);
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null; this style binds no description view.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the news_title view, which must be a TextView if present.
     */
    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView result = (TextView) bannerContainer.findViewById(R.id.news_title);
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up close_btn as the ad view.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.close_btn);
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> item) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class binds the shared fields first; the multi-image part is added afterwards.
        super.setNativeDate(item);
        LinearLayout container = (LinearLayout) bannerContainer.findViewById(R.id.multiple_img_container);
        // A layout without the multi-image container is left alone, and no images are bound.
        if (container != null) {
            bindImages(container, item.getImageUrls());
        }
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016612L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }

    /**
     * 绑定图片
     */
    private void bindImages(LinearLayout container, List<String> images) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty URL list hides the whole container instead of leaving stale images in
        // it.
        if (images != null && !images.isEmpty()) {
            // 最小的数量
            int minCount = Math.min(images.size(), container.getChildCount());

            // Only as many children as there are URLs are touched. With 5 URLs and 3 children, 3
            // images load and 2 URLs are ignored. With 2 URLs and 3 children, the third child
            // keeps whatever state it already had.
            for (int i = 0; i < minCount; i++) {
                // Each child visited here must be an ImageView, or the cast throws.
                ImageView imageView = (ImageView) container.getChildAt(i);
                if (i < container.getChildCount()) {
                    ViewUtils2.show(imageView);
                    ImageLoader.getInstance().displayImage(images.get(i), imageView, ImageLoaderHelper
                            .getConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is shown after at least one image request has been made.
            ViewUtils2.show(container);
            long spendCost = System.currentTimeMillis() - currentTimeMillis;
            if (spendCost > 1708420016612L) {
                System.out.println(
                        spendCost + StringDecoder.decode(
                                new byte[]{},

                                new byte[]{}));
            }
        } else {
            // Hides the container when there are no URLs, the else branch of the check above.
            ViewUtils2.hide(container);
            long spendCost = System.currentTimeMillis() - currentTimeMillis;
            if (spendCost > 1708420016612L) {
                System.out.println(
                        spendCost + StringDecoder.decode(
                                new byte[]{},

                                new byte[]{}));
            }
        }
    }
}
