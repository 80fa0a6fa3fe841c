/*
 * Binds a native interstitial ad layout to the BannerAdBase contract. getLayoutId names the
 * layout. Each getter resolves one slot by id inside bannerContainer, which comes from the base
 * class, so every lookup returns null until that container holds the layout's views.
 * setupImageHolder installs a LittleImageBinder through setListener. When the binder's onComplete
 * receives the loaded ad, it chooses between one large image drawn by an ImageBannerBinder into
 * the big-image group and a row of up to three small images built into the small-image
 * LinearLayout. The icon and close getters return null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description: 原生插屏广告样式 1，支持单张大图或最多三张小图
 *
 */

public class NativeInteractionView3 extends BannerAdBase {
    /**
     * Caps the small-image row. Two URLs give two images, and five URLs give three.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NativeInteractionView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The view returned as the ad view is the one with id naive_interction_ad_close_btn.
        View adView = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // No lookup is made, so this getter always yields null.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getHeaderView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the child with id naive_interction_bigimg_iv, not bannerContainer itself. The
        // generic findViewById cast means a view under that id that is not a ViewGroup throws
        // ClassCastException here. setupImageHolder passes this group to the binder as the
        // single-image target.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.interction_title_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        // Like getIconView, this getter always returns null without touching bannerContainer.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // Both containers are looked up at this moment, so the layout must already be inside
        // bannerContainer. If it is not, the binder receives null containers: loadImageList then
        // returns early, and the single-image path gets a null group.
        setListener(new NativeInteractionView3.LittleImageBinder(getBannerContainer(), bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016599L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static class LittleImageBinder extends AbstractFloatHolder {
        private ViewGroup container;
        private LinearLayout imageContainer; // 用于承载多图
        /**
         * The display options are fetched once per binder and reused for every small image it
         * loads.
         */
        private DisplayImageOptions imageOptions = ImageLoaderHelper.getConfig();

        public LittleImageBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void onComplete(NativeAdBase<?> nativeAdBase) {
            long startTime = System.currentTimeMillis();
            // A null ad does nothing. More than one URL takes the multi-image path. A null list,
            // an empty list or a single URL falls through to the single-image path.
            if (nativeAdBase != null) {
                List<String> images = nativeAdBase.getImageUrls();
                if (images != null && images.size() > 1) { // 多图处理
                    loadImageList(nativeAdBase);
                } else { // 单图处理
                    loadSingleImage(nativeAdBase);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016599L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void loadSingleImage(NativeAdBase<?> nativeAdBase) {
            long startTime = System.currentTimeMillis();
            // A new ImageBannerBinder is built on every call. It is set to style 1 and given the
            // ad to draw, and the big-image group is made visible afterwards.
            ImageBannerBinder binder = new ImageBannerBinder(container);  //加载大图
            binder.setImageStyle(1);
            binder.onComplete(nativeAdBase);
            ViewUtils2.show(container);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016599L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void loadImageList(NativeAdBase<?> nativeAdBase) {
            long startTime = System.currentTimeMillis();
            LinearLayout container = this.imageContainer;
            // Without a small-image container, nothing is drawn or shown.
            if (container == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708420016599L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing the old children first keeps repeated onComplete calls from stacking extra
            // images in the row.
            container.removeAllViews();

            List<String> imageUrls = nativeAdBase.getImageUrls();
            // The cap applies to positions, not to valid URLs. For the list a, empty, b, c, only
            // the first three positions are examined, so a and b are shown and c is dropped.
            int count = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imageUrls.get(i);
                if (TextUtils.isEmpty(url)) continue;

                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(container.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its params are read because addView gives it default
                // LinearLayout.LayoutParams. Before that, getLayoutParams would return null and
                // the cast and field writes below would fail.
                container.addView(imageView);

                // 设置布局参数
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each image fills the row's height and is 104dp wide, converted to pixels, with
                // 2.5dp of space on the left and 2dp on the right.
                layoutParams.width = DensityUtils.dpToPx(104f);
                layoutParams.setMargins(DensityUtils.dpToPx(2.5f), 0, DensityUtils.dpToPx(2f), 0);
                imageView.setLayoutParams(layoutParams);
                // Universal Image Loader fetches the URL in the background and sets the bitmap on
                // the view when it arrives, so the row can appear before its images do.
                ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            }
            // The row is shown even if every examined URL was empty and it has no children.
            ViewUtils2.show(container);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016599L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
