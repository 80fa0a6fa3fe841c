/*
 * Adds no behaviour of its own. Every constructor argument, including the request id, goes
 * unchanged to NativeAdAdapter, so loading and rendering are entirely those of the parent class
 * for this ad kind.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * GDT kind 11 of AdLoaderFactory, a self-rendered native ad: the one that {@link NativeAdAdapter} loads through
 * NativeUnifiedAD and {@link GdtNativeAd} renders into the position's template.
 */
public class NativeUnifiedAdLoader extends NativeAdAdapter {

    public NativeUnifiedAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String requestId) {
        super(context, adLoader, config, callback, holder, requestId);
    }
}
