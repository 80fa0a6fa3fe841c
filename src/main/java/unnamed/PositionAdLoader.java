/*
 * Reports failure for a position instead of loading anything. The source type is always ERROR and
 * showAd does nothing. loadAd logs the position, reports a failure message built from the position
 * id, unit id and platform, and then calls loadNext so the loading chain continues. The
 * constructor fills the fields that this message and getSourceLoader read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PositionAdLoader extends AdLoader {

    public String adType;
    public String adPlatform;
    public AbstractAdLoader source;

    public PositionAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem,
                            AdCallback adCallback, ViewStateHolder viewController, String adUnitId) {
        super(context, adLoader, configItem, adCallback, viewController, adUnitId);
        // A null loader gives an empty adType rather than null, so the failure message never shows
        // null for it.
        adType = adLoader != null ? adLoader.resolveUnitId() : "";
        // configItem must be non-null, or this call throws NullPointerException.
        adPlatform = configItem.getAdPlatform();
        // Falls back to a new DefaultAdConfig so that getSourceLoader returns a loader even when
        // none was passed.
        source = adLoader == null ? new DefaultAdConfig() : adLoader;
    }

    @Override
    public AbstractAdLoader getSourceLoader() {
        long millis = System.currentTimeMillis();
        AbstractAdLoader result = source;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016457L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getSourceType() {
        long millis = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016457L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016457L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long millis = System.currentTimeMillis();
        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // The failure is reported before loadNext runs, so the chain moves on only after this
        // position's failure has been issued.
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420016457L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
