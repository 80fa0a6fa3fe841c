/*
 * Builds an ad loader for a placement, but only when the unit id taken from the given loader
 * matches one expected value, compared without regard to case. A mismatch is logged as an error
 * and returns null before any loader is built. A match is handed to AdLoaderByType.createLoader,
 * and the outcome is logged under a tag built around lockAdSrc.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, ViewStateHolder viewStateHolder, String lockAdSrc) {
        long startTime = System.currentTimeMillis();
        // A null loader yields an empty source string, which then goes through the same comparison
        // below instead of failing on null.
        String source = loader != null ? loader.resolveUnitId() : "";
        // A missing config item is logged with ad type -1.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lockAdSrc + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        LogUtil.infoLog(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + source + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adType);
        // Only a source equal, ignoring case, to this single value may proceed; any other source
        // ends the call here with null.
        if(!source.equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            LogUtil.errorLog(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + source + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            long timeCost = System.currentTimeMillis() - startTime;
            // Elapsed time is printed only when it exceeds this constant; the same check runs
            // again before the normal return.
            if (timeCost > 1708420017028L) {System.out.println(new StringBuilder().append(timeCost).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());}
            return null;
        }
        // Every argument is passed on unchanged, so choosing the concrete loader class is left
        // entirely to AdLoaderByType.
        AdLoader adLoader = AdLoaderByType.createLoader(context, loader, positionConfigItem, listener, viewStateHolder, lockAdSrc);
        if(adLoader != null) {
            LogUtil.infoLog(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // A null result is logged as a warning together with the ad type and still returned to
            // the caller as null.
            LogUtil.warn(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708420017028L) {System.out.println(new StringBuilder().append(timeCost).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());}
        return adLoader;
    }
}
