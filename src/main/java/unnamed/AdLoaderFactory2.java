/*
 * Builds a PositionAdLoader only when the given loader's resolved unit id matches one fixed value
 * and the position item's ad type is 1; in every other case it returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem item, AdCallback callback, ViewStateHolder viewStateHolder, String tag) {
        long startWall = System.currentTimeMillis();
        String adSourceId;
        // A null source loader is mapped to an empty id instead of being dereferenced.
        if (loader != null) {
            adSourceId = loader.resolveUnitId();
        } else {
            adSourceId = "";
        }
        // A null item maps to -1, which never equals 1, so no loader is built for it.
        int dynamicAdType = item != null ? item.getAdType() : -1;
        // A loader is only created for the one known unit id with ad type 1
        PositionAdLoader adLoader = (adSourceId.hashCode() == -2123480495 && adSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1) != 0 || dynamicAdType != 1 ? null
                : new PositionAdLoader(context, loader, item, callback, viewStateHolder, tag);
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420016513L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
