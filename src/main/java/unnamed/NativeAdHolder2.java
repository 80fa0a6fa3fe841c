/*
 * Binds one native ad layout by giving ClickableNativeAd the layout resource and looking up, by ID
 * inside the inherited bannerContainer, each view the superclass asks for. Each getter calls
 * findViewById on every call and keeps nothing. A getter returns null if its ID is not in
 * bannerContainer's view hierarchy. setupImageHolder wires an ImageBannerBinder to the image frame
 * returned by getBannerContainer. Every method also times itself and prints the elapsed
 * milliseconds above a fixed threshold.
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

public class NativeAdHolder2 extends ClickableNativeAd {

    /**
     * Both arguments go straight to the superclass; bannerContainer, searched by every lookup
     * below, is not declared here and so comes from it.
     */
    public NativeAdHolder2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the ID names a non-ViewGroup; a null result passes
        // the cast and is returned, matching @Nullable.
        ViewGroup vg = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return vg;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The IDs looked up by the getters below must exist in this layout, or those getters
        // return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_5;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView title = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description view is the tv_ad_btn view, the same one getRootView returns.
        TextView desc = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return desc;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view resolves to tv_ad_title.
        TextView action = (TextView) this.bannerContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return action;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // getAdView hands back the close_btn view.
        View vw = this.bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return vw;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Uses the same ID as getDescView, so the view returned here is that text view and not
        // bannerContainer; the @NonNull contract holds only while the ID is present.
        View rootView = this.bannerContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rootView;
    }

    @Override
    public void setupImageHolder() {
        long startTime = System.currentTimeMillis();
        // Passes the fl_ad_img frame from the overridden getBannerContainer, not the
        // bannerContainer field itself.
        this.setListener(new ImageBannerBinder(this.getBannerContainer()));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Callers of getBannerContainer get this inner fl_ad_img frame, while every lookup in this
        // class still searches the whole bannerContainer field.
        ViewGroup imageGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageGroup;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView iv = ((ImageView) this.bannerContainer.findViewById(R.id.iv_tag));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iv;
    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close view resolves to iv_ad_icon.
        ImageView iv = ((ImageView) this.bannerContainer.findViewById(R.id.iv_ad_icon));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iv;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016612L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This holder supplies no icon view, so callers always receive null.
        return null;
    }
}
