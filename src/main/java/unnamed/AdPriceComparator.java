/*
 * Orders ad cache entries by the price their loaders report, highest first, and times each
 * comparison. compare casts both arguments to AdCacheEntry and hands them to compareByPrice, so
 * any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class AdPriceComparator implements Comparator {
    public int compareByPrice(AdCacheEntry current, AdCacheEntry previous) {
        // Despite the name, this holds a start time in milliseconds from System.currentTimeMillis.
        long enterNanos = System.currentTimeMillis();
        double currentPrice = current.loader.getPrice();
        double prevPrice = previous.loader.getPrice();
        // The arguments are swapped so a higher price sorts first: a current price of 2.0 against
        // a previous price of 5.0 gives Double.compare(5.0, 2.0) = 1, so previous goes ahead of
        // current.
        int comparison = Double.compare(prevPrice, currentPrice);
        long used = System.currentTimeMillis() - enterNanos;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (used > 1708420016304L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return comparison;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long enterNanos = System.currentTimeMillis();
        int result = compareByPrice((AdCacheEntry) o1, (AdCacheEntry) o2);
        long used = System.currentTimeMillis() - enterNanos;
        if (used > 1708420016304L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
