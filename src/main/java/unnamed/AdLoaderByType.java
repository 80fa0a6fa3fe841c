/*
 * Picks a concrete ad loader for one ad position. The unit id reported by the given loader must
 * match one decoded constant, and then the position's ad type number selects which loader class is
 * built. Each candidate receives the same six arguments unchanged. The method returns null when
 * the id does not match or the type has no case. The time taken is measured, and it is printed
 * only when it passes a fixed bound.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderByType {
    public static AdLoader createLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = null;
        // A null loader yields an empty id and a null position yields type -1, so missing input
        // falls through to a null result instead of throwing.
        String resolveUnitId = abstractAdLoader != null ? abstractAdLoader.resolveUnitId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The char 65535 serves as a no-match marker, and only 0 opens the type switch. The hash
        // compare is a cheap pre-check before the full equals runs.
        char c = 65535;
        if (resolveUnitId.hashCode() == 1202078029 && resolveUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            c = 0;
        }
        if (c == 0) {
            // Types 6 and 8, and any value outside 1 to 11, have no case and leave the result
            // null. For example, type 3 builds a NativeAdLoader2 and type 7 a KsSplashAd.
            switch (adType) {
                case 1:
                    adLoader2 = new RewardVideoAdLoader(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 2:
                    adLoader2 = new FullScreenVideoAdController(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 3:
                    adLoader2 = new NativeAdLoader2(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 4:
                    adLoader2 = new FeedAdLoader(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 5:
                    adLoader2 = new DrawAdPresenter(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 7:
                    adLoader2 = new KsSplashAd(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 9:
                    adLoader2 = new KsInterstitialAdapter(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 10:
                    adLoader2 = new KsRewardVideoAd2(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
                case 11:
                    adLoader2 = new InteractionLoader(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
                    break;
            }
        }
        // Elapsed-time report, only printed past the fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420017038L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
            return adLoader2;
        }
        return adLoader2;
    }
}
