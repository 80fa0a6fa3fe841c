/*
 * Adds nothing to SplashAdAdapter. The constructor passes every argument through unchanged, so all
 * fetching and showing behaviour belongs to the adapter, and changes belong there.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * GDT kind 22 of AdLoaderFactory, a splash ad: the splash that {@link SplashAdAdapter} fetches first and then shows
 * into the position's container.
 */
public class SplashAdLoader extends SplashAdAdapter {

    public SplashAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, ViewStateHolder holder, String tag) {
        super(context, adLoader, config, callback, holder, tag);
    }
}
