/*
 * Holds one ad's price, id, source, type code and priority, built either from an AdLoader or from
 * an AdItemInfo plus a type and priority given by the caller. The is* checks and getTypeLabel all
 * read the single adType code, so they agree with whichever constructor set it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo3 {
    public final static int TYPE_NONE = 0;
    public final static int TYPE_SPLASH = 1;
    public final static int TYPE_BANNER = 2;
    public final static int TYPE_INTERSTITIAL = 3;

    public final double price;
    public final String adId;
    public final String adSource;
    /**
     * Unlike the other fields, this one is not final, so the type can change after construction;
     * the is* methods and getTypeLabel read its current value.
     */
    public int adType;
    public final int priority;

    public AdInfo3(AdLoader adLoader) {
        this.price = adLoader.getPrice();
        this.adId = adLoader.getAdId();
        this.adSource = adLoader.getSourceName();

        // Checked in this order, so a loader that reports more than one kind is recorded as splash
        // first, then banner, then interstitial. A loader that reports none of them gives
        // TYPE_NONE.
        if (adLoader.isSplash()) {
            adType = TYPE_SPLASH;
        } else if (adLoader.isBanner()) {
            adType = TYPE_BANNER;
        } else if (adLoader.isInterstitial()) {
            adType = TYPE_INTERSTITIAL;
        } else {
            adType = TYPE_NONE;
        }

        this.priority = adLoader.getPriority();
    }
    public AdInfo3(AdItemInfo adItem, int style, int priority) {
        this.price = adItem.getWeight();
        this.adId = adItem.getName();
        this.adSource = adItem.getUrl();
        // Stored as given without checking, so any int, including values outside the four
        // constants, can reach the final fallback in getTypeLabel.
        this.adType = style;
        this.priority = priority;
    }

    public String getTypeLabel() {
        if (isSplash()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isBanner()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isInterstitial()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isNone()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean isBanner() {
        return adType == TYPE_BANNER;
    }

    public boolean isNone() {
        return adType == TYPE_NONE;
    }

    public boolean isInterstitial() {
        return adType == TYPE_INTERSTITIAL;
    }

    public boolean isSplash() {
        return adType == TYPE_SPLASH;
    }
}
