/*
 * The shared contract of a keyed pool of loaded ads, whose entries under each key are held as
 * sorted sets.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 一个按键存放已加载广告的缓存池（{@link AdLoaderPool} 的各种池共有的操作）。
 */
public interface LoaderSource {
    /** 按键放入一个已加载的广告。 */
    void put(String key, AdLoader loader);

    /** 按键、广告源与序号找一个广告。 */
    AdLoader findLoader(String key, String sourceKey, int index);

    /** 该键下的广告。 */
    Set<AdCacheEntry> getLoaders(String key);

    /** 把另一个池里该键下的广告并入本池。 */
    void registerSource(String key, LoaderSource source);

    /**
     * Every per-key sorted set in the pool, for iterating over all cached ads.
     */
    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();

    /**
     * A string describing the set stored under the given key.
     */
    String dumpSet(String key);
}
