/*
 * Re-requests cached ads whose ad platform the server currently lists as a risk platform. The
 * entry point is refreshAds: it returns at once while an earlier refresh is still running, and it
 * does nothing when the given ecpm is below a limit. Otherwise it fetches the risk-platform
 * parameters over HTTP and indexes them by lowercased platform name in buildPlatformMap.
 * filterAndCollect then scans four AdLoaderPool caches in a fixed order into one map keyed by
 * position id. loadAds starts a new load for each collected loader that isLoadable accepts. The
 * static loading flag is the only state shared between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every member is static, so callers use the class directly and all of them share the loading
 * flag.
 */
public class AdLoaderCache4 {
    /**
     * Set to true when refreshAds begins work. It is cleared when the ecpm is below the limit,
     * when the fetched list is null or empty, or after loadAds returns. The flag is read and then
     * set as two separate calls, so it only blocks a refresh that starts after another one has
     * already set it.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    // 按风险平台配置筛选缓存中的广告，命中的放入 result
    private static void filterAndCollect(Collection<? extends SortedSet<AdCacheEntry>> adLoaders,
                                          ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
                                          ArrayMap<String, AdLoader> result,
                                          String label) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection of sets is logged and the method returns, leaving result
        // unchanged.
        if (adLoaders == null || adLoaders.isEmpty()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The elapsed time is printed only when it is larger than this fixed threshold. Every
            // method repeats this same timing block before each of its returns.
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each pool gives a collection of sorted sets. A null set, a null entry or an entry whose
        // loader is null is skipped without logging.
        for (SortedSet<AdCacheEntry> set : adLoaders) {
            if (set == null) continue;
            Iterator<AdCacheEntry> iterator = set.iterator();
            while (iterator.hasNext()) {
                AdCacheEntry entry = iterator.next();
                if (entry == null) continue;
                AdLoader adLoader = entry.loader;
                if (adLoader == null) continue;
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                label + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());
                // If the loader has no source, a fixed decoded string is used as the platform name
                // in place of the source type.
                String platform = adLoader.getSource() != null ? adLoader.getSource().getSourceType() :
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                // Platform keys are lowercased on both sides, so matching ignores case. For
                // example, a source type "Abc" matches a configured platform "abc". A platform
                // with no entry is logged together with all the known keys and then skipped.
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    label + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + platformMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam abnormalParam = platformMap.get(platform.toLowerCase());
                // This is a second guard on the looked-up value: a key that is present but mapped
                // to null also skips the loader.
                if (abnormalParam == null) continue;

                // 广告id
                if (!(abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || abnormalParam.getAdIds().contains(adLoader.getAdId()))) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }
                // 广告位置类型，-99 表示全部
                if (!(abnormalParam.getAdPosTypes().contains(-99)
                        || abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType()))) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }
                // 过滤部分ecpm
                if (abnormalParam.getEcpm() >= adLoader.getEcpm()) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    label + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }
                // bidding
                if (!abnormalParam.isIncludeBid()
                        && (adLoader.isBidding() || adLoader.isMultiBidding())) {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The virtual position id is the key when it is non-empty; otherwise the plain
                // position id is used. Because result is a map, a later match with the same key
                // replaces an earlier one. Across the four scans in refreshAds, this means the
                // last pool that matches a key wins.
                String key = TextUtils.isEmpty(adLoader.getVirtualPositionId()) ? adLoader.getPositionId() : adLoader.getVirtualPositionId();
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                label + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // The abnormal-reload flag is set as soon as the loader passes the filters. It
                // stays set even if isLoadable later rejects the loader and no reload happens.
                adLoader.setAbnormalReload(true);
                result.put(key, adLoader);
            }
        }
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback receives the parsed risk-platform list on success. It receives null when the
     * response is null, when parsing yields null, or when the request fails. Because the fail path
     * also calls back, refreshAds gets its chance to clear the loading flag either way.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();
        // the server's host: the server setting, as every client's (HostConfig)
        String str = HostConfig.getBaseUrl() + (ModuleRegistry.getModule(SdkConfig2.class).getMinSdkVersion() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL joins the base URL with one of two suffixes, chosen by whether
        // getMinSdkVersion() returns 0. The string that buildSignature returns is then used
        // directly as the request URL.
        String sign = DeviceInfoReporter.buildSignature(str,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest.createBuilder(AppBootstrap.getApplication())
                .url(sign)
                .success(o -> {
                    long startTime1 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> data = null;
                    if (o != null) {
                        if (AppBootstrap.isDebug()) {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + o.toString());
                        }
                        // The response's text form is parsed with fastjson. getRiskPlatforms may
                        // still return null, and that null is passed to the callback unchanged.
                        AbnormalParamResp resp = JSON.parseObject(o.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            data = resp.getRiskPlatforms();
                        }
                    }
                    // A null callback is allowed: the response is then parsed and dropped.
                    if (callback != null) {
                        callback.onChanged(data);
                    }
                    long spent1 = System.currentTimeMillis() - startTime1;
                    if (spent1 > 1708420016461L) {
                        System.out.println(spent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error -> {
                    long startTime1 = System.currentTimeMillis();
                    if (callback != null) {
                        // Failures are reported as null, the same value an empty response gives,
                        // so the caller cannot tell the two apart.
                        callback.onChanged(null);
                    }
                    long spent1 = System.currentTimeMillis() - startTime1;
                    if (spent1 > 1708420016461L) {
                        System.out.println(spent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).method(1)
                .retryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build().execute();
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a fresh load for the loader's position id: the id is wrapped in a TextHolder and
     * passed, with the context, to a new AdLoadController2. A null context or loader does nothing.
     */
    private static void preloadAd(Context context, AdLoader baseLoader) {
        long startTime = System.currentTimeMillis();
        if (context == null || baseLoader == null) {
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        baseLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextHolder currAction = new TextHolder(baseLoader.getPositionId());
        new AdLoadController2(context, currAction).load();
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller must pass a non-null list. Each element and its platform name are dereferenced
     * here, so neither may be null. When two entries share a platform name regardless of case, the
     * later one replaces the earlier one.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> data) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : data) {
            platformMap.put(param.getPlatform().toLowerCase(), param);
        }
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * The limit starts at 500 and is replaced by riskEcpm when the source settings are non-null.
     * With a limit of 500, an ecpm of 499.9 clears the flag and returns, while 500 goes on to
     * fetch. Once the fetch is started, this method returns without waiting for the callback.
     */
    public static void refreshAds(Context context, double ecpm) {
        long startTime = System.currentTimeMillis();
        // A call that arrives while a refresh is running is logged and dropped; it is not queued
        // for later.
        if (loading.get()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // From here on, each return path must clear the flag, or no later refresh can run.
        loading.set(true);
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        double limitEcpm = 500;
        AdConfig4.RiskEcpmConfig config = AdConfig2.getInstance().getSourceSettings();
        if (config != null) {
            limitEcpm = config.riskEcpm;
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + limitEcpm);
        }

        // The flag is cleared before returning here, because no fetch was started that could clear
        // it later.
        if (ecpm < limitEcpm) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitEcpm);
            loading.set(false);
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 拉取风险平台配置后，从各缓存池中筛选广告并重新加载
        fetchAbnormalParams(data -> {
            long startTime1 = System.currentTimeMillis();
            // A null list, which also covers a failed request, and an empty list both end the
            // refresh and clear the flag.
            if (data == null || data.size() < 1) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long spent1 = System.currentTimeMillis() - startTime1;
                if (spent1 > 1708420016461L) {
                    System.out.println(spent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(data);
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap));
            }
            // One map collects matches from all four pools, scanned in this order: request type,
            // default config, default placement, then default builder.
            ArrayMap<String, AdLoader> needLoadAdsMap = new ArrayMap<>();
            filterAndCollect(AdLoaderPool.getRequestType().getAllSets(), platformMap, needLoadAdsMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndCollect(AdLoaderPool.getDefaultConfig().getAllSets(), platformMap, needLoadAdsMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndCollect(AdLoaderPool.getDefaultPlacement().getAllSets(), platformMap, needLoadAdsMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndCollect(AdLoaderPool.getDefaultBuilder().getAllSets(), platformMap, needLoadAdsMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loadAds runs synchronously inside the callback, so the flag stays set until every
            // accepted preload has been started.
            loadAds(context, needLoadAdsMap);
            loading.set(false);
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long spent1 = System.currentTimeMillis() - startTime1;
            if (spent1 > 1708420016461L) {
                System.out.println(spent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map returns at once. Otherwise each key's loader is checked by isLoadable
     * and, when accepted, passed to preloadAd. Each position key can start at most one load.
     */
    private static void loadAds(Context context, ArrayMap<String, AdLoader> needLoadAdsMap) {
        long startTime = System.currentTimeMillis();
        if (needLoadAdsMap == null || needLoadAdsMap.isEmpty()) {
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : needLoadAdsMap.keySet()) {
            AdLoader adLoader = needLoadAdsMap.get(key);
            if (adLoader != null && isLoadable(adLoader)) {
                preloadAd(context, adLoader);
            }
        }
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否需要重新加载：加载任务状态异常或各缓存池中已有对应缓存时不加载
     */
    private static boolean isLoadable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Without a load task there is nothing to reload from, so the loader is rejected.
        if (adLoader == null || adLoader.getLoadTask() == null) {
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadController2 currAction = adLoader.getLoadTask();
        // The task's state checks run in this order: frozen, expired, then over the error limit.
        // The first that is true logs the position and ad ids and returns false.
        if (currAction.isFrozen()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (currAction.isExpired()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (currAction.isOverErrorLimit()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each pool is asked whether it already holds an ad for this task, each under its own key.
        // The request-type pool uses the cache key, and the default-config pool uses the video
        // key.
        if (AdLoaderPool.getRequestType().hasLoader(currAction.getCacheKey())) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 加载选项要求忽略视频缓存池时，不检查视频池
        if (!currAction.isIgnoreVideoPool()
                && AdLoaderPool.getDefaultConfig().hasLoader(currAction.getVideoKey())) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The placement pool is looked up by the feed position id, style and size taken together,
        // so a cached ad with another style or size does not block the reload.
        if (AdLoaderPool.getDefaultPlacement().hasLoader(currAction.getFeedPositionId(), currAction.getFeedStyle(), currAction.getFeedSize())) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The builder pool is checked last, by the shared key.
        if (AdLoaderPool.getDefaultBuilder().hasLoader(currAction.getSharedKey(), true)) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spent = System.currentTimeMillis() - startTime;
            if (spent > 1708420016461L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }
        long spent = System.currentTimeMillis() - startTime;
        if (spent > 1708420016461L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True is reached only when the task is usable and none of the four pools holds a matching
        // ad.
        return true;
    }
}
