/*
 * Declares a store of AdLoader instances keyed by string, which also extends LoaderSource. Callers
 * cache, look up, count, poll, replace and remove loaders by key, and some lookups accept an extra
 * loader argument that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends LoaderSource {
    public static final String STORE_KEY = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    void cacheLoader(String key, AdLoader adLoader);

    int getLoaderCount(String key, boolean flag);

    AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean flag);

    AdLoader getLoader(String key);

    AdLoader obtainLoader(String key, @Nullable AdLoader adLoader, boolean firstFlag, boolean secondFlag);

    AdLoader pollLoader(String key, boolean flag);

    boolean hasLoader(String key);

    void removeLoader(String key);

    void replaceLoader(String key, AdLoader adLoader);
}
