/*
 * Binds a native interstitial ad to the yg_sdk_interction_style_4 layout, answering each
 * BannerAdBase view getter with a findViewById inside the inherited bannerContainer. Getter names
 * and ids differ: the icon is banner_2, the image is native_interction_ad_tag, the close view is
 * little_icon, the action text is des, and both getRootView and getDescView return btn.
 * getHeaderView exposes the countdown text, and getImageStyle is fixed at 1. setNativeDate extends
 * the base binding by loading the ad's icon into banner_2. Every method carries the same
 * elapsed-time check.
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
 * 原生型插屏广告
 */
public class NativeInteractionAdView extends BannerAdBase {

    public NativeInteractionAdView(Context context, ViewGroup root) {
        super(context, root);
    }
    @Override
    public View getAdView() {
        // Measures wall-clock milliseconds around the lookup; the println runs only when that
        // elapsed time exceeds the parsed constant. Every method here repeats this check with the
        // same threshold.
        long id = System.currentTimeMillis();
        // The ad view is the close button, or null if the layout lacks that id.
        View var10000 = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ImageView getIconView() {
        long id = System.currentTimeMillis();
        ImageView var10000 = (ImageView)bannerContainer.findViewById(R.id.banner_2);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ImageView getImageView() {
        long id = System.currentTimeMillis();
        ImageView var10000 = (ImageView)bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public TextView getHeaderView(){
        long id = System.currentTimeMillis();
        // The header slot is this layout's countdown text view.
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long id = System.currentTimeMillis();
        ViewGroup var10000 = (ViewGroup)bannerContainer.findViewById(R.id.banner_container);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public int getLayoutId() {
        long id = System.currentTimeMillis();
        int var10000 = R.layout.yg_sdk_interction_style_4;
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @NonNull
    @Override
    public View getRootView() {
        long id = System.currentTimeMillis();
        // This is the same btn view that getDescView returns, so root and description refer to one
        // TextView.
        View var10000 = bannerContainer.findViewById(R.id.btn);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public int getImageStyle() {
        long id = System.currentTimeMillis();
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The image style is fixed for this layout, whatever ad is bound.
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.title);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ImageView getCloseView() {
        long id = System.currentTimeMillis();
        ImageView var10000 = (ImageView)bannerContainer.findViewById(R.id.little_icon);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public TextView getDescView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.btn);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public TextView getActionView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.des);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> natvieBean) {
        long id = System.currentTimeMillis();
        // The base class binds first, and the icon load below runs after it.
        super.setNativeDate(natvieBean);
        ImageView iconView = getIconView();
        // When banner_2 is missing, the icon step is skipped instead of failing.
        if (iconView != null) {
            ImageViewLoadListener imageLoadListener = new ImageViewLoadListener(iconView);
            // Passes the ad object straight to onComplete on a listener bound to the icon view.
            imageLoadListener.onComplete(natvieBean);
        }
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016602")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
