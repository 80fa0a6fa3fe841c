/*
 * Extends AdListLoader to turn a position's configured ad items into AdItems, each matched to a
 * per-platform lookup result held in the owning AbstractAdChain's resultMap. buildAdItems resolves
 * each item's platform through findPlatform and finds the segment for its eCPM price with
 * TileLocator.findSegment. It keeps an item only when a segment exists and the price is not below
 * that platform's positive start value. bindLoader later passes each kept item's lookup result and
 * measurement to its AdLoader as bid info, and reportAds adds a count event. The remaining
 * overrides delegate to the superclass and only time the call.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AutoStrategyAdLoader extends AdListLoader {

    /**
     * Holds the same chain object that is passed to the superclass, kept here so findPlatform can
     * read its resultMap.
     */
    public AbstractAdChain configHolder;

    public AutoStrategyAdLoader(AbstractAdChain context, PositionConfigBean positionConfig,
                                Settings2 adContext, boolean isPlaceholder) {
        super(context, positionConfig, adContext, isPlaceholder);
        configHolder = context;
    }

    @Override
    public List prepareAds(List configList) {
        long enterNanos = System.currentTimeMillis();
        // Delegates unchanged; as in every override here, the elapsed time is printed only above
        // the fixed threshold.
        List<AdItem> result = super.prepareAds(configList);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long enterNanos = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public List sortAds(List adConfigList, Comparator comparator) {
        long enterNanos = System.currentTimeMillis();
        // Sorting is done entirely by the superclass with the comparator given.
        List<AdItem> result = super.sortAds(adConfigList, comparator);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindLoader(AdItem adItem, AdLoader loader) {
        long enterNanos = System.currentTimeMillis();
        super.bindLoader(adItem, loader);
        // Runs after the superclass binding and copies the lookup result and measurement that
        // buildAdItems stored on the item into the loader's bid info.
        loader.setBidInfo(adItem.result, adItem.measurement);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread ResultCallback3 callback) {
        long enterNanos = System.currentTimeMillis();
        // The request flow itself lives in AdListLoader; this override only adds timing.
        super.requestAds(callback);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        long enterNanos = System.currentTimeMillis();
        super.setLogInfo(tag, prefix);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public List<AdItem> buildAdItems() {
        long enterNanos = System.currentTimeMillis();
        List<AdItem> result = new ArrayList<>();
        // Reads the inherited position config; a null or empty ad config list skips the loop and
        // returns an empty list rather than null.
        ArrayList<PositionConfigBean.PositionConfigItem> items = positionConfig.getAdConfig();
        if (items != null && items.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : items) {
                double price = item.getEcpmPrice();
                // findPlatform falls back to a fixed key, so r is null only when neither the
                // platform nor the fallback key gives a mapped value.
                TileLocator.LookupResult r = findPlatform(item.getAdPlatform());
                Inventory.Measurement measurement = null;
                if (r != null) {
                    // A segment can be looked up only with a platform result; when r is null,
                    // measurement stays null and the item is dropped.
                    measurement = TileLocator.findSegment(price, r);
                }
                if (measurement != null) {
                    double minimumPrice = r.start;
                    // A start value of zero or less turns the floor off. With a start of 3.0, a
                    // price of 2.5 is rejected and logged as a warning; with a start of 0, the
                    // same price is kept.
                    if (!(minimumPrice > 0 && price < minimumPrice)) {
                        AdItem adItem = new AdItem();
                        adItem.result = r;
                        adItem.positionItem = item;
                        adItem.measurement = measurement;
                        result.add(adItem);

                        // The info message is built only when LogUtil is enabled, because the
                        // string concatenation runs eagerly.
                        if (LogUtil.isEnabled()) {
                            LogUtil.infoLog(tag, logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + r.position + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + measurement.getDepth() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + measurement.getWidth()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } else {
                        // Below-floor warnings are logged without checking LogUtil.isEnabled,
                        // unlike the two warnings that follow.
                        LogUtil.warn(tag, logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + r.position + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + minimumPrice
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (r == null) {
                    if (LogUtil.isEnabled()) {
                        LogUtil.warn(tag, logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (LogUtil.isEnabled()) {
                    LogUtil.warn(tag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + r.position + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public TileLocator.LookupResult findPlatform(String platform) {
        long enterNanos = System.currentTimeMillis();
        // The requested platform is used only when resultMap contains it as a key; otherwise the
        // fixed fallback key is used. get returns null if the fallback key is absent, and also for
        // a key that is mapped to null.
        String matchedKey = configHolder.resultMap.containsKey(platform) ? platform : StringDecoder.decode(new byte[]{},
                new byte[]{});
        TileLocator.LookupResult r = configHolder.resultMap.get(matchedKey);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    @Override
    public List assignRanks(List adConfigList) {
        long enterNanos = System.currentTimeMillis();
        // Ranking is done entirely by the superclass.
        List<AdItem> result = super.assignRanks(adConfigList);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportAds(List<AdItem> loadAdList) {
        long enterNanos = System.currentTimeMillis();
        super.reportAds(loadAdList);
        // Records the size of the list after the superclass has reported it; a null list throws
        // here.
        AdStatistics.getInstance().recordCount(AdStatistics.EVENT_AD_COUNT, loadAdList.size());
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016448L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
