/*
 * Builds an AdLoader for one ad position. It reads a unit id from the parent loader and an integer
 * ad type from the position config item, checks the unit id against decoded strings, then maps the
 * ad type to one concrete loader class. Each loader built here receives the same six arguments
 * that came in. The method returns null when the unit id check fails or the type has no mapping,
 * logging an error or a warning, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem item, AdCallback callback, ViewStateHolder stateHolder, String name) {
        long startTime = System.currentTimeMillis();
        String unitId;
        // A null loader or item is tolerated: the unit id becomes the empty string and the ad type
        // becomes -1. No case below handles -1, so a null item always ends with a null result.
        if (loader != null) {
            unitId = loader.resolveUnitId();
        } else {
            unitId = "";
        }

        int adType;
        if (item != null) {
            adType = item.getAdType();
        } else {
            adType = -1;
        }

        AdLoader result = null;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // This first gate compares ignoring case. Any unit id that fails it is logged as an error,
        // and null is returned before any loader is built.
        if (!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.errorLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            if (loader != null) {
                unitId = loader.resolveUnitId();
            } else {
                unitId = "";
            }

            if (item != null) {
                adType = item.getAdType();
            } else {
                adType = -1;
            }

            unitId.hashCode();
            // pick the loader class for the configured ad type
            if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types with a case are 1, 2, 4 to 8, 12, 15 to 17, 20 to 23 and 25 to 27. Any
                // other value, for example 3, 9 or the -1 fallback, reaches default and leaves
                // result null.
                switch (adType) {
                    case 1:
                        result = new CsjBiddingLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 2:
                        result = new NativeExpressAdapter(context, loader, item, callback, stateHolder, name);
                        break;
                    case 4:
                        result = new TtFeedAdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 5:
                        result = new FullScreenVideoAdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 6:
                        result = new PangleDrawFeedAdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 7:
                        result = new SplashAd3(context, loader, item, callback, stateHolder, name);
                        break;
                    case 8:
                        result = new NativeExpressAdWrapper(context, loader, item, callback, stateHolder, name);
                        break;
                    case 12:
                        result = new SplashAd2(context, loader, item, callback, stateHolder, name);
                        break;
                    case 15:
                        result = new NativeAdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 16:
                        result = new ExpressNativeAd(context, loader, item, callback, stateHolder, name);
                        break;
                    case 17:
                        result = new ExpressDrawFeedLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 20:
                        result = new Type20AdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 21:
                        result = new Type21AdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 22:
                        result = new Type22AdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 23:
                        result = new RewardVideoAdProvider(context, loader, item, callback, stateHolder, name);
                        break;
                    case 25:
                        result = new Type25AdLoader(context, loader, item, callback, stateHolder, name);
                        break;
                    case 26:
                        result = new FullScreenVideoAd2(context, loader, item, callback, stateHolder, name);
                        break;
                    case 27:
                        result = new FullScreenVideoAdSource(context, loader, item, callback, stateHolder, name);
                        break;
                    default:
                        break;
                }
            }

            // The info log names the chosen class through getSimpleName, so the type-to-class
            // mapping shows in the logs. The warning carries the ad type that had no match.
            if (result != null) {
                LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getClass().getSimpleName());
            } else {
                LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null here means no loader for this type or unit id; neither case throws an
            // exception.
            return result;
        }
    }
}
