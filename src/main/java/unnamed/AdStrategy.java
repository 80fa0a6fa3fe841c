/*
 * Builds an ad chain whose identity string, placementId, is assembled once in the constructor from
 * the chain's space name, the context label, its priority and a type segment picked from its
 * flags. That string prefixes every log line written here. appendLoader lets only eligible loaders
 * into the parent chain. showAd(AdLoader) records the loader under adKey, reorders it when an
 * observer is attached, and then hands off to the parent. isAvailable and fetchAndFill always
 * answer false, and showAd(Activity, int) shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategy extends AbstractAdChain {

    /**
     * The type segment is chosen by precedence: preload wins over bidEnabled, which wins over the
     * banner flag, which wins over the global switch. Only the switch branch also replaces the
     * leading name, so every other branch keeps the default set just above.
     */
    public AdStrategy(Settings2 adContext) {
        super(adContext);
        String typeName;
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this.preload) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.bidEnabled) {
            typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (this.config.hasBannerFlag()) {
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AdConfig2.isSwitchOn()) {
                typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // With no flag set the type segment is empty, so placementId ends with the decoded
                // separators and no type text.
                typeName = "";
            }
        }
        // The parts are joined by plain string concatenation, so an int priority of 3 appears as
        // the text "3". A null label or space name would appear as "null" rather than throwing.
        this.placementId = name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.spaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print fires only when the measured time exceeds this fixed threshold; the same check
        // ends every method in this file.
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!adLoader.isEligible()) {
            LogUtil.infoLog(this.logTag, this.placementId + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016443L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
        // Without an observer the loader is only saved under adKey. With one, the order is to
        // append to the log buffer, run logAndRemove with false, save the loader, and then promote
        // it. Both paths then reach the parent showAd.
        if (this.adObservable == null) {
            saveLoader(this.adKey, adLoader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            saveLoader(this.adKey, adLoader);
            promoteLoader(adLoader);
        }
        super.showAd(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public boolean fetchAndFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return false;
    }
}
