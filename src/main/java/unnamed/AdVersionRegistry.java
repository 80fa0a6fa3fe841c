/*
 * Resolves string source keys to AdVersion values and turns them into small AdVersionInfo records.
 * The static initializer fills versionsByKey once, and the lookup methods only accept keys
 * registered there. buildVersionInfo copies the code and name straight from the AdVersion and
 * returns a fresh object on each call. loadVersionInfo instead copies them from the
 * AdManager.getConfig result and memoizes the record in infoCache. preloadAll runs every
 * registered key through loadVersionInfo to warm that cache, and both maps are plain static
 * HashMaps shared by all callers without locking.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本映射注册表。
 * 作用：将广告源Key映射到对应的 AdVersion，并缓存查询到的版本信息。
 */
public class AdVersionRegistry {

    /** 广告版本常量 -> AdVersion 映射表 */
    public static final Map<String, AdVersion> versionsByKey;

    /** 版本信息缓存，避免重复查询 */
    public static final Map<String, AdVersionInfo> infoCache;

    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // Both maps must exist before the puts below, and because the fields are final this block
        // is their only assignment.
        versionsByKey = new HashMap<>();
        infoCache = new HashMap<>();

        // 注册各版本映射（Key -> AdVersion）
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        // HashMap.put replaces an earlier entry whose key is equal, so the map holds one AdVersion
        // per distinct decoded key.
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 根据广告Key从内部映射中构建版本信息。
     *
     * @param adKey 广告版本Key
     * @return 版本信息，未注册的Key返回空信息，不会为null
     */
    @NonNull
    public static AdVersionInfo buildVersionInfo(String adKey) {
        long debugStart = System.currentTimeMillis();
        // Created before the lookup so that an unregistered key still gets a non-null result, with
        // targetCode 0 and targetName null as the Java field defaults.
        AdVersionInfo currentInfo = new AdVersionInfo();
        AdVersion targetVersion = versionsByKey.get(adKey);
        if (targetVersion == null) {
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return currentInfo;
        }
        // The values come from the AdVersion itself, not from configuration, and nothing is stored
        // in infoCache, so two calls with the same key return two distinct objects.
        currentInfo.targetCode = targetVersion.getTargetCode();
        currentInfo.targetName = targetVersion.getTargetName();
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return currentInfo;
    }

    /**
     * 根据指定广告Key获取版本信息。
     *
     * @param adKey 广告版本Key
     * @return 对应的版本信息，可能为null
     */
    public static AdVersionInfo loadVersionInfo(String adKey) {
        long debugStart = System.currentTimeMillis();
        AdVersion targetVersion = versionsByKey.get(adKey);
        // Registration is checked before the cache, so infoCache only ever holds registered keys,
        // and an unregistered key returns null even if configuration exists for it.
        if (targetVersion == null) {
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (infoCache.containsKey(adKey)) {
            // The cached instance itself is returned, so every caller shares it and a write to its
            // public fields is seen by later callers.
            AdVersionInfo cachedInfo = infoCache.get(adKey);
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cachedInfo;
        }
        AdSourceInfo configInfo = AdManager.getConfig(adKey);
        // A missing configuration returns null without caching anything, so the next call for this
        // key asks AdManager again.
        if (configInfo == null) {
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdVersionInfo result = new AdVersionInfo();
        result.targetCode = configInfo.targetCode;
        result.targetName = configInfo.targetName;
        // For example, the first call for a registered key with configuration builds and stores
        // the record, and a second call takes the containsKey branch and returns that same object
        // without calling getConfig.
        infoCache.put(adKey, result);
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 预加载所有已注册广告版本的信息。
     */
    public static void preloadAll() {
        long debugStart = System.currentTimeMillis();
        for (String key : versionsByKey.keySet()) {
            // The return values are discarded, so the only effect is that every registered key
            // whose configuration exists right now ends up in infoCache. The loop iterates
            // versionsByKey while only infoCache is written, so the iteration itself is not
            // disturbed.
            loadVersionInfo(key);
        }
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 广告版本信息。
     */
    public static final class AdVersionInfo {
        /**
         * These fields are public and mutable, the registry methods write them directly, and the
         * getters below only return them.
         */
        public String targetName;
        public int targetCode;

        public int getTargetCode() {
            long debugStart = System.currentTimeMillis();
            int result = targetCode;
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public String getTargetName() {
            long debugStart = System.currentTimeMillis();
            String result = targetName;
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
