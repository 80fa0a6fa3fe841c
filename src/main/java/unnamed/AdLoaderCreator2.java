/*
 * Creates an ad loader for a placement through AdLoaderFactory, but only after the unit id
 * resolved from the parent loader passes a case-insensitive comparison with a decoded string;
 * otherwise it logs an error and returns null. Both successful and failed creations are logged
 * under a trace tag built around the caller's tag, and the elapsed time of the call is measured.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建器封装类
 */
public class AdLoaderCreator2 implements AdLoaderProvider {

    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader parent, PositionConfigBean.PositionConfigItem positionItem, AdCallback callback, ViewStateHolder viewStateHolder, String tag) {
        long t = System.currentTimeMillis();
        // A null parent yields an empty id, so for that case the comparison below never runs on
        // null.
        String unitId = null != parent ? parent.resolveUnitId() : "";
        // -1 marks an unknown ad type when no position item is given; the value only appears in
        // log text, since the factory receives the position item itself.
        int adType = -1;
        if (null != positionItem){
            adType = positionItem.getAdType();
        }

        String trace = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoLog(trace, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if(!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            LogUtil.errorLog(trace, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016067L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdLoader loader = AdLoaderFactory.createAdLoader(context, parent, positionItem, callback, viewStateHolder, tag);
        if(null != loader){
            LogUtil.infoLog(trace, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        }
        else{
            // A null from the factory is not treated as an error here; it is logged as a warning
            // with the ad type and returned to the caller unchanged.
            LogUtil.warn(trace, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016067L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loader;
    }
}
