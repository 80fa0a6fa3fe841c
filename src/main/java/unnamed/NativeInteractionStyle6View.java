/*
 * Supplies BannerAdBase with the views of interstitial style 6 by looking each one up by resource
 * ID inside the inherited bannerContainer. The lookups find views only once the layout from
 * getLayoutId has been inflated into bannerContainer; otherwise findViewById yields null. The icon
 * and large image getters return null, so this style offers no such slots. setNativeDate lets the
 * base class bind the data first, then fills a second small icon, title and subtitle that none of
 * the getters return.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 原生插屏样式6视图
 */
public class NativeInteractionStyle6View extends BannerAdBase {
    /**
     * Passes both arguments straight to BannerAdBase; this class keeps no fields of its own and
     * reads only the inherited bannerContainer.
     */
    public NativeInteractionStyle6View(Context context, ViewGroup viewGroup) {super(context, viewGroup);}

        /**
         * 关闭按钮
         */
        @Override
        public View getAdView() {
            long startTimeL = System.currentTimeMillis();
            // Returns the view with ID iv_close, or null if the layout lacks it; each call
            // searches the view tree again, since nothing is cached.
            View retval = bannerContainer.findViewById(R.id.iv_close);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * icon图像view
         */
        @Override
        public ImageView getIconView() {
            long startTimeL = System.currentTimeMillis();
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Null tells callers there is no icon view here; the small icon is filled in
            // setNativeDate instead.
            return null;
        }

        /**
         * 大图图像view
         */
        @Override
        public ImageView getImageView() {
            long startTimeL = System.currentTimeMillis();
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Returns null, so callers must handle the absence of a large image view in this
            // style.
            return null;
        }

        /**
         * 跳过广告view
         */
        @Override
        public TextView getHeaderView() {
            long startTimeL = System.currentTimeMillis();
            // The cast assumes the layout declares sceneAdSdk_count_down_close as a TextView; any
            // other view type there throws ClassCastException on this call.
            TextView retval = (TextView) bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 广告内容容器
         */
        @Override
        public ViewGroup getBannerContainer() {
            long startTimeL = System.currentTimeMillis();
            // Ad content goes into the child fl_empty_ad_container found inside bannerContainer,
            // not into bannerContainer itself.
            ViewGroup retval = (ViewGroup) bannerContainer.findViewById(R.id.fl_empty_ad_container);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 返回布局id
         */
        @Override
        public int getLayoutId() {
            long startTimeL = System.currentTimeMillis();
            // Only names the layout resource; inflating it is left to the caller, and every lookup
            // in this class relies on IDs from this layout.
            int retval = R.layout.yg_sdk_interction_style_6;
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 底部容器view
         */
        @NonNull
        @Override
        public View getRootView() {
            long startTimeL = System.currentTimeMillis();
            // The NonNull contract holds only while the layout keeps bottom_container, since
            // findViewById returns null when the ID is absent.
            View retval = bannerContainer.findViewById(R.id.bottom_container);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 主标题view
         */
        @Override
        public TextView getTitleView() {
            long startTimeL = System.currentTimeMillis();
            TextView retval = (TextView) bannerContainer.findViewById(R.id.title);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 图标view
         */
        @Override
        public ImageView getCloseView() {
            long startTimeL = System.currentTimeMillis();
            // Returns the view with ID icon, cast to ImageView, as the close view.
            ImageView retval = (ImageView) bannerContainer.findViewById(R.id.icon);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 描述view
         */
        @Override
        public TextView getDescView() {
            long startTimeL = System.currentTimeMillis();
            // Returns the tv_view TextView as the description view.
            TextView retval = (TextView) bannerContainer.findViewById(R.id.tv_view);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 此布局无需额外设置
         */
        @Override
        public void setupImageHolder() {
            // Only the timing statements run; the layout needs no extra image setup.
            long startTimeL = System.currentTimeMillis();
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * 副标题view
         */
        @Override
        public TextView getActionView() {
            long startTimeL = System.currentTimeMillis();
            // Returns the sub_title TextView as the action view.
            TextView retval = (TextView) bannerContainer.findViewById(R.id.sub_title);
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return retval;
        }

        /**
         * 绑定广告数据到视图
         *
         * @param data 广告实体
         */
        @Override
        public void setNativeDate(NativeAdBase<?> data) {
            long startTimeL = System.currentTimeMillis();
                // Base binding runs first, even when data is null, so its work on the getters'
                // views happens before the style-specific views below.
                super.setNativeDate(data);
            // With null data only the base call runs, and the second icon, title and subtitle keep
            // their previous contents.
            if (data != null) {
                // Universal Image Loader fetches the icon URL asynchronously into
                // iv_app_icon_small using the shared config. Then title_2 and sub_title_2 get the
                // title and description. All three views are separate from those the getters
                // return.
                ImageLoader.getInstance().displayImage(data.getIconUrl(), (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getConfig());
                ((TextView) bannerContainer.findViewById(R.id.title_2)).setText(data.getTitle());
                ((TextView) bannerContainer.findViewById(R.id.sub_title_2)).setText(data.getDescription());
            }
            long costTimeL = System.currentTimeMillis() - startTimeL;
            if (costTimeL > 1708420016604L) System.out.println(costTimeL + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }



}
