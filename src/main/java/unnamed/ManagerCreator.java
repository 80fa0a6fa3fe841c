/*
 * Declares the factory that makes the cache API for the downloader's parts.
 */
package unnamed;

/**
 * Makers of the downloader's parts.
 */
public interface ManagerCreator {
    interface CacheApiFactory {
        CacheApi create();
    }
}
