/*
 * Binds a native ad to the yg_sdk_native_ad_style_6 layout, answering each ClickableNativeAd view
 * getter with a lookup inside the inherited bannerContainer. The ids behind the getters do not
 * follow their names: the ad view is close_btn, the image is ad_tag, the close view is icon_img,
 * the description is btn and the action text is des_tv. getRootView reuses getDescView,
 * getIconView returns null, and setupImageHolder builds an ImageBannerBinder on the fl_ad_img
 * container. Every method wraps its work in the same elapsed-time check.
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
 * 使用 yg_sdk_native_ad_style_6 布局的原生广告
 */
public class LogoAdView extends ClickableNativeAd {
    public LogoAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public View getAdView() {
        // Times the lookup in wall-clock milliseconds. The println fires only when that elapsed
        // time exceeds the parsed constant; otherwise the view is returned as found. The other
        // methods repeat this pattern.
        long id = System.currentTimeMillis();
        // findViewById yields null when the layout has no such id. The casts in the other getters
        // throw ClassCastException if the found view is of another type.
        View var10000 = bannerContainer.findViewById(R.id.close_btn);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ImageView getIconView() {
        long id = System.currentTimeMillis();
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout supplies no icon, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long id = System.currentTimeMillis();
        ImageView var10000 = (ImageView)bannerContainer.findViewById(R.id.ad_tag);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long id = System.currentTimeMillis();
        ViewGroup var10000 = (ViewGroup)bannerContainer.findViewById(R.id.fl_ad_img);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public int getLayoutId() {
        long id = System.currentTimeMillis();
        int var10000 = R.layout.yg_sdk_native_ad_style_6;
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016612")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @NonNull
    @Override
    public View getRootView() {
        long id = System.currentTimeMillis();
        // The root view is the same btn TextView that getDescView returns.
        TextView var10000 = this.getDescView();
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public TextView getTitleView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016612")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public ImageView getCloseView() {
        long id = System.currentTimeMillis();
        ImageView var10000 = (ImageView)bannerContainer.findViewById(R.id.icon_img);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016612")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public TextView getDescView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.btn);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }

    @Override
    public void setupImageHolder() {
        long id = System.currentTimeMillis();
        // The binder wraps the fl_ad_img container, so images are placed inside it.
        this.setListener(new ImageBannerBinder(this.getBannerContainer()));
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016612")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long id = System.currentTimeMillis();
        TextView var10000 = (TextView)bannerContainer.findViewById(R.id.des_tv);
        long id1 = System.currentTimeMillis() - id;
        if (id1>Long.parseLong("1708420016613")){
            System.out.println(id1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var10000;
    }
}
