/*
 * Chooses and builds the ad-loading adapter for one position. The unit id comes from the given
 * AbstractAdLoader and the ad type from the position config item. Only when the id matches one
 * decoded string is the type mapped to a concrete loader class, and every adapter gets the same
 * six arguments. The call times itself and prints the elapsed milliseconds when they pass a fixed
 * limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/*
 * 创建广告加载适配器的工厂类。
 */

public class AdLoaderFactory5 {

    /**
     * Returns a new adapter for adType 2 through 15; for example, type 6 gives a RewardVideoLoader
     * and type 14 a FullScreenVideoLoader. Callers must handle null, which comes back for a null
     * item config, a non-matching unit id, or any other type.
     */
    public static AdLoader createLoader(Context context,
                                        AbstractAdLoader adLoader,
                                        PositionConfigBean.PositionConfigItem itemConfig,
                                        AdCallback adCallback,
                                        ViewStateHolder viewStateHolder,
                                        String logTemp) {
        long startTime = System.currentTimeMillis();

        // A null adLoader gives an empty id instead of a null one, so the equals call below has a
        // receiver.
        String adUnitId = adLoader != null ? adLoader.resolveUnitId() : "";
        // -1 stands for a missing item config; no case matches it, so the switch leaves adapter
        // null.
        int adType = -1;
        if (itemConfig != null) {
            adType = itemConfig.getAdType();
        }

        AdLoader adapter = null;
        // The unit id must equal this decoded value before the type is looked at; for any other id
        // the switch is skipped and null is returned.
        if (adUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each case from 2 to 15 builds a different loader class; any other value, such as
                // 1 or -1, reaches default and leaves adapter null.
                switch (adType) {
                    case 2:
                        adapter = new SplashAdAdapter2(context, adLoader, itemConfig
                                , adCallback, viewStateHolder, logTemp);
                        break;
                    case 3:
                        adapter = new InterstitialAdLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 4:
                        adapter = new BaiduFeedAdLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 5:
                        adapter = new BaiduNativeFeedLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 6:
                        adapter = new RewardVideoLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 7:
                        adapter = new BaiduBannerAdLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 8:
                        adapter = new BaiduNativeFeedAdLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 9:
                        adapter = new BaiduExpressAdLoader(context, adLoader, itemConfig
                                , adCallback, viewStateHolder, logTemp);
                        break;
                    case 10:
                        adapter = new BaiduInterstitialAd(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 11:
                        adapter = new RewardVideoLoader2(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 12:
                        adapter = new BaiduNativeFeedLoader3(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 13:
                        adapter = new BaiduNativeFeedLoader2(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 14:
                        adapter = new FullScreenVideoLoader(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                        break;
                    case 15:
                        adapter = new SplashAdSource(context, adLoader,
                                itemConfig, adCallback, viewStateHolder
                                , logTemp);
                    // Case 15 has no break and runs on into default, which only breaks, so the
                    // SplashAdSource built above is kept and returned.
                    default:
                        break;

                }
        }

        // The elapsed time covers the id lookup, the type check and whichever adapter constructor
        // ran.
        long endTime = System.currentTimeMillis();

        // Output happens only when the elapsed milliseconds exceed this literal limit; the
        // duration is printed with a decoded suffix appended.
        if (endTime - startTime > 1708420016034L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

}
