/*
 * Abstract contract for deciding whether caching is on, whether a given update should be skipped,
 * and whether to work offline.
 */
package unnamed;

public abstract class CachePolicy {

    public abstract boolean isEnabled();

    public abstract boolean shouldSkip(UpdateInfo updateInfo);

    public abstract boolean isOffline();

}
