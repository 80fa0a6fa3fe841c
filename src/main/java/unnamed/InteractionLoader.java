/*
 * Interstitial ad loader that reuses NativeAdLoader2 for all loading and display, differing only
 * in reporting AdSourceType.INTERACTION as its source type. Each override measures its own run
 * time and prints it only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * @Description: 插屏广告
 **/
public class InteractionLoader extends NativeAdLoader2 {

    public InteractionLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, ViewStateHolder viewStateHolder, String lockAdSrc) {
        super(context, loader, positionConfigItem, listener, viewStateHolder, lockAdSrc);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This fixed value is what marks loaders of this class as interaction ads; it depends on
        // no state.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708420017032L) {System.out.println(new StringBuilder().append(timeCost).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());}
        return sourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is delegated entirely to the parent, so showing an ad behaves exactly as in
        // NativeAdLoader2.
        super.showAd(activity);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708420017032L) {System.out.println(new StringBuilder().append(timeCost).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());}
    }
}
