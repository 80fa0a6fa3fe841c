/*
 * Picks and builds the AdLoader implementation for one ad request from the request's numeric ad
 * type, but only when the core loader's resolved unit id equals a decoded constant. Every branch
 * passes the same six arguments, so each adapter gets the same context, core, request data,
 * callback, view holder and position name. A mismatched id, null request data or an unmapped type
 * all end in a null result, so callers must check for null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory
{
    public static AdLoader createAdLoader(Context context, AbstractAdLoader core, PositionConfigBean.PositionConfigItem requestData, AdCallback callback, ViewStateHolder container, String positionName)
    {
        // Start time for the elapsed-time print at the end.
        long t0 = System.currentTimeMillis();
        AdLoader loader = null;

        // A null core gives an empty id, and a null request gives type -1, which matches no case
        // below.
        String corePositionId = core != null ? core.resolveUnitId() : "";
        int adType = requestData != null ? requestData.getAdType() : -1;
        // Unless the id matches, the switch is skipped and null is returned whatever the type.
        if (corePositionId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types are matched exactly: for example adType 6 builds SplashAdAdapter, while 5,
                // 14 or -1 leave loader null.
                switch (adType) {
                    case 6:
                        loader = new SplashAdAdapter(context, core, requestData, callback, container, positionName);
                        break;
                    case 7:
                        loader = new UnifiedInterstitialAdAdapter(context, core, requestData, callback, container,
                            positionName);
                        break;
                    case 13:
                        loader = new AdLoaderType13(context, core, requestData, callback, container, positionName);
                        break;
                    case 8:
                        loader = new NativeAdAdapter(context, core, requestData, callback, container, positionName);
                        break;
                    case 9:
                        loader = new GdtBannerAd(context, core, requestData, callback, container, positionName);
                        break;
                    case 10:
                        loader = new GdtInterstitialAd(context, core, requestData, callback, container, positionName);
                        break;
                    case 11:
                        loader = new NativeUnifiedAdLoader(context, core, requestData, callback, container, positionName);
                        break;
                    case 12:
                        loader = new RewardVideoAdAdapter(context, core, requestData, callback, container, positionName);
                        break;
                    case 3:
                        loader = new NativeExpressAdWrapper2(context, core, requestData, callback, container, positionName);
                        break;
                    case 22:
                        loader = new SplashAdLoader(context, core, requestData, callback, container, positionName);
                        break;
                    case 23:
                        loader = new InterstitialAdapter(context, core, requestData, callback, container, positionName);
                        break;
                }
        }
        long t = System.currentTimeMillis() - t0;
        // Prints the elapsed milliseconds with a decoded suffix only if they exceed the fixed
        // threshold; the returned loader is unaffected.
        if (t > 1708420016083L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
