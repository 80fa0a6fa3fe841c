/*
 * Keeps all of NativeAdStyle29's binding and changes only the layout resource it inflates.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Native ad card of style 47: the icon, title, description and button laid over the bottom of the picture.
 * The same views as style 57, in its own layout.
 */
public class BannerOverlayAdView extends NativeAdStyle29 {

    public BannerOverlayAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        // The only override, so the layout must contain the views NativeAdStyle29 binds.
        return R.layout.yg_sdk_native_ad_style_25;
    }
}
