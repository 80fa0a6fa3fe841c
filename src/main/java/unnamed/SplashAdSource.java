/*
 * Reuses BaiduInterstitialAd for loading and display, passing every constructor argument straight
 * through. It differs only in reporting AdSourceType.SPLASH from getSourceType, so code that
 * branches on the source type treats instances as splash ads rather than interstitials.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAd {

    public SplashAdSource(Context context, AbstractAdLoader adLoader,
                          PositionConfigBean.PositionConfigItem configItem, AdCallback mListener,
                          ViewStateHolder viewStateHolder, String secItemKey) {
        super(context, adLoader, configItem, mListener, viewStateHolder, secItemKey);
    }

    @Override
    public AdSourceType getSourceType() {
        long T0 = System.currentTimeMillis();
        AdSourceType aType = AdSourceType.SPLASH;
        long T1 = System.currentTimeMillis();
        long lTimeInterval = T1 - T0;
        if (lTimeInterval > 1708420016035L)
            System.out.println(lTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return aType;
    }
}
