/*
 * Interstitial counterpart of the banner loader, built on the sequence base class. Loaders that
 * fail isLoaderValid are logged and rejected. showAd stores the loader under loaderKey; when a
 * next loader exists, it also detaches the loader and promotes it before delegating. isReadyToShow
 * always answers true, and isAvailable and fetchAndFill always answer false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdLoader2 extends AbstractAdSequence {

    public InterstitialAdLoader2(Settings2 setting, PositionConfigBean positionInfo) {
        super(setting, positionInfo);

        // loaderTag is the prefix for this loader's log output and combines the space name,
        // settings label and scene id.
        this.loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + setting.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int contentContainerViewId) {

    }

    @Override
    public boolean fetchAndFill(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isReadyToShow() {
        return true;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        if (!adLoader.isLoaderValid()) {
            LogUtil.infoLog(logTag, loaderTag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.appendLoader(adLoader);
    }

    @Override
    public void showAd(AdLoader adLoader) {
        String logHead = loaderTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(logTag, logHead, debugEnabled);
        // Both branches save the loader, but only the chained case removes it first and then
        // promotes it.
        if (nextLoader == null) { //没有“下级”广告源
            saveLoader(loaderKey, adLoader);
        } else {//存在“下级”广告源
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            saveLoader(loaderKey, adLoader);

            promoteLoader(adLoader);
        }
        super.showAd(adLoader);
    }
}
