/*
 * Gives the sort order of a sorted collection of AdInfo3 entries.
 */
package unnamed;

import java.util.Comparator;

/** Orders cached ads (AdInfo3) by price, the higher first, then by priority. */
public class LoaderComparator implements Comparator<AdInfo3> {
    @Override
    public int compare(AdInfo3 a, AdInfo3 b) {
        // The arguments are reversed, so the higher price comes first: 3.0 sorts before 2.5.
        int byPrice = Double.compare(b.price, a.price);
        // Equal prices fall back to ascending priority, so priority 1 sorts before priority 2.
        return byPrice != 0 ? byPrice : Integer.compare(a.priority, b.priority);
    }
}
