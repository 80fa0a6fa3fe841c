/*
 * One factory method through which a platform builds an AdLoader from the position config item,
 * the adapter source, the callback and the view-state holder. The loader comes back directly, so
 * callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * An ad platform's loader factory, registered with AdManager as the source's loaderClass (AdSourceInfo):
 * makes the loader of the configured ad type, or null when the platform has none for it.
 */
public interface AdLoaderProvider {
    AdLoader createLoader(Context context, AbstractAdLoader source, PositionConfigBean.PositionConfigItem item,
                          AdCallback callback, ViewStateHolder viewStateHolder, String tag);
}
