/*
 * Pass-through subclass of NativeAdLoader. The constructor hands every argument over unchanged, so
 * this kind behaves exactly as that loader does, and changes belong there.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * CSJ kind 21, a banner ({@link AdSourceResolver}): the self-rendered native banner that {@link NativeAdLoader}
 * loads and the app's template draws into the container.
 */
public class Type21AdLoader extends NativeAdLoader {

    public Type21AdLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, loader, positionConfigItem, adCallback, viewStateHolder, str);
    }
}
