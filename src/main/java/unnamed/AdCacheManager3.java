/*
 * Adapts an ad-loader pool to the store interface by turning each ad type into a prefixed key and
 * delegating to the inherited pool methods. Store calls such as cacheLoader and registerSource
 * fill per-key sorted sets held in the inherited loaderSets map. Reads such as hasLoader,
 * getLoaderCount, getLoaderSet, findLoader and dumpSet inspect those sets under the same prefixed
 * key. Taking methods describe each request as an AdConfig5 built from flags and hand it to
 * takeLoader or takeLoaders. Most methods time themselves with the wall clock and print the
 * elapsed milliseconds only above a fixed threshold, and onEmpty instead asks HighEcpmAdCache to
 * load more for a numeric type.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager3 extends AdLoaderPool implements AdLoaderStore {

    /**
     * Runs the superclass constructor first so logTag exists before a decoded suffix is appended
     * to it; the tagged constructor further down skips this suffix.
     */
    public AdCacheManager3() {
        super();
        logTag = logTag + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public int getLoaderCount(String adType, boolean isMain) {
        // Wall-clock start for the timing check; the count is returned however long the call took.
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The isMain flag passes straight through to countLoaders; only the key gets the prefix.
        int count = countLoaders(keyPrefix + adType, isMain);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold, so ordinary
        // calls produce no output.
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

    @Override
    public String dumpSet(String keyName) {
        long startTime = System.currentTimeMillis();
        // Build full key with prefix
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullKey = keyPrefix + keyName;

        // Build debug string representation
        StringBuilder description = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly instead of going through a pool helper, so the key must
        // match the one cacheLoader and registerSource stored under; a missing key leaves only the
        // header text.
        ConcurrentSkipListSet<AdCacheEntry> cacheSet = loaderSets.get(fullKey);

        if (cacheSet != null) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(fullKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // ConcurrentSkipListSet iterates in sorted order and does not throw on concurrent adds
            // or removes, so the dump may miss or include entries changed during the loop.
            for (AdCacheEntry cacheData : cacheSet) {
                AdLoader loader = cacheData.loader;
                String info = loader.getDebugInfo();
                description.append(info).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String string = description.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public void cacheLoader(String adType, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is prepared before it is added, so whatever prepareForCache sets up is
        // already in place once another thread can take it from the set.
        loader.prepareForCache();

        // Add to cache with prefixed key
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stores under prefix plus ad type; hasLoader, getLoader and the other lookups find the
        // loader only through that same combined key.
        addLoader3(keyPrefix + adType, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adType) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        boolean found = hasLoaderFor(keyPrefix + adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return found;
    }

    @Override
    public void registerSource(String adType, LoaderSource source) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Asks the source for its loaders with the bare ad type, but stores them under the
        // prefixed key.
        putLoaders(keyPrefix + adType, source.getLoaders(adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdLoader getLoader(String adType) {
        long startTime = System.currentTimeMillis();
        // Create configuration with builder
        String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Builds an unmuted request with no supplied loader and caching off; pollLoader differs by
        // muting and by letting the caller choose auto loading.
        AdConfig5.AdConfigBuilder configBuilder = AdConfig5.AdConfigBuilder.create(keyPrefix + adType);
        AdConfig5 config = configBuilder
                .setMuted(false)
                .setLoader(null)
                .setCacheEnabled(false)
                .build();

        // takeLoader chooses from the config which cached loader, if any, to hand back.
        AdLoader loader = takeLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaders(String adType, @Nullable AdLoader loader, boolean cacheEnabled) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Always muted and auto loading; the caller's loader, which may be null, and its cache
        // flag are passed on, while tag and placement are left null.
        AdConfig5 config = AdConfig5.AdConfigBuilder.create(keyPrefix + adType)
                .setMuted(true)
                .setTag(null)
                .setPlacement(null)
                .setLoader(loader)
                .setCacheEnabled(cacheEnabled)
                .setAutoLoad(true)
                .build();
        // Unlike the single-loader methods, this returns an array built by takeLoaders from the
        // same kind of config.
        AdLoader[] loaders = takeLoaders(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader findLoader(String adType, String sourceKey, int index) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only adType is prefixed; sourceKey and index reach the pool method unchanged.
        AdLoader loader = super.findLoader(keyPrefix + adType, sourceKey, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void replaceLoader(String keyName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Removes the given loader from the set under the prefixed key through removeLoader2;
        // nothing is added in its place.
        removeLoader2(keyPrefix + keyName, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recycleLoader(String adType, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw ad type because replaceLoader adds the prefix itself; prefixing here as
        // well would double it.
        replaceLoader(adType, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String adType) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Calls the superclass version explicitly because this override has the same signature; an
        // unqualified getLoaders call would recurse forever.
        Set<AdCacheEntry> allLoaders = super.getLoaders(keyPrefix + adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allLoaders;
    }

    @Override
    public void removeLoader(String adType) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clears everything stored under the prefixed key rather than a single loader.
        clearKey(keyPrefix + adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String adType, boolean isReady) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The isReady flag reaches the pool unchanged; only the key is prefixed.
        Set<AdCacheEntry> loaderSet = super.getLoaderSet(keyPrefix + adType, isReady);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void onEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        // Zero and negative types skip both the log line and the reload request; only the timing
        // check still runs.
        if (adType > 0) {
            String tag = logTag;
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = str1 + adType + str2;
            LogUtil.debugAll(tag, msg);

            HighEcpmAdCache instance = HighEcpmAdCache.getInstance();
            // The number becomes its decimal string, so type 7 requests a load for key "7"; this
            // key gets no prefix, unlike the keys built elsewhere in this class.
            String key = String.valueOf(adType);
            instance.requestLoad(key, "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollLoader(String adType, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = keyPrefix + adType;
        // Muted, with no supplied loader and caching off; autoRefresh alone decides the auto-load
        // flag.
        AdConfig5.AdConfigBuilder adConfigBuilder = AdConfig5.AdConfigBuilder.create(key);
        AdConfig5 build = adConfigBuilder
                .setMuted(true)
                .setLoader(null)
                .setCacheEnabled(false)
                .setAutoLoad(autoRefresh)
                .build();
        AdLoader adLoader = takeLoader(build);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader obtainLoader(String adType, @Nullable AdLoader loader, boolean isMuted, boolean isAutoLoad) {
        long startTime = System.currentTimeMillis();
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String codeKey = keyPrefix + adType;

        // Muting is fixed to true here; the isMuted argument sets the cache flag and isAutoLoad
        // sets auto loading, with the optional loader passed through.
        AdConfig5 build = AdConfig5.AdConfigBuilder.create(codeKey)
                .setMuted(true)
                .setLoader(loader)
                .setCacheEnabled(isMuted)
                .setAutoLoad(isAutoLoad)
                .build();

        AdLoader takeLoaderResult = takeLoader(build);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoaderResult;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // Returns the superclass collection of sets without applying any key prefix.
        Collection<? extends SortedSet<AdCacheEntry>> allSets = super.getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * Hands the tag to the superclass and appends no suffix, unlike the no-argument constructor.
     */
    public AdCacheManager3(String tag) {
        super(tag);
    }

}
