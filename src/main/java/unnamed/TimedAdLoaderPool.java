/*
 * Keeps a keyed pool of ad loaders by extending AdLoaderPool and implementing AdCacheManager4.
 * Most overrides hand off to an inherited or sibling method, time it with
 * System.currentTimeMillis, and print to standard output when the elapsed time passes a fixed
 * constant. registerSource also does real work: it reads a key's entries from a LoaderSource and,
 * when AdConfig2 enables it and a bid floor exists, drops expired entries and moves ready ones
 * that meet the floor into the default placement. It then merges what remains through
 * mergeLoaders. Some wrappers call other timed wrappers, so their timings nest.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Wraps every pool operation and prints its duration when it exceeds the threshold.
 */
public final class TimedAdLoaderPool extends AdLoaderPool implements AdCacheManager4 {

    public TimedAdLoaderPool() {
        // Appends to the inherited logTag, so every log line from this instance carries the
        // extended tag.
        logTag+= StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public TimedAdLoaderPool(String str) {
        super(str);
    }

    public TimedAdLoaderPool(String str, boolean released) {
        super(str);
        // Stores the caller's flag in the inherited trimDisabled field after the superclass has
        // been set up with the key.
        this.trimDisabled = released;
    }

    @Override
    public void registerSource(String str, LoaderSource source) {
        // The start time is taken before source.getLoaders, so the measured time includes the
        // source lookup and the merge.
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> entries = source.getLoaders(str);
        // A null or empty set skips filtering and merging completely; only an info line with the
        // key is logged.
        if (entries != null && !entries.isEmpty()) {

            // Collects entries to take out of entries after the loop. Removing them during the
            // for-each could throw ConcurrentModificationException for many Set types. It stays
            // empty when the switch is off or the floor is null, so mergeLoaders then gets every
            // entry.
            HashSet removed = new HashSet();
            if (AdConfig2.isSwitchOn()) {
                Double bidFloorValue = AdConfig2.getBidFloor();
                if (bidFloorValue != null) {
                    // The floor is unboxed once here, so the loop compares plain doubles.
                    double bidFloor = bidFloorValue.doubleValue();
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloor);
                    // Expired entries are dropped; ready ones at or above the bid floor move to the default pool
                    for (AdCacheEntry entry : entries) {
                        AdLoader loader = entry.loader;
                        // Expiry is tested first, so an expired loader is dropped even if it is
                        // ready and above the floor.
                        if (loader.isExpired()) {
                            removed.add(entry);
                        } else {
                            // The ad type, turned into a string, is the key used in the default
                            // placement.
                            int adType = loader.getAdType();
                            // The floor is inclusive. With a floor of 2.0, a ready loader at 2.0
                            // moves. A ready loader at 1.5 stays in entries and logs nothing. A
                            // loader that is not ready stays and is logged.
                            if (loader.isReady() && loader.getEcpm() >= bidFloor) {
                                LogUtil.debugAll(logTag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloor);
                                AdLoaderPool.getDefaultPlacement().putLoader(String.valueOf(adType), entry.loader);
                                // A promoted entry is also marked for removal, so it is not kept
                                // in both pools.
                                removed.add(entry);
                            } else if (!loader.isReady()) {
                                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // When removeAll reports no change, each collected entry is removed one at a
                    // time as a second attempt.
                    if (!removed.isEmpty() && !entries.removeAll(removed)) {
                        Iterator<AdCacheEntry> it = removed.iterator();
                        while (it.hasNext()) {
                            entries.remove(it.next());
                        }
                    }
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Gets the filtered entries along with the removed set, so both the kept and the
            // discarded entries reach the merge.
            mergeLoaders(str, entries, removed);
        } else {
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The print happens only when elapsed is strictly greater than the constant. The same
        // check closes every method below.
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void clearLoaders(String str) {
        long startTime = System.currentTimeMillis();
        // Delegates to clearKey rather than to a super method of the same name.
        clearKey(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String str, String sourceId, int index) {
        long startTime = System.currentTimeMillis();
        // Calls super explicitly; calling findLoader without super would recurse into this
        // override.
        AdLoader loader = super.findLoader(str, sourceId, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void cleanInvalid(ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet) {
        long startTime = System.currentTimeMillis();
        // Calls super for the same reason; the set is passed through untouched.
        super.cleanInvalid(concurrentSkipListSet);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String str, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Delegates to the two-argument getLoaderSet, an overload separate from the one-argument
        // getLoaderSet override below.
        Set<AdCacheEntry> loaderSet = getLoaderSet(str, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public AdLoader createLoader(String str, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Builds a config that is muted, has no preset loader and has the cache disabled, with
        // autoLoad from the caller, then asks takeLoader for one loader.
        AdLoader loader = takeLoader(AdConfig5.AdConfigBuilder.create(str).setMuted(true).setLoader(null).setCacheEnabled(false).setAutoLoad(autoLoad).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates storage to addLoader3 with the same key and loader.
        addLoader3(str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String str) {
        long startTime = System.currentTimeMillis();
        // Delegates the lookup to hasLoaderFor and returns its result unchanged.
        boolean found = hasLoaderFor(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public AdLoader[] createLoaders(String str, @Nullable AdLoader adLoader, boolean cacheEnabled) {
        long startTime = System.currentTimeMillis();
        // Tag and placement are cleared and autoLoad is always true. Only the seed loader and the
        // cache flag come from the caller, and takeLoaders returns an array.
        AdLoader[] loaders = takeLoaders(AdConfig5.AdConfigBuilder.create(str).setMuted(true).setTag(null).setPlacement(null).setLoader(adLoader).setCacheEnabled(cacheEnabled).setAutoLoad(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void addLoader2(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's timed putLoader, so the inner timing may print before this
        // outer one.
        putLoader(str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String str, @Nullable AdLoader adLoader, boolean cacheEnabled, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Unlike createLoader, both the seed loader and the cache flag come from the caller. Tag
        // and placement are left as the builder's defaults.
        AdLoader loader = takeLoader(AdConfig5.AdConfigBuilder.create(str).setMuted(true).setLoader(adLoader).setCacheEnabled(cacheEnabled).setAutoLoad(autoLoad).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String str) {
        long startTime = System.currentTimeMillis();
        // Calls the one-argument getLoaders overload, not the two-argument override above.
        Set<AdCacheEntry> loaders = getLoaders(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // Returns the superclass's collection as is, through a raw type.
        Collection allSets = super.getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public AdLoader getLoader(String str) {
        long startTime = System.currentTimeMillis();
        // Shorthand for obtainLoader with no seed loader, no cache and no autoload. The timed call
        // is nested inside this one.
        AdLoader loader = obtainLoader(str, null, false, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void storeLoader(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to removeLoader2 with the same key and loader.
        removeLoader2(str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
