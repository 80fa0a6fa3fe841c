/*
 * Slot counter: adding takes a place, release returns it, and setMaxSize moves the bound.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A bounded channel of ad loaders of one ad form that may load at the same time (AdLoadManager asks it before loading). */
public interface AdChannel {
    /** Takes the loader in when there is room; false when the channel is full. */
    boolean addLoader(AdLoader loader);

    int getSize();

    void setMaxSize(int maxSize);

    /** Gives the loader's place back. */
    void release(AdLoader loader, boolean isDerive);

    String getChannelName();

    /** Whether the loader may load now: takes a place in the channel when there is one. */
    default boolean canShow(AdLoader loader) {
        // Only another name for addLoader, so a true answer has already taken a place that needs a
        // later release.
        return addLoader(loader);
    }
}
