/*
 * startAll runs every member with no argument, and loadAll hands each member the same AdLoader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A group of reporters run together: all at start, or all for one shown ad. */
public interface LoaderGroup {
    void startAll();

    void loadAll(AdLoader adLoader);
}
