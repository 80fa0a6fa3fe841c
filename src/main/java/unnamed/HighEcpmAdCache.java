/*
 * Keeps high-eCPM ad positions filled up to each config item's minCacheCount. refresh obtains the
 * config items through loadConfig, stores them in pendingItems, and fillBatch starts up to
 * batchSize AdLoadController2 loads. Each load result calls processNext to start the next pending
 * item, and once nothing is pending and nothing is in flight the running flag is cleared and
 * AdPreloadManager.startPush runs. readyKeys marks in-flight loads, loadingKeys marks delayed
 * rechecks queued by scheduleLoad, and retryCounts drives the growing delay from calculateDelay.
 * requestLoad, prefetch and reloadPosition serve single positions outside a batch, and loaded ads
 * reach listeners as AdInfo3 events.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价广告缓存管理器
 */
public final class HighEcpmAdCache {

    /**
     * Log tag shared by most LogUtil calls in this class, including the debug line in the static
     * calculateDelay.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receivers of loaded-ad events. It is a plain ArrayList, so the same listener can be
     * registered twice and will then be called twice per event.
     */
    private final List<HighEcpmListener<AdInfo3>> listeners = new ArrayList<>();
    /**
     * Position keys (String form of the ad position type) whose controller has been started and
     * has not yet reported back. Guarded by rwLock; markReady adds, markNotReady removes, and
     * hasReadyPositions uses its size to decide when a batch is over.
     */
    private final Set<String> readyKeys = new HashSet<>();
    /**
     * Per-key retry counter read by scheduleLoad to pick the next delay. It is set back to 0 after
     * a successful load or when the cache is already full. It is a plain HashMap outside rwLock.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Guards readyKeys only; the other collections are not covered by this lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Keys that have a delayed loadPosition queued by scheduleLoad. While a key is here,
     * requestLoad and further scheduleLoad calls for it are skipped; loadPosition removes it when
     * the delay ends.
     */
    private final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<String>());
    /**
     * True from refresh until the batch ends, or until the config cannot be loaded. While true,
     * requestLoad drops single-position requests.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Items still waiting for a load in the current batch. refresh replaces it with the fresh list
     * built by collectItems, and fillPosition removes each item as it handles it.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Time of the last successful server fetch. isConfigExpired measures its 12-hour window from
     * here. It starts at 0 and is only held in memory, so the first check in a process always
     * reports expired.
     */
    private long lastUpdateTime;
    /**
     * Set at the start of each loadConfig or fetchConfig call and passed to
     * controller.setRequestTiming together with cacheTime.
     */
    private long requestTime;
    /**
     * Set when a config became usable, whether fetched, taken from the fallback copy or read from
     * the fresh local cache. It is passed to controller.setRequestTiming.
     */
    private long cacheTime;

    /**
     * Returns the single instance held by InstanceHolder, which is created when that nested class
     * is first initialized.
     */
    public static HighEcpmAdCache getInstance() {
        long start = System.currentTimeMillis();
        HighEcpmAdCache cache = HighEcpmAdCache.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 添加事件监听器
     */
    public void addListener(HighEcpmListener<AdInfo3> listener) {
        long start = System.currentTimeMillis();
        // No duplicate check is made; adding the same listener again makes dispatchEvent call it
        // twice.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeListener(HighEcpmListener<AdInfo3> listener) {
        long start = System.currentTimeMillis();
        // List.remove drops only the first equal entry and returns false when the listener was
        // never added.
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * 刷新高价广告预加载数据，加载完成后会调用填充功能。
     *
     * @param batchSize 本轮同时开始填充的配置数量上限
     */
    public void refresh(final int batchSize) {
        long start = System.currentTimeMillis();
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ends with running set to true whether or not it was already true. A refresh started
        // during a running batch still proceeds and its onSuccess replaces pendingItems.
        running.compareAndSet(false, true);

        // 加载高价广告的配置
        loadConfig(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            // Runs synchronously inside loadConfig when the stored config is still fresh,
            // otherwise later from the config manager's callback.
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long start1 = System.currentTimeMillis();
                // 保存待填充列表，并开始填充
                pendingItems = items;
                // Starts the batch. Later items are picked up by processNext as each started load
                // reports back.
                fillBatch(batchSize);
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1708420016428L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String s) {
                long start1 = System.currentTimeMillis();
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Clearing running here lets requestLoad serve single positions again even though
                // no batch ran; pendingItems is left as it was.
                running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1708420016428L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求刷新指定高价广告
     *
     * @param adPositionType 广告位类型
     * @param adUnitId       广告位ID，仅用于日志
     */
    public void requestLoad(final String adPositionType, final String adUnitId) {
        long start = System.currentTimeMillis();
        // 正在处理所有配置，跳过当前请求
        if (running.get()) {
            // While a batch refresh is running, single-position requests are only logged and
            // dropped.
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (loadingKeys.contains(adPositionType)) {
            //检查是否正在处理
            LogUtil.warn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //高价广告配置信息
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem cacheInfo = findItem(adPositionType);
            //判断是否需要刷新数据
            boolean needFetch = (cacheInfo == null) || !hasEnoughCache(cacheInfo);
            // A fetch is needed when findItem returns null (stored config expired or missing, or
            // no item for this type) or the pool holds fewer than minCacheCount ads. For example,
            // 1 cached ad with minCacheCount 2 triggers prefetch. getInstance returns this same
            // object.
            if (needFetch){
                LogUtil.debugAll(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //执行请求刷新
                HighEcpmAdCache.getInstance().prefetch(adPositionType);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新拉取高价广告配置，并对指定广告位发起填充。
     *
     * @param externalKey 高价广告位key
     */
    public void prefetch(final String externalKey) {
        // Unlike reloadPosition, this always asks the server for a new config through fetchConfig
        // before looking for the position.
        long start = System.currentTimeMillis();
        //记录日志
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey);

        //重新请求高价广告配置信息
        fetchConfig(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long start1 = System.currentTimeMillis();
                // A null or empty item list skips the search and only logs at the end of this
                // method.
                if (items != null && !items.isEmpty()) {
                    //循环查找匹配广告位配置信息
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        //若广告位类型一致，则刷新高价广告
                        if (externalKey.equals(String.valueOf(item.getAdPositionType()))) {
                            // Only the first item whose type string equals externalKey is used,
                            // and the method returns right after it. That item is loaded through
                            // refreshItem only when its pool is below minCacheCount.
                            if (!hasEnoughCache(item)) {
                                //执行数据填充
                                refreshItem(item);
                            } else {
                                //记录日志
                                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long elapsed1 = System.currentTimeMillis() - start1;
                            if (elapsed1 > 1708420016428L) {
                                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    // Reached when the list had items but none matched externalKey; nothing is
                    // loaded.
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708420016428L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                //配置列表为空
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1708420016428L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String s) {
                long start1 = System.currentTimeMillis();
                // On a failed fetch with no stored copy the request simply ends here; no retry is
                // scheduled.
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1708420016428L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新指定配置对应的高价广告数据
     *
     * @param externalKey 广告位类型
     */
    public void reloadPosition(final String externalKey) {
        // Does nothing but log until AdPreloadManager reports it has started. loadPosition relies
        // on this method for every retry.
        long start = System.currentTimeMillis();
        // 预加载未启动时不处理
        if (!AdPreloadManager.getInstance().isStarted()) {
            //记录日志
            LogUtil.warn(HighEcpmAdCache.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //记录日志
            LogUtil.infoLog(HighEcpmAdCache.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey);

            //读取高价广告配置信息（未过期时使用本地缓存）
            loadConfig(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                // loadConfig reuses the stored config while isConfigExpired is false, so repeated
                // retries do not hit the server each time.
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long start1 = System.currentTimeMillis();
                    // A null or empty list skips the search and only logs below.
                    if (items != null && !items.isEmpty()) {
                        //循环查找匹配广告位配置信息
                        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                            //若广告位类型一致，则刷新高价广告
                            if (externalKey.equals(String.valueOf(item.getAdPositionType()))) {
                                // Same handling as in prefetch: the first item with a matching
                                // type is loaded only if its pool is short, and the method returns
                                // after it.
                                if (!hasEnoughCache(item)) {
                                    //执行数据填充
                                    refreshItem(item);
                                } else {
                                    //记录日志
                                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                long elapsed1 = System.currentTimeMillis() - start1;
                                if (elapsed1 > 1708420016428L) {
                                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                        // The list had items but none matched externalKey; nothing is loaded.
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed1 = System.currentTimeMillis() - start1;
                        if (elapsed1 > 1708420016428L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    //配置列表为空
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Empty or missing list; nothing is loaded.
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708420016428L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String s) {
                    long start1 = System.currentTimeMillis();
                    // Config could not be obtained; this retry chain for the key stops here
                    // because no new delayed check is queued.
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708420016428L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定来源是否允许用于该广告位；未配置排除列表时默认允许。
     *
     * @param source 要检查的来源标识
     * @param bean   广告位配置
     * @return true 表示允许，false 表示在排除列表中
     */
    public boolean isSourceAllowed(String source, PositionConfigBean bean) {
        // Allowed unless an exclude entry for this bean's position type lists source. Every path
        // without a matching non-empty list returns true.
        long start = System.currentTimeMillis();
        // Exclude rules come from AdConfigCache3 on every call.
        PositionExcludeConfig excludeConfig = AdConfigCache3.loadPositionExcludeConfig();
        // A null bean or a missing exclude config falls through to the warning at the end and
        // returns true.
        if (bean != null && excludeConfig != null) {
            List<PositionExcludeConfig.Entry> entries = excludeConfig.entries;
            // A null or empty entry list also ends in true via that same fallback.
            if (entries != null && entries.size() != 0) {
                // 调试模式下输出完整的排除配置
                if (AppBootstrap.isDebugMode()) {
                    // The dump lists every entry's type and excluded ids. It is built only when
                    // AppBootstrap reports debug mode, so release builds skip the string work.
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (PositionExcludeConfig.Entry entry : excludeConfig.entries) {
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.append(entry.adPositionType);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> excludedIds = entry.excludedIds;
                        if (excludedIds != null) {
                            for (String id : excludedIds) {
                                builder.append(id);
                                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogUtil.debugAll(logTag, builder.toString());
                }
                // The bean's int position type is compared directly with each entry's int
                // adPositionType.
                int adPositionType = bean.getAdPositionType();
                for (PositionExcludeConfig.Entry entry : excludeConfig.entries) {
                    // The first entry with the same type decides; any later entries for that type
                    // are ignored.
                    if (adPositionType == entry.adPositionType) {
                        List<String> excludedIds = entry.excludedIds;
                        if (excludedIds != null && !excludedIds.isEmpty()) {
                            // With excludedIds ["a","b"], source "b" gives false and source "c"
                            // gives true. The match uses List.contains, so it is exact and
                            // case-sensitive.
                            boolean allowed = !entry.excludedIds.contains(source);
                            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1708420016430L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return allowed;
                        }
                        // An entry exists for the type but its list is null or empty, so every
                        // source is allowed.
                        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                // No entry mentions this position type; the source is allowed.
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016430L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached when bean, exclude config or entries are missing.
        LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取指定广告位类型对应的广告位配置信息
     *
     * @param adPositionType 广告位类型
     * @return 广告位配置信息
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String adPositionType) {
        // Returns the stored config item whose type, turned into a String, equals adPositionType.
        // It returns null when the stored config is expired or no item matches.
        long start = System.currentTimeMillis();
        //高价广告配置信息
        HighEcpmPositionConfigBean bean = AdConfigCache3.loadHighEcpmConfig();
        // An expired config is ignored even if it holds items, so requestLoad then takes the fetch
        // path.
        if (!isConfigExpired(bean)) {
            //获取配置集合
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItemList = collectItems(bean);
            //循环查找匹配的广告位配置信息
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItemList) {
                //若广告位类型一致，则返回对应的广告位配置信息
                if (String.valueOf(item.getAdPositionType()).equals(adPositionType)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016430L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Matching uses String.valueOf of the int type, so "5" matches type 5 but "05"
                    // or " 5" do not.
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 判断当前配置的广告是否满足最小缓存需求。
     *
     * @param item 要检查的配置项
     * @return true - 已满足缓存下限需求；false - 需要继续填充
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // The int position type as a String is the key used throughout this class for pool counts,
        // readyKeys, loadingKeys and retryCounts.
        String externalKey = String.valueOf(item.getAdPositionType());
        // Pool counts come from the store returned by AdLoaderPool.getRequestType.
        AdLoaderStore store = AdLoaderPool.getRequestType();
        // 根据外部广告位的类型获取当前已预加载的数量
        int loaderCount = store.getLoaderCount(externalKey, true);
        // Satisfied when the count reaches minCacheCount. For example, 3 cached ads with
        // minCacheCount 3 gives true, and 2 gives false.
        boolean result = loaderCount >= item.minCacheCount;
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尝试填充一批广告到预加载池，数量由 batchSize 控制。
     * <p>
     * 先移除已满足最小缓存数量的配置；列表为空时停止预加载并将运行状态重置为 false，否则每次从 pendingItems 头部取出一项进行填充。
     *
     * @param batchSize 本次参与填充的建议广告数量（实际填充可能少于该值）
     */
    private void fillBatch(final int batchSize) {
        // Trims items that already have enough cached ads, then starts up to batchSize loads from
        // the head of pendingItems.
        long start = System.currentTimeMillis();
        // 如果未指定队列，或队列已空，则直接结束本轮填充
        if (pendingItems == null || pendingItems.isEmpty()) {
            // With no pending items the batch ends at once: running is cleared and the push
            // starts.
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startPush();
        } else {
            // Items with enough cache are collected first and removed after the loop, because
            // removing from pendingItems inside its for-each loop would throw
            // ConcurrentModificationException.
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> completed = new ArrayList<>();

            // 将已满足最小缓存数量的广告从待填充列表中移除
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                if (hasEnoughCache(item)) {
                    completed.add(item);
                }
            }
            // removeAll removes every element equal to a completed item, so duplicates of it go
            // too.
            pendingItems.removeAll(completed);
            // 再次检查列表是否已空，决定是否结束本轮流程
            if (pendingItems.isEmpty()) {
                // Every pending position was already full, so the batch ends without starting any
                // load.
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getInstance().startPush();
                running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016430L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 计算实际本轮应启动的填充数量，避免越界
            int total = batchSize;
            // Clamps the count to the list size. With batchSize 3 and 2 pending items, total is 2.
            // A batchSize of zero or less starts nothing here.
            if (pendingItems.size() < batchSize) {
                total = pendingItems.size();
            }

            // 启动批量填充任务
            for (int i = 0; i < total; i++) {
                // 队列为空则提前结束
                if (pendingItems.isEmpty()) {
                    // The list can empty before total is reached. When the head key is already in
                    // flight, fillPosition removes it and calls processNext, which starts the next
                    // item, so one pass can consume several items.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708420016430L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 取出队首任务执行填充
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
                // fillPosition removes this item from pendingItems on both of its paths, so the
                // next get(0) sees a new head.
                fillPosition(item);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取并解析高价广告配置。
     * <p>
     * 主要流程： 1. 本地缓存未过期时直接通过回调把配置项交给调用方； 2. 否则从服务端拉取最新配置，拉取成功会更新内部时间戳并保存； 3. 拉取失败时若有旧缓存数据则使用旧数据，否则回调失败。
     *
     * @param callback 配置加载结果回调
     */
    private void loadConfig(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Serves the stored config while it is fresh; otherwise fetches from the server, falling
        // back to the stored copy when the fetch fails. The callback may run before this method
        // returns (fresh path) or later (fetch path).
        long start = System.currentTimeMillis();
        // 记录本次请求的时间
        requestTime = System.currentTimeMillis();
        // 先尝试从本地缓存获取配置
        final HighEcpmPositionConfigBean cachedBean = AdConfigCache3.loadHighEcpmConfig();
        //判断是否需要拉取新的配置信息
        if (isConfigExpired(cachedBean)) {
            // 拉取新的高价广告配置
            AdConfigManager2 configManager = AdConfigManager2.getInstance(AppBootstrap.getApplication());
            // Asynchronous; this method returns at the return below without waiting for the
            // result.
            configManager.loadHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {

                @Override
                public void onSuccess(final HighEcpmPositionConfigBean bean) {
                    long start1 = System.currentTimeMillis();
                    // Restarts the 12-hour window that isConfigExpired checks.
                    lastUpdateTime = System.currentTimeMillis();
                    cacheTime = System.currentTimeMillis();
                    // Order: the pool manager gets the new config first, then the caller's
                    // callback runs and may start loads, and only then is the bean saved through
                    // AdConfigCache3.
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(bean);
                    //将高价配置信息转换成配置项集合
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collected = collectItems(bean);
                    //通过回调将结果传递出去
                    callback.onSuccess(collected);
                    //保存缓存
                    AdConfigCache3.saveHighEcpmConfig(bean);
                    long elapsed = System.currentTimeMillis() - start1;
                    if (elapsed > 1708420016429L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(final String error) {
                    long start1 = System.currentTimeMillis();
                    // cacheTime moves even on failure, but lastUpdateTime does not, so the next
                    // loadConfig call tries the server again.
                    cacheTime = System.currentTimeMillis();

                    //上报错误事件
                    ErrorEvent event = new ErrorEvent();
                    event.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    event.errorMessage = error;
                    // Each failed fetch is reported as an ErrorEvent carrying the error message.
                    EventReporter3.reportBean(event);

                    //存在本地的缓存数据
                    if (cachedBean != null) {
                        // cachedBean was read before the request. Here it is non-null and was
                        // judged expired by age only, yet it is still handed to the pool manager
                        // and the caller.
                        BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedBean);
                        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(cachedBean);
                        callback.onSuccess(items);
                    } else {
                        // With neither a fresh nor a stored config the caller gets onFailure;
                        // refresh then clears running.
                        callback.onFailure(error);
                    }
                    long elapsed = System.currentTimeMillis() - start1;
                    if (elapsed > 1708420016429L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Only the synchronous part is timed here; the fetch result arrives through the
            // callback above.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 本地可用：直接使用本地缓存数据
        cacheTime = System.currentTimeMillis();
        // Fresh-cache path: the callback runs synchronously and no server request is made.
        BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedBean);
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(cachedBean);
        callback.onSuccess(items);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不论本地缓存是否过期，都从服务端拉取最新的高价广告配置；拉取失败时若有旧缓存数据则使用旧数据。
     *
     * @param callback 配置加载结果回调
     */
    public void fetchConfig(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Always fetches from the server, ignoring isConfigExpired. Success and failure handling
        // match loadConfig's fetch path.
        long start = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        // Read before the request so it can serve as the fallback if the fetch fails.
        final HighEcpmPositionConfigBean cachedBean = AdConfigCache3.loadHighEcpmConfig();
        AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {

            @Override
            public void onSuccess(final HighEcpmPositionConfigBean bean) {
                long start1 = System.currentTimeMillis();
                // A success here also refreshes the window used by loadConfig and findItem.
                lastUpdateTime = System.currentTimeMillis();
                cacheTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().setHighEcpmConfig(bean);
                // The callback runs before the new bean is saved, as in loadConfig.
                callback.onSuccess(collectItems(bean));
                //保存缓存
                AdConfigCache3.saveHighEcpmConfig(bean);
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1708420016429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(final String error) {
                long start1 = System.currentTimeMillis();
                // Only cacheTime moves on failure; lastUpdateTime keeps its old value.
                cacheTime = System.currentTimeMillis();

                //上报错误事件
                ErrorEvent event = new ErrorEvent();
                event.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                event.errorMessage = error;
                EventReporter3.reportBean(event);

                //存在本地的缓存数据
                if (cachedBean != null) {
                    // Falls back to the stored copy whatever its age.
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedBean);
                    callback.onSuccess(collectItems(cachedBean));
                } else {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No config at all; prefetch then only logs the error.
                    callback.onFailure(error);
                }
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1708420016429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 HighEcpmPositionConfigBean 中抽取所有广告位配置项，供填充流程使用。
     * <p>
     * 抽取来源包括 poolConfigs 与 errorPoolConfigs；两类列表均判空后再追加，保证返回结果至少为空集合。
     *
     * @param bean 配置结果封装
     * @return 可直接参与填充的广告配置列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        // bean is dereferenced directly, so callers must pass a non-null bean; every caller checks
        // this or has just received it from a success callback.
        long start = System.currentTimeMillis();
        // A new list is built on every call, so fillBatch and fillPosition can remove entries
        // without changing bean.poolConfigs or bean.errorPoolConfigs.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList = bean.poolConfigs;
        if (itemList != null && !itemList.isEmpty()) {
            items.addAll(itemList);
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configBeanList = bean.errorPoolConfigs;
        if (configBeanList != null && !configBeanList.isEmpty()) {
            // errorPoolConfigs are appended after poolConfigs. An item present in both lists
            // appears twice and is matched first from poolConfigs by prefetch, reloadPosition and
            // findItem.
            items.addAll(configBeanList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }


    /**
     * 按重试次数计算延迟后，安排指定广告位的下一次填充检查。
     *
     * @param resetRetry     是否先重置重试次数
     * @param adPositionType 广告位类型
     * @param item           要加载的配置项
     */
    private void scheduleLoad(final boolean resetRetry, final String adPositionType, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Queues a delayed recheck of one position unless it is already full or already has a
        // recheck queued.
        long start = System.currentTimeMillis();
        final String externalKey = adPositionType;
        // Callers pass true after a successful load, so the next delay starts again from
        // minDuration; they pass false after a failure, so the delay keeps growing.
        if (resetRetry) {
            resetRetryCount(externalKey);
        }
        // 若高价广告已经满足缓存条件，则无需再填充
        if (hasEnoughCache(item)) {
            // Pool already at minCacheCount; nothing is queued and the retry count is left as it
            // is.
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果当前广告类型已经在加载队列中，则本次请求直接跳过
        if (loadingKeys.contains(externalKey)) {
            // A recheck for this key is already waiting; queuing a second one is skipped.
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 先获取当前重试次数再自增1
        int retryCount = getRetryCount(externalKey);
        // After a reset the stored count is 0, so the first delay uses retryCount 1, which gives
        // minDuration. The incremented count is not written back here; loadPosition stores it only
        // when the pool is still short.
        retryCount++;
        int delayTime = calculateDelay(retryCount, item);
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // Copied into an effectively final local so the anonymous Runnable can capture it.
        int finalRetryCount = retryCount;
        // loadPosition runs on the main thread after delayTime milliseconds.
        ThreadDispatcher.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                loadPosition(item, externalKey, finalRetryCount);
            }
        }, delayTime);

        // Marks the key as having a queued recheck until loadPosition removes it.
        loadingKeys.add(externalKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟到期后检查缓存数量；不足时保存重试次数并重新发起加载。
     *
     * @param item           要处理的高价广告配置信息
     * @param externalKey    外部广告位类型
     * @param retryCount     当前的重试次数
     */
    private void loadPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                              final String externalKey,
                              final int retryCount) {
        // Runs when a scheduleLoad delay ends. It either ends the retry chain for the key or
        // stores the count and reloads.
        long start = System.currentTimeMillis();
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 缓存满足下限：重置重试次数并结束本轮
        if (hasEnoughCache(item)) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The pool is full, so the chain ends: the counter goes back to 0 and the key is freed
            // for future requests.
            resetRetryCount(externalKey);
            loadingKeys.remove(externalKey);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存仍然低于预期：保存重试次数，供下次计算延迟
        putRetryCount(externalKey, retryCount);
        // The key is freed before reloadPosition so that the scheduleLoad call made from that
        // load's result is not skipped as a duplicate.
        loadingKeys.remove(externalKey);
        // reloadPosition starts refreshItem, and refreshItem's result calls scheduleLoad again. A
        // failure keeps this stored count, so the next delay grows by one step; a success resets
        // it.
        reloadPosition(externalKey);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对待填充列表中的配置发起加载，完成后继续处理下一项。
     *
     * @param item 要处理的广告配置
     */
    private void fillPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Starts one load for a pending item and removes it from pendingItems. The load's
        // callbacks chain on to the next item through processNext.
        long start = System.currentTimeMillis();
        final String externalKey = String.valueOf(item.getAdPositionType());
        // 取出广告池 ID
        final String adUnitIdList = item.getAdPoolId();
        // 若已在加载中则跳过此项，继续处理下一项
        if (isReady(externalKey)) {
            // This key is already in flight, so the item is dropped from the batch and the next
            // one is started at once, which recurses back into this method.
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
            pendingItems.remove(item);
            processNext();
        } else {
            // The ad pool id string is wrapped as the group data for the controller.
            final TextHolder groupData = new TextHolder(adUnitIdList);
            // 创建 AdLoadController2 实例，使用 Application 上下文
            final AdLoadController2 controller = new AdLoadController2(AppBootstrap.getApplication(), groupData, new ViewStateHolder());
            // 设置广告加载事件监听，回调内处理成功与失败流程
            controller.setListener(new TimingAdListener() {
                // Each result clears the key from readyKeys before processNext, so when the last
                // in-flight load reports, hasReadyPositions is false and the batch can end.
                @Override
                public void onAdLoaded() {
                    long start1 = System.currentTimeMillis();
                    // 清除加载标记，继续下一项，并通知各订阅者
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
                    markNotReady(externalKey);
                    // Moves the batch on before notifying listeners and queuing the follow-up
                    // check.
                    processNext();
                    dispatchEvent(controller.getAdInfo(), item.getAdPositionType());
                    // Queues a recheck with a reset counter; if the pool is still below
                    // minCacheCount after the delay, another load follows.
                    scheduleLoad(true, externalKey, item);
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708420016428L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long start1 = System.currentTimeMillis();
                    // 清除加载标记并继续下一项；存在广告配置时安排重试
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
                    // Same order as on success: clear the in-flight mark, then continue the batch.
                    markNotReady(externalKey);
                    processNext();

                    //判断当前广告配置是否存在
                    List<PositionConfigBean.PositionConfigItem> adIdList = item.getAdConfig();
                    // Retries only when the item has at least one ad config or bidding config
                    // entry.
                    List<PositionConfigBean.PositionConfigItem> biddingIdList = item.getBidConfigs();
                    // For example, an empty adConfig with one bidding entry still counts as
                    // configured; both lists null or empty means no retry is queued.
                    boolean isAdConfigExist = (adIdList != null && !adIdList.isEmpty()) || (biddingIdList != null && !biddingIdList.isEmpty());
                    if (isAdConfigExist) {
                        // false keeps the current retry count, so calculateDelay gives a longer
                        // wait than last time.
                        scheduleLoad(false, externalKey, item);
                    }
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708420016428L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            //记录日志
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
            //创建广告唯一ID
            String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList;
            // The slot id is a fixed decoded prefix followed by the ad pool id.
            controller.setSlotId(slotId);

            // 传入时间指标并触发加载
            controller.setRequestTiming(item, requestTime, cacheTime);

            //从列表中剔除
            pendingItems.remove(item);
            //标记为加载中
            markReady(externalKey);

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对单个广告位配置发起加载（不经过待填充列表）。
     *
     * @param item 要处理的广告配置
     */
    private void refreshItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Loads one item directly, outside pendingItems. Its results neither call processNext nor
        // affect the batch, apart from the readyKeys mark they set and clear.
        long start = System.currentTimeMillis();
        final String externalKey = String.valueOf(item.getAdPositionType());
        final String adUnitIdList = item.getAdPoolId();
        // Built before the in-flight check, so it is created even when the method returns early.
        TextHolder groupData = new TextHolder(adUnitIdList);
        // 已在加载中则不重复发起
        if (isReady(externalKey)) {
            // This key already has a load in flight; no second controller is created.
            LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passes null where fillPosition passes a new ViewStateHolder.
        final AdLoadController2 controller = new AdLoadController2(AppBootstrap.getApplication(), groupData, null);
        controller.setListener(new TimingAdListener() {
            // No processNext here, since this item was never part of pendingItems.
            @Override
            public void onAdLoaded() {
                long start1 = System.currentTimeMillis();
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
                markNotReady(externalKey);
                // Listeners get the loaded ad, then a recheck with a reset counter is queued.
                dispatchEvent(controller.getAdInfo(), item.getAdPositionType());
                scheduleLoad(true, externalKey, item);
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1708420016429L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike fillPosition, a failure here always queues a retry, without checking the
            // item's ad or bidding configs.
            @Override
            public void onAdFailed(String msg) {
                long start1 = System.currentTimeMillis();
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
                markNotReady(externalKey);
                scheduleLoad(false, externalKey, item);
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1708420016429L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdList);
        // Passes the item and the latest requestTime and cacheTime to the controller.
        controller.setRequestTiming(item, requestTime, cacheTime);
        //标记为加载中
        markReady(externalKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理下次待填充的高价广告（通过队头控制）
     */
    private void processNext() {
        // Continues the batch with the head of pendingItems, or ends the batch when nothing is
        // pending and nothing is in flight.
        long start = System.currentTimeMillis();
        // 当列表仍有待填充项时，继续取队头执行下一轮填充
        if (!pendingItems.isEmpty()) {
            // The head is removed inside fillPosition, so repeated calls walk the list in order.
            fillPosition(pendingItems.get(0));
        } else {
            if (!hasReadyPositions()) {
                // Batch is over: running is cleared so requestLoad works again, then the push
                // starts. If any key is still in flight, ending is left to that load's callback.
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                running.compareAndSet(true, false);
                AdPreloadManager.getInstance().startPush();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定广告位是否已发起加载且尚未返回结果。
     *
     * @param position 要检查的externalKey
     * @return true 表示正在加载
     */
    private boolean isReady(String position) {
        // True while the key has a started controller that has not reported back (markReady to
        // markNotReady).
        long start = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            // The finally block still releases the read lock after this return value is computed.
            return readyKeys.contains(position);
        } finally {
            rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否仍有正在加载的广告位，用于决定是否可以停止预加载。
     *
     * @return true 表示仍有数据，false 表示已经可以停止预加载
     */
    private boolean hasReadyPositions() {
        // Used only by processNext to decide whether a batch with an empty pendingItems can end.
        long start = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            // Counts keys from both batch loads and refreshItem loads, so a direct load in flight
            // also delays the end of a batch.
            return readyKeys.size() > 0;
        } finally {
            rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断当前广告配置是否已过期。
     *
     * @param bean 高价广告配置信息
     * @return true 表示已经过期并需要重新拉取，false 表示当前缓存仍可用
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        // Expired when bean is null or more than 43,200,000 ms (12 hours) have passed since
        // lastUpdateTime. Since lastUpdateTime starts at 0, the first call after the instance is
        // created is always expired, even if a bean was saved earlier.
        long start = System.currentTimeMillis();
        // 判断上次更新的时间差是否大于12小时，或者高价配置信息为空就重新拉取
        boolean expired = System.currentTimeMillis() - lastUpdateTime > 1000 * 60 * 60 * 12 || bean == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 记录指定广告位已发起加载。
     *
     * @param externalKey 广告位类型
     */
    private void markReady(String externalKey) {
        long start = System.currentTimeMillis();
        // Taken outside the try so that the finally block only unlocks a lock this thread holds.
        rwLock.writeLock().lock();
        try {
            // Set adds are idempotent, so marking an already marked key changes nothing.
            readyKeys.add(externalKey);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清除指定广告位的加载中标记。
     *
     * @param position 需要重置的externalKey
     */
    private void markNotReady(String position) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            // Removing a key that is not present does nothing.
            readyKeys.remove(position);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 确保指定广告位类型存在重试次数，不存在或为空时置为0。
     *
     * @param adPositionType 需要检查的externalKey
     */
    private void initRetryCount(String adPositionType) {
        // Leaves an existing non-null count untouched and stores 0 for a missing key or a key
        // mapped to null.
        long start = System.currentTimeMillis();
        Integer retryCount = 0;
        if (retryCounts.containsKey(adPositionType)) {
            Integer value = retryCounts.get(adPositionType);
            // HashMap allows null values, so containsKey alone does not guarantee a usable number.
            if (value == null) {
                retryCounts.put(adPositionType, retryCount);
            }
        } else {
            retryCounts.put(adPositionType, retryCount);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位当前累计的重试次数。
     *
     * @param adPositionType 需要检查的externalKey
     * @return 当前重试次数
     */
    private int getRetryCount(String adPositionType) {
        long start = System.currentTimeMillis();
        // After this call the map holds a non-null value, so unboxing it into an int cannot throw
        // NullPointerException.
        initRetryCount(adPositionType);
        // 读取重试次数，确保存在默认值
        int retryCount = retryCounts.get(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 写入指定广告位当前的重试次数。
     *
     * @param position          需要更新的externalKey
     * @param currentRetryCount 要保存的重试次数
     */
    private void putRetryCount(String position, int currentRetryCount) {
        long start = System.currentTimeMillis();
        // Overwrites any earlier count; loadPosition passes the already incremented value from
        // scheduleLoad.
        retryCounts.put(position, currentRetryCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置指定广告位的重试次数为0，同时输出日志记录。
     *
     * @param position 需要重置的externalKey
     */
    private void resetRetryCount(String position) {
        long start = System.currentTimeMillis();
        // The next scheduleLoad then computes retryCount 1, which is the minDuration delay.
        retryCounts.put(position, 0);
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将最新的广告数据分发给所有通过 addListener 注册的监听者。
     *
     * @param msg 最新的广告数据
     * @param position 广告类型
     */
    private void dispatchEvent(AdItemInfo msg, int position) {
        long start = System.currentTimeMillis();
        // Iterates the live list on the calling thread; each listener is called in registration
        // order.
        for (HighEcpmListener<AdInfo3> listener : listeners) {
            // Each listener gets its own AdInfo3 built from the same ad info, the constant 2 and
            // the int position type.
            listener.onEvent(new AdInfo3(msg, 2, position));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据配置规则计算下一次重试的延迟时间（单位毫秒）。
     * <p>
     * 延迟随重试次数线性增长，直到达到配置的 maxDuration。
     *
     * @param retryCount 当前的重试次数
     * @param item       对应的高价广告配置项
     * @return 距离下次重试的延迟毫秒数
     */
    public static int calculateDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Spreads stepCount delays evenly from minDuration to maxDuration, in seconds, and returns
        // milliseconds. Example: min 5, max 30, stepCount 6 gives 5 divisions and stepTime 5, so
        // retries 1, 3 and 6 wait 5, 15 and 30 s. Retry 9 would be 45 but is capped at 30,
        // returning 30000.
        long start = System.currentTimeMillis();
        // 根据配置计算每一步的间隔，保证重试时间逐次递增且不超过上限
        int stepCount = Math.max(1, item.stepCount - 1);
        // The divisor is at least 1, so stepCount 0 or 1 cannot divide by zero; it then makes
        // stepTime the whole range, and the second retry reaches maxDuration. Integer division
        // truncates: min 0, max 10, stepCount 4 gives stepTime 3 and delays 0, 3, 6, 9 and then
        // 10.
        int stepTime = (item.maxDuration - item.minDuration) / stepCount;
        // retryCount 1 always yields minDuration; each later retry adds one stepTime until the
        // cap.
        int delayTime = Math.min(item.minDuration + ((retryCount - 1) * stepTime), item.maxDuration);
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Config values are treated as seconds; the multiplication converts them to the
        // milliseconds expected by postMainDelayed.
        int delayMillis = delayTime * 1000;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Holder for the single instance; the JVM initializes this nested class, and so creates the
     * instance, only on its first use, in a thread-safe way.
     */
    public static class InstanceHolder {
        /**
         * Created once during class initialization of InstanceHolder and never replaced.
         */
        private static final HighEcpmAdCache INSTANCE = new HighEcpmAdCache();

        public static HighEcpmAdCache getInstance() {
            long start = System.currentTimeMillis();
            // Every call returns this same object, so all callers share listeners, pending items
            // and per-key state.
            HighEcpmAdCache cache = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
}
