/*
 * Supplies one ad layout, and the views found inside it, to ClickableNativeAd. Each getter looks
 * its view up by id in the inherited bannerContainer. For parts this layout lacks (ad view, icon,
 * close button and description), the getter returns null. The image slot is the view with id
 * ad_tag, and the action text is the view with id ad_subtitle. Every method has a try/finally
 * wall-clock timing wrapper that prints only when its span exceeds the limit constant.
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

public class NativeAdViewHolder extends ClickableNativeAd {

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
// Returns null. The finally block runs after the return value is computed, so the timing check
// never changes the result.
long startTime = System.currentTimeMillis();
try {
    return null;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public ImageView getIconView() {
long startTime = System.currentTimeMillis();
try {
    return null;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public ImageView getImageView() {
long startTime = System.currentTimeMillis();
try {
    // findViewById returns null if the layout has no ad_tag view. The cast throws
    // ClassCastException if that view is not an ImageView.
    return (ImageView) bannerContainer.findViewById(R.id.ad_tag);
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
long startTime = System.currentTimeMillis();
try {
    // Returns the inner advanced_view_container child, not bannerContainer itself; getRootView
    // returns the outer view.
    return (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public int getLayoutId() {
long startTime = System.currentTimeMillis();
try {
    // The ids looked up by the getters must exist in this layout for them to return views instead
    // of null.
    return R.layout.yg_sdk_native_ad_style_17;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @NonNull
    @Override
    public View getRootView() {
// The @NonNull promise rests on the inherited bannerContainer being set, because this class never
// assigns it.
long startTime = System.currentTimeMillis();
try {
    return bannerContainer;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
// Matches the @Nullable annotation: the result is null when the layout has no fl_shake_group view.
long startTime = System.currentTimeMillis();
try {
    return (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public TextView getTitleView() {
long startTime = System.currentTimeMillis();
try {
    // The cast throws if the view with this id is not a TextView.
    return (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public ImageView getCloseView() {
long startTime = System.currentTimeMillis();
try {
    return null;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public TextView getDescView() {
long startTime = System.currentTimeMillis();
try {
    return null;
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public void setupImageHolder() {
long startTime = System.currentTimeMillis();
try {
    // The binder wraps getBannerContainer(), the inner container, so images are bound there rather
    // than into the root. If that id is missing, the binder receives null.
    setListener(new ImageBannerBinder(getBannerContainer()));
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public TextView getActionView() {
long startTime = System.currentTimeMillis();
try {
    // The action view is the view with id ad_subtitle, so that id serves as the call-to-action
    // text here.
    return (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
}
finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016607L;
    long l = endTime - startTime;
    if(l > limit)
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
}
