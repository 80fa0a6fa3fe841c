/*
 * Wraps the ad-loader pool it extends so that every keyed operation first prepends one fixed
 * decoded text to the caller's key and then delegates to a pool method. Storing, taking, counting,
 * finding, listing and clearing loaders all use this same key form, so entries written by one
 * method are found by the others. The taking methods differ only in the config they build with
 * AdConfig5.AdConfigBuilder before handing it to takeLoader or takeLoaders. Each method times
 * itself and prints the elapsed milliseconds with a decoded suffix when they exceed a fixed
 * threshold. When the pool reports empty, it asks the shared BottomAdPoolManager to refresh.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderPool implements AdLoaderCache3 {

    /**
     * Appends decoded text to the log tag inherited from the pool, so messages logged through
     * logTag, as in onEmpty, carry it.
     */
    public AdLoaderCache2() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Hands the string unchanged to the pool's constructor; logTag is not extended here.
     */
    public AdLoaderCache2(String str) {
        super(str);
    }

    /**
     * Takes several loaders in one call: the config is muted, has no tag or placement, auto-loads,
     * and carries the listener and cache flag; the array comes straight from takeLoaders.
     */
    @Override
    public AdLoader[] getLoaderArray(String key, @Nullable AdLoader listener, boolean cacheEnabled) {
        // The start time is read before the work so the elapsed time covers the whole pool call;
        // every method repeats this pattern.
        long start = System.currentTimeMillis();
        AdLoader[] takeLoaders = takeLoaders(AdConfig5.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key)
                .setMuted(true).setTag(null).setPlacement(null).setLoader(listener).setCacheEnabled(cacheEnabled)
                .setAutoLoad(true).build());
        long dt = System.currentTimeMillis() - start;
        // Prints only when the elapsed milliseconds exceed the fixed threshold; the result is
        // returned either way.
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoaders;
    }

    /**
     * Builds a text dump of the loaders stored under the prefixed key: a decoded header, then, if
     * a set exists, the prefixed key and one description per entry, each followed by a decoded
     * separator.
     */
    @Override
    public String dumpSet(String key) {
        long start = System.currentTimeMillis();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the pool's map directly; a missing key yields null, and the dump is then only the
        // header text.
        ConcurrentSkipListSet<AdCacheEntry> adCacheEntries = loaderSets.get(prefix);
        if (adCacheEntries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prefix);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order and its iterator is weakly
            // consistent, so entries added or removed by other threads during the walk may or may
            // not appear, and no ConcurrentModificationException is thrown.
            Iterator<AdCacheEntry> it = adCacheEntries.iterator();
            while (it.hasNext()) {
                AdCacheEntry next = it.next();
                sb.append(next.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb2 = sb.toString();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Clears the entries for the key by passing its prefixed form to clearKey.
     */
    @Override
    public void removeLoader(String key) {
        long start = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the pool's set for the prefixed key, passing the cache flag through unchanged.
     */
    @Override
    public Set<AdCacheEntry> getLoaderSet(String key, boolean cacheEnabled) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> loaderSet = super.getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheEnabled);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * Returns the pool's entries for the prefixed key; no cache flag is involved here.
     */
    @Override
    public Set<AdCacheEntry> getLoaders(String key) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> loaders = super.getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * True when hasLoaderWithFlag finds a loader for the prefixed key under the given cache flag.
     */
    @Override
    public boolean hasLoader(String key, boolean cacheEnabled) {
        long start = System.currentTimeMillis();
        boolean containsLoader = hasLoaderWithFlag(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheEnabled);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containsLoader;
    }

    /**
     * Takes one muted loader with the listener and cache flag; unlike getLoaderArray it sets no
     * tag, placement or auto-load, leaving those at the builder's defaults.
     */
    @Override
    public AdLoader getOrPutLoader(String key, @Nullable AdLoader listener, boolean cacheEnabled) {
        long start = System.currentTimeMillis();
        AdLoader takeLoader = takeLoader(AdConfig5.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .setMuted(true).setLoader(listener).setCacheEnabled(cacheEnabled).build());
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    /**
     * Looks up one loader by prefixed key; source and index go to the pool unchanged.
     */
    @Override
    public AdLoader findLoader(String key, String source, int index) {
        long start = System.currentTimeMillis();
        AdLoader loader = super.findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, source, index);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes the raw key because addLoader below prepends the decoded text itself; prefixing here
     * would apply it twice and store the loader where no lookup finds it. The loader also gets
     * prepareForCache through that path.
     */
    public void storeLoader(String key, AdLoader listener) {
        long start = System.currentTimeMillis();
        addLoader(key, listener);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source is queried with the raw key, while its loaders are stored under the prefixed key,
     * so later lookups through this class find them.
     */
    @Override
    public void registerSource(String key, LoaderSource source) {
        long start = System.currentTimeMillis();
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, source.getLoaders(key));
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false; the timing around it measures no work.
     */
    @Override
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the number countLoaders reports for the prefixed key and flag.
     */
    @Override
    public int getLoaderIndex(String str, boolean bl) {
        long start = System.currentTimeMillis();
        int countLoaders = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, bl);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    /**
     * Delegates with no listener and caching off; the key stays raw because getOrPutLoader adds
     * the prefix, and the nested call's own timing runs inside this one.
     */
    @Override
    public AdLoader getLoader(String key) {
        long start = System.currentTimeMillis();
        AdLoader orPutLoader = getOrPutLoader(key, null, false);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orPutLoader;
    }

    /**
     * Takes one loader with a config that is explicitly not muted and sets nothing else, so the
     * listener and cache flag stay at the builder's defaults.
     */
    @Override
    public AdLoader pollLoader(String str) {
        long start = System.currentTimeMillis();
        AdLoader takeLoader = takeLoader(AdConfig5.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .setMuted(false).build());
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    /**
     * Empty-pool callback: logs under logTag, then asks the BottomAdPoolManager singleton to
     * refresh.
     */
    @Override
    public void onEmpty(int i2) {
        long start = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().refresh();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the prefixed key and loader to removeLoader2; this method stores nothing itself.
     */
    @Override
    public void setLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        removeLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns super.getAllSets() unchanged as a raw Collection; no key is involved.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        Collection allSets = super.getAllSets();
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * Calls prepareForCache before addLoader3 so the loader is prepared by the time it is stored
     * under the prefixed key; a null listener fails here before anything is stored.
     */
    @Override
    public void addLoader(String key, AdLoader listener) {
        long start = System.currentTimeMillis();
        listener.prepareForCache();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, listener);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1708420016467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
