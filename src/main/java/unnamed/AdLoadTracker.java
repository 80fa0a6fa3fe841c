/*
 * Wraps the base ad controller with a price gate: a loader that is ready and passes
 * isPriceAcceptable is kept out of saving and removal, while other loaders go through the base
 * class. The constructor fixes a placementId string that prefixes every log line. compareLoaders2
 * sends a loader either to detachment alone or to detachment, saving under adKey and promotion,
 * and that second path reenters the overridden saveLoader. isAvailable and fetchAndFill always
 * return false, and showAd does no work. Each method body is wrapped in an elapsed-time
 * measurement that only prints and never changes a result.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker extends AbstractAdController{

    public AdLoadTracker(Settings2 adContext) {
        super(adContext);

        // The prefix stays as set here unless the global switch branch below replaces it.
        String string = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The suffix is picked by first match in the order preload, banner flag, bid enabled,
        // global switch, and is empty when none holds, so with preload and banner flag both true
        // only the preload suffix is used.
        String string2;
        if (this.preload) {
            string2 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (this.config.hasBannerFlag()) {
            string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.bidEnabled) {
            string2 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            if (AdConfig2.isSwitchOn()) {
                string2 = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                string2 = "";
            }
        }
        // Pieces are joined as prefix, separator, spaceName, separator, context label, separator,
        // groupKey, separator, suffix, closing piece, using the field values the superclass
        // constructor left behind.
        this.placementId = string + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.spaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2 + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Returns true only for a non-null loader that reports loaded or valid, so null gives false;
     * removeResult and saveLoader rely on this short-circuit before calling isPriceAcceptable,
     * which reads the loader without a null check.
     */
    private boolean isAdReady(AdLoader adLoader) {
        boolean adReady;
        long currentTimeMillis = System.currentTimeMillis();
        boolean z2 = false;
        if (adLoader != null && (adLoader.isLoaded() || adLoader.isValid())) {
            z2 = true;
        }
        adReady = z2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is the gap between two clock reads in the same method and is printed only
        // when it exceeds the fixed constant; the same pattern recurs in every method below and
        // never affects the returned value.
        if (currentTimeMillis2 > 1708420016440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReady;
    }

    // Compares the loader's price with the configured threshold or limit
    private boolean isPriceAcceptable(AdLoader adLoader) {
        boolean adReady;
        long currentTimeMillis = System.currentTimeMillis();
        // Callers must pass a non-null loader, because the price is read before any branch.
        double price = adLoader.getPrice();
        LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // Banner mode takes precedence over the global switch: the loader passes when its price is
        // at or below the bid limit, and a missing limit counts as 0.0, so price 1.5 passes
        // against limit 2.0 while any positive price fails when no limit is set.
        if (this.config.hasBannerFlag()) {
            double threshold = this.config.getBidLimitEcpm() != null ? this.config.getBidLimitEcpm() : 0.0;

            LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            adReady = price <= threshold;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016440L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReady;
        }
        // Under the global switch the test is strict and needs a floor: with floor 3.0, a price of
        // 2.9 passes and 3.0 fails, and a null floor fails every price.
        if (AdConfig2.isSwitchOn()) {
            Double limit = AdConfig2.getBidFloor();
            LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
            boolean z2 = limit != null && price < limit;
            adReady = z2;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016440L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReady;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708420016440L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With neither the banner flag nor the switch on, no loader passes.
        return false;
    }

    /**
     * Only the first loader is examined and the second argument is not read; a null first loader
     * leads to nothing beyond the timing check.
     */
    @Override
    public void compareLoaders2(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            double price = adLoader.getPrice();
            LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A passing price ends in detachment only, with a note appended to logBuffer in banner
            // or switch mode.
            if (isPriceAcceptable(adLoader)) {
                if (this.config.hasBannerFlag()) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdConfig2.isSwitchOn()) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.infoLog(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                detachLoader(adLoader);
            } else {
                // A failing loader is detached, saved under adKey and promoted, in that order; the
                // save goes through this class's saveLoader, whose gate calls isPriceAcceptable
                // again and, with an unchanged price, falls through to the base save.
                this.logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                detachLoader(adLoader);
                saveLoader(this.adKey, adLoader);
                promoteLoader(adLoader);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports unavailable, whatever the state.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A loader that is ready and passes the price check is kept: a warning naming its network,
     * slot and price is logged and the method returns before the base removal. Every other loader,
     * including null, goes to super.removeResult.
     */
    @Override
    public void removeResult(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isAdReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogUtil.warn(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016440L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        super.removeResult(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016440L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like removeResult: a ready loader with a passing price is logged and not saved, while
     * any other loader, including one not yet loaded, goes to the base save under key str.
     */
    @Override
    public void saveLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isAdReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogUtil.warn(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016440L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        super.saveLoader(str, adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016440L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows nothing; the activity and the int argument are ignored.
     */
    @Override
    public void showAd(Activity activity, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never fetches; returns false without using the loader.
     */
    @Override
    public boolean fetchAndFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016440L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
