/*
 * Returns an ad loader only when the unit id resolved from the given AbstractAdLoader matches one
 * expected value, ignoring case; otherwise it returns null. Matching requests pass all arguments
 * unchanged to AdLoaderFactory5.createLoader. Each path logs under a tag built around logTagName
 * and measures its own elapsed time.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂服务
 */
public class AdLoaderFactory3 implements AdLoaderProvider {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem adConfig, AdCallback adLoadListener, ViewStateHolder adCallback, String logTagName) {
        long methodEnterTime = System.currentTimeMillis();
        // A null AbstractAdLoader becomes an empty id, which then goes through the same
        // comparison.
        String adName = abstractAdLoader != null ? abstractAdLoader.resolveUnitId() : "";
        // -1 stands for a missing config and is only used in log messages.
        int adPosition = -1;
        if (adConfig != null) {
            adPosition = adConfig.getAdType();
        }
        String tagName = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTagName + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoLog(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        // When the id does not match, the delegate is never called and null is returned, so
        // callers must handle a null loader.
        if (!adName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.errorLog(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - methodEnterTime;
            if (cost > 1708420016020L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate may also return null; that case is logged as a warning with the ad type and
        // returned to the caller.
        AdLoader adLoader = AdLoaderFactory5.createLoader(context, abstractAdLoader, adConfig, adLoadListener, adCallback, logTagName);
        if (adLoader != null) {
            LogUtil.infoLog(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tagName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - methodEnterTime;
        if (cost > 1708420016020L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
