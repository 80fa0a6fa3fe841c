/*
 * Reuses all the view binding of NativeAdStyle29 and only swaps the layout resource. getLayoutId
 * is its one override, so this layout must contain the views that the parent binds.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Native ad card of style 34: a big picture, the icon, title and description, and a wide action button.
 * The same views as style 57, in its own layout.
 */
public class RewardAdView extends NativeAdStyle29 {

    public RewardAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }
}
