/*
 * Binds a native ad layout. getLayoutId supplies the layout resource, and the view getters look up
 * children of the inherited bannerContainer. The title, description, icon, image and action
 * getters return null. setupImageHolder builds an ImageBannerBinder from getBannerContainer and a
 * corner dimension and registers it with setListener. Every method times its own body with
 * currentTimeMillis and prints the elapsed milliseconds plus a decoded suffix only when that value
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

// 每个方法都会测量自身耗时，超过阈值时打印出来
public class NativeAdLayoutHolder extends ClickableNativeAd {

    public NativeAdLayoutHolder(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public View getAdView() {
        // The timing brackets only the lookup, so elapsed measures findViewById alone.
        long startTime = System.currentTimeMillis();
        // getAdView resolves the view with id close_btn; changing that id in the layout changes
        // what this getter returns.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // The same threshold constant is used in every method; below it nothing is printed, so
        // normal calls produce no output.
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null return tells the caller that this layout has no icon view to bind.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container is looked up by news_single_img; findViewById returns null if the inflated
        // layout lacks that id.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout resource must contain close_btn, news_single_img and iv_ad_icon for the
        // getters above and below to return views.
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the inherited bannerContainer itself, which also makes the @NonNull contract
        // depend on that field being set.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        // getCloseView resolves iv_ad_icon, so the close view and the ad icon id are tied together
        // here.
        ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so if news_single_img is missing, the binder receives
        // a null container; the corner radius is read in pixels from yg_sdk_ad_style_15_corner.
        setListener(new ImageBannerBinder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016609L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The action view is absent in this layout, so callers binding an action label get null.
        return null;
    }


}
