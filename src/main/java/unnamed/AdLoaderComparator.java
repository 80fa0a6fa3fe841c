/*
 * Orders ad loaders by eCPM for a Comparator-based sort. compare casts both arguments to AdLoader,
 * so any other type throws ClassCastException, and passes them to compareLoaders2, which reads
 * each price and leaves the ordering to the inherited compare2. Both methods time their own work
 * and print the elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告loader加载顺序排列
 **/
public class AdLoaderComparator extends BaseLoaderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long t1 = System.currentTimeMillis();
        int result = this.compareLoaders2((AdLoader) o1, (AdLoader) o2);
        long time = System.currentTimeMillis() - t1;
        // log the elapsed time when it exceeds the threshold
        if (time > 1708420016297L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders2(AdLoader o1, AdLoader o2) {
        long t1 = System.currentTimeMillis();
        // A null loader gets the price -1, so it can still be ranked without being dereferenced.
        double o1PriceE = o1 != null ? o1.getEcpm() : -1;
        double o2PriceE = o2 != null ? o2.getEcpm() : -1;

        // The same reference, including two nulls, returns 0 before compare2 is reached.
        if (o1 == o2) {
            long time = System.currentTimeMillis() - t1;
            if (time > 1708420016297L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        int result = compare2(o1PriceE, o2PriceE);
        long time = System.currentTimeMillis() - t1;
        if (time > 1708420016297L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
