/*
 * Binds the view slots that ClickableNativeAd asks for to child views of one banner layout. Each
 * getter looks up its view by ID in bannerContainer at call time, and the icon, title and close
 * slots return null. The constructor hides the marquee view, and setCloseVisible later shows it
 * exactly when the close control is made visible. setupImageHolder wraps the image frame returned
 * by getBannerContainer in an ImageBannerBinder and installs it as the listener.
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

public class NativeBannerAdView extends ClickableNativeAd {

    /**
     * Found once in the constructor; null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public NativeBannerAdView(Context context, ViewGroup container) {
        super(context, container);
        // bannerContainer is an inherited field used right after super, so the superclass
        // constructor must already have set it.
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The marquee starts hidden and appears only after setCloseVisible(true).
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public ImageView getIconView() {
        long millis = System.currentTimeMillis();
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The icon slot is empty for this style, so callers receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long millis = System.currentTimeMillis();
        // findViewById searches the hierarchy on every call and returns null when the ID is
        // absent; nothing is cached.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionView() {
        long millis = System.currentTimeMillis();
        // The action slot is the view with ID tv_ad_title.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long millis = System.currentTimeMillis();
        // The second title slot maps to discount_tag, while getTitleView returns null.
        TextView view = bannerContainer.findViewById(R.id.discount_tag);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        // Returns the image frame fl_ad_img rather than bannerContainer itself; setupImageHolder
        // passes this frame to its binder.
        ViewGroup view = bannerContainer.findViewById(R.id.fl_ad_img);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long millis = System.currentTimeMillis();
        // The description slot is tv_ad_btn, the same view that getRootView returns.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdView() {
        long millis = System.currentTimeMillis();
        // The ad view slot is the close_btn view, while getCloseView returns null.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupImageHolder() {
        long millis = System.currentTimeMillis();
        // Calls getBannerContainer again, so the binder receives the fl_ad_img frame found at this
        // moment.
        setListener(new ImageBannerBinder(getBannerContainer()));
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long millis = System.currentTimeMillis();
        // Nullable: null when the layout has no fl_shake_group.
        ViewGroup view = bannerContainer.findViewById(R.id.fl_shake_group);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseView() {
        long millis = System.currentTimeMillis();
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_8;
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long millis = System.currentTimeMillis();
        // The superclass applies the flag first, and the marquee then follows the same flag.
        super.setCloseVisible(visible);
        if (visible) {
            ViewUtils2.show(marqueeView);
        } else {
            ViewUtils2.hide(marqueeView);
        }
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long millis = System.currentTimeMillis();
        // Returns the tv_ad_btn view, the same one getDescView finds.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long nanos = System.currentTimeMillis() - millis;
        if (nanos > 1708420016613L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
