/*
 * Subclass that changes only the reported source type. The constructor passes every argument
 * straight to NativeAdAdapter, so loading and rendering stay the parent's and only the type the ad
 * framework reads differs.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * GDT kind 13 of AdLoaderFactory: the self-rendered native ad of {@link NativeAdAdapter} as an interstitial, as
 * Kuaishou's {@link InteractionLoader} is its native ad as an interstitial.
 */
public class AdLoaderType13 extends NativeAdAdapter {

    public AdLoaderType13(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String requestId) {
        super(context, adLoader, config, callback, holder, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The value returned here is always INTERACTION, and it is the one thing that sets this
        // class apart from its parent.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
