/*
 * Wraps the inherited loader pool so that every operation taking a key first prepends the prefix
 * returned by StringCipher.decode, then hands the prefixed key to a pool method such as
 * findLoader, takeLoader or removeLoader2, so callers always pass raw keys. The shared state is
 * the inherited loaderSets map, from prefixed key to a sorted concurrent set of AdCacheEntry, plus
 * logTag, which the constructor extends. Each method times its own work and prints the elapsed
 * milliseconds only past a fixed constant. The four load methods differ only in the AdConfig5
 * settings they build before taking loaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderPool implements AdLoaderManager {

    public AdLoaderCache() {
        // Extends the inherited logTag with a decoded suffix once per instance, so later log calls
        // in the pool carry the extended tag.
        logTag = logTag + StringCipher.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String dumpSet(String key) {
        long starts = System.currentTimeMillis();
        String stats;
        StringBuilder builder = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        String hashKey = StringCipher.decode(new byte[]{}, new byte[]{}) + key;
        // Reads loaderSets directly with the prefixed key; when no set exists, the result holds
        // only the builder's initial text.
        ConcurrentSkipListSet<AdCacheEntry> storeKey = loaderSets.get(hashKey);

        if (storeKey != null) {
            builder.append(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            builder.append(hashKey);
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // Iterates the skip-list set in its sorted order; the iteration is weakly consistent,
            // so entries added or removed concurrently do not throw but may or may not appear in
            // the dump.
            for (AdCacheEntry ds : storeKey) {
                builder.append(ds.loader.describe());
                builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        stats = builder.toString();
        // The difference is in milliseconds despite the variable name, since both readings come
        // from System.currentTimeMillis.
        long usedSecond = System.currentTimeMillis() - starts;
        // The print fires only when elapsed milliseconds exceed this fixed constant; the same
        // check follows the delegation in every method of this class.
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @Override
    public void registerSource(String key, LoaderSource loaderSource) {
        long starts = System.currentTimeMillis();
        // The LoaderSource is queried with the raw key, while its loaders are stored under the
        // prefixed key through putLoaders.
        putLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + key, loaderSource.getLoaders(key));
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long starts = System.currentTimeMillis();
        // The loader is marked as cached before it is added, so it already carries that mark once
        // any other caller can find it in the set.
        loader.markCached();
        addLoader3(StringCipher.decode(new byte[]{}, new byte[]{}) + key, loader);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String key, String tag, int retry) {
        long starts = System.currentTimeMillis();
        // Calls the superclass version explicitly; a plain findLoader call here would re-enter
        // this override and prefix the key twice.
        AdLoader findLoader = super.findLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + key, tag, retry);
        long everyUsedSecond = System.currentTimeMillis() - starts;
        if (everyUsedSecond > 1708420016463L) {
            System.out.println(everyUsedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String key, boolean isGenerator) {
        long starts = System.currentTimeMillis();
        // Uses super for the same reason as findLoader, avoiding recursion into this override and
        // a doubled prefix.
        Set<AdCacheEntry> loaderSet = super.getLoaderSet(StringCipher.decode(new byte[]{}, new byte[]{}) + key, isGenerator);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public boolean hasLoader(String key, @Nullable String displayId, @Nullable String uuid) {
        long starts = System.currentTimeMillis();
        // Only the key is prefixed; displayId and uuid may be null and go to hasLoader2 unchanged.
        boolean hasLoader2 = hasLoader2(StringCipher.decode(new byte[]{}, new byte[]{}) + key, displayId, uuid);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader2;
    }

    @Override
    public void removeLoader(String key, AdLoader loader) {
        long starts = System.currentTimeMillis();
        // Removes the given loader from the set held under the prefixed key.
        removeLoader2(StringCipher.decode(new byte[]{}, new byte[]{}) + key, loader);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] loadAll(String key, @Nullable String displayId, @Nullable String dspId, @Nullable AdLoader fromLoader, boolean isFetchScene) {
        long starts = System.currentTimeMillis();
        // Builds a config that is always muted and auto-loading, with displayId as tag, dspId as
        // placement, fromLoader as the source loader and isFetchScene as the cache flag, then
        // takes the loaders as an array through takeLoaders.
        AdLoader[] adLoaders = takeLoaders(
                AdConfig5.AdConfigBuilder.create(StringCipher.decode(new byte[]{},
                                new byte[]{}) + key)
                        .setMuted(true)
                        .setTag(displayId)
                        .setPlacement(dspId)
                        .setLoader(fromLoader)
                        .setCacheEnabled(isFetchScene)
                        .setAutoLoad(true)
                        .build()
        );
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    public void replaceLoader(String displayId, AdLoader loader) {
        long starts = System.currentTimeMillis();
        // Goes through this class's removeLoader, which adds the prefix, so displayId must be
        // passed unprefixed; nothing is put back after the removal.
        removeLoader(displayId, loader);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(String key) {
        long starts = System.currentTimeMillis();
        // Clears the set held under the prefixed key.
        clearKey(StringCipher.decode(new byte[]{}, new byte[]{}) + key);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String displayId) {
        long starts = System.currentTimeMillis();
        // Calls super explicitly so the key is prefixed once rather than re-entering this
        // override.
        Set<AdCacheEntry> loaders = super.getLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + displayId);
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader loadAd(String key, @Nullable String displayId, @Nullable String dspId, @Nullable AdLoader fromLoader, boolean isFetchScene, boolean autoLoad) {
        long starts = System.currentTimeMillis();
        // Same settings as loadAll except that autoLoad comes from the caller and a single loader
        // is taken through takeLoader.
        AdLoader adLoader = takeLoader(AdConfig5.AdConfigBuilder
                .create(StringCipher.decode(new byte[]{},
                        new byte[]{}) + key)
                .setMuted(true)
                .setTag(displayId)
                .setPlacement(dspId)
                .setLoader(fromLoader)
                .setCacheEnabled(isFetchScene)
                .setAutoLoad(autoLoad)
                .build());
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader getLoader(String key, @Nullable String displayId, @Nullable String dspId) {
        long starts = System.currentTimeMillis();
        // Unlike the other load methods, this config is unmuted and sets no source loader, cache
        // flag or auto-load, leaving those at the builder's defaults.
        AdLoader adLoader = takeLoader(AdConfig5.AdConfigBuilder
                .create(StringCipher.decode(new byte[]{},
                        new byte[]{}) + key)
                .setMuted(false)
                .setTag(displayId)
                .setPlacement(dspId)
                .build());
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader fetchLoader(String key, @Nullable String displayId, @Nullable String dspId, boolean autoLoad) {
        long starts = System.currentTimeMillis();
        // Muted with caller-chosen auto-load, but without a source loader or cache flag.
        AdLoader adLoader = takeLoader(AdConfig5.AdConfigBuilder
                .create(StringCipher.decode(new byte[]{},
                        new byte[]{}) + key)
                .setMuted(true)
                .setTag(displayId)
                .setPlacement(dspId)
                .setAutoLoad(autoLoad)
                .build());
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public boolean isSameLoader(String scene, String uuid) {
        long starts = System.currentTimeMillis();
        // A null uuid returns false before any lookup; each return path repeats the timing check.
        if (uuid == null) {
            long usedSecond = System.currentTimeMillis() - starts;
            if (usedSecond > 1708420016463L) {
                System.out.println(usedSecond + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Here the prefix goes in front of the uuid rather than a display id, so the set is looked
        // up by loader uuid.
        String mapKey = StringCipher.decode(new byte[]{}, new byte[]{}) + uuid;
        if (loaderSets.containsKey(mapKey)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(mapKey);
            Set<AdCacheEntry> filterSet = set;
            if (set != null && !set.isEmpty()) {
                // cleanInvalid runs on the live shared set before it is logged and scanned, and is
                // skipped when the set is empty.
                cleanInvalid(set);
            }

            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(logTag,
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + mapKey + StringCipher.decode(new byte[]{}, new byte[]{}) + set.toString());
            }

            // Without bidding the whole skip-list set is scanned; with it, a separate HashSet is
            // filled so the shared set is left untouched.
            if (AdConfig2.getInstance().isBidEnabled()) {
                // Only entries for which isUsable() is false are compared
                HashSet<AdCacheEntry> remaining = new HashSet<>();
                // For example, with three entries of which two have usable loaders, remaining ends
                // with one entry to compare.
                for (AdCacheEntry entry : set) {
                    if (isUsable(entry.loader)) {
                        continue;
                    }
                    remaining.add(entry);
                }
                filterSet = remaining;
            }

            for (AdCacheEntry entry : filterSet) {
                AdLoadController2 ctrl = entry.loader.getLoadController();
                // An entry matches when its load controller exists and its display id equals
                // scene; entries without a controller are skipped, and the first match returns
                // true.
                if (ctrl != null && ctrl.getDisplayId().equals(scene)) {
                    long usedSecond = System.currentTimeMillis() - starts;
                    if (usedSecond > 1708420016463L) {
                        System.out.println(usedSecond + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long usedSecond = System.currentTimeMillis() - starts;

        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long starts = System.currentTimeMillis();
        // Calls super to avoid recursing into this override; no prefix applies because every set
        // is returned.
        Collection<? extends SortedSet<AdCacheEntry>> allSets = super.getAllSets();
        long usedSecond = System.currentTimeMillis() - starts;
        if (usedSecond > 1708420016463L) {
            System.out.println(usedSecond
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }
}
