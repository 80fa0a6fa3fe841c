/*
 * Ranks ad loaders by price, highest first: compare2(2.0, 1.5) is negative, so 2.0 sorts ahead.
 */
package unnamed;

/** Shared ordering of ad loaders: the higher price comes first. */
public abstract class BaseLoaderComparator {
    public int compare2(double price1, double price2) {
        return Double.compare(price2, price1);
    }
}
