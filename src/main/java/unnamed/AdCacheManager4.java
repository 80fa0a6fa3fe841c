/*
 * Contract for ad loaders held per position key, on top of LoaderSource: loaders are stored under
 * a key, then checked, fetched or created, where creation may leave out one given loader and may
 * or may not use cached ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 按广告位配置分的缓存池（{@link TimedAdLoaderPool}）。
 */
public interface AdCacheManager4 extends LoaderSource {
    void clearLoaders(String key);

    Set<AdCacheEntry> getLoaders(String key, boolean includeUsed);

    /** 取出该键下最好的一个广告。 */
    AdLoader createLoader(String key, boolean autoLoad);

    AdLoader[] createLoaders(String key, @Nullable AdLoader except, boolean cacheEnabled);

    AdLoader obtainLoader(String key, @Nullable AdLoader except, boolean cacheEnabled, boolean autoLoad);

    void putLoader(String key, AdLoader loader);

    void addLoader2(String key, AdLoader loader);

    void storeLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    Set<AdCacheEntry> getLoaderSet(String key);

    AdLoader getLoader(String key);
}
