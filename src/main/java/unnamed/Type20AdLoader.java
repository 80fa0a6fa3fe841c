/*
 * Adds no behaviour to NativeExpressAdapter. Its constructor forwards all six arguments unchanged,
 * so loading, showing and cleanup all follow the adapter.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ kind 20, a banner ({@link AdSourceResolver}): the express banner that {@link NativeExpressAdapter} loads
 * into the container.
 */
public class Type20AdLoader extends NativeExpressAdapter {

    public Type20AdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, adLoader, configItem, adCallback, viewStateHolder, str);
    }
}
