/*
 * Turns a placement's position config into a ranked list of ad items, each bound to a loader, and
 * delivers that list to a callback on the main thread. requestAds moves the work to a background
 * thread. There deliverAds runs a fixed pipeline: buildAdItems wraps the config entries, sortAds
 * orders them by eCPM, highest first, assignRanks numbers them, and prepareAds creates a loader
 * for each item and drops the ones that get none. The positionConfig, adSlotContext and preload
 * fields are shared state that the pipeline reads when it runs. setPositionConfig and setLogInfo
 * change what the next run sees. Most methods time themselves and print the elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告列表处理者
 */
public class AdListLoader implements AdListProcessor {

    /**
     * Prepended to every log line as tag and prefix; until setLogInfo is called both are null, and
     * string concatenation then prints the word "null".
     */
    public String logPrefix;
    public String tag;

    /**
     * Supplies the capacity, placement name, scene key, context and tracker read by prepareAds and
     * buildLoadParams, and collects every loader that prepareAds creates.
     */
    public AdWaterfall adSlotContext;
    public PositionConfigBean positionConfig;
    /**
     * Copied into the load request's bidding flag in buildLoadParams.
     */
    public boolean preload;
    public Settings2 listener;

    public AdListLoader(AdWaterfall adSlotContext, PositionConfigBean positionConfig, Settings2 listener, boolean preload) {
        this.preload = preload;
        this.positionConfig = positionConfig;
        this.adSlotContext = adSlotContext;
        this.listener = listener;
    }

    /**
     * Returns at once after scheduling deliverAds on a background thread, so the timing below
     * measures only the scheduling; the callback fires later on the main thread.
     */
    @Override
    public void requestAds(final @MainThread ResultCallback3<List<AdItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnBackground(() -> deliverAds(callback));
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }


    /**
     * The order is required: ranks must be assigned after sorting so they follow eCPM order, and
     * before prepareAds, because bindLoader copies each item's rank onto its loader.
     */
    private void deliverAds(final ResultCallback3<List<AdItem>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(tag,
                logPrefix + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}));
        // 列表合并广告位
        final List<AdItem> mergedAdList = buildAdItems();

        // 按照优先级进行排列 ecpm-desc
        List<AdItem> sortedAdIndexList = sortAds(mergedAdList, new PriceComparator());

        // 为广告设置排名
        sortedAdIndexList = assignRanks(sortedAdIndexList);

        LogUtil.debugAll(tag, logPrefix + StringDecoder.decode(
                new byte[]{},

                new byte[]{}) + sortedAdIndexList.size());

        // 根据排列好的对象初始化广告数据
        final List<AdItem> itemList = prepareAds(sortedAdIndexList);

        // 回到主线程回调
        ThreadDispatcher.runOnMainThreadNow(() -> {
            // Receives the unmodifiable list from prepareAds, so the callback cannot add or remove
            // items; only this callback call is timed here, not the pipeline.
            long startCallbackTime = System.currentTimeMillis();
            callback.onResult(itemList);
            long spendCallbackCost = System.currentTimeMillis() - startCallbackTime;
            // 耗时太多记录下
            if (spendCallbackCost > 1708420016456L) {
                System.out.println(
                        spendCallbackCost + StringDecoder.decode(
                                new byte[]{},

                                new byte[]{}));
            }
        });

        // 耗时太多记录下
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }

    }

    /**
     * 初始化广告 初始化广告对象 创建广告内容
     * 创建广告对象
     *
     * @param adItemList 合并后的广告信息
     * @return 有效的广告列表
     */
    @Override
    public List<AdItem> prepareAds(List<AdItem> adItemList) {
        // Builds one shared load request and one binder, then tries each ranked item in order.
        // Items whose loader is null are dropped, and the survivors keep their relative rank order
        // in the result.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(tag, logPrefix + StringDecoder.decode(
                new byte[]{},

                new byte[]{}));

        // 创建广告对象
        List<AdItem> validItemList = new ArrayList<>();

        // The type config is looked up once, by the slot's capacity, and reused for every item.
        AdConfig4.PositionAdTypeConfig typeConfig = AdConfig2.getInstance().getPositionBean(adSlotContext.getCapacity());

        // The filter exists only in debug builds; in other builds createLoader receives null.
        AdPlatformFilter adCache = null;
        if (AppBootstrap.isDebug()) {
            adCache = new AdPlatformFilter();
        }

        LoaderBinder loaderBinder = new LoaderBinder(adSlotContext.getPlacementName());
        // A single request object is passed to every createLoader call in the loop below.
        AdLoadManager4.LoadRequest params = buildLoadParams();

        boolean needToast = false;

        for (AdItem adItem : adItemList) {
            AdLoadManager4.LoadResult loader = createLoader(adItem.positionItem, typeConfig, params, adCache);
            // Any one skipped item sets the flag, and it stays set, so at most one toast is shown
            // however many items were skipped.
            needToast |= loader.skipped;
            if (loader.loader == null) {
                // 不合规范的的广告不放入
                continue;
            }
            // Must run before the logging loop below, which reads adItem.loader and its rank.
            bindLoader(adItem, loader.loader);
            validItemList.add(adItem);
            // Each accepted loader is registered with both the binder and the slot context, in
            // rank order.
            loaderBinder.bindLoader(loader.loader);
            adSlotContext.appendLoader(loader.loader);
        }

        if (needToast) {
            Toast.makeText(AppBootstrap.getApplication(), StringDecoder.decode(
                    new byte[]{},

                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        // 信息展示处理
        if (LogUtil.isEnabled() && validItemList.size() > 0) {
            for (AdItem adItem : validItemList) {
                LogUtil.infoLog(tag, logPrefix + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + adItem.positionItem.getAdId() + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + adItem.loader.getLoaderName() + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + adItem.loader.rank + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}));
            }
        }
        // The same read-only view is both reported and returned.
        List<AdItem> wrappedAdList = Collections.unmodifiableList(validItemList);
        reportAds(wrappedAdList);
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return wrappedAdList;
    }

    /**
     * Replaces the config that the next buildAdItems and buildLoadParams calls read; a run already
     * in progress may see either config.
     */
    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionConfig = config;
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }

    /**
     * 构建广告加载参数
     */
    public AdLoadManager4.LoadRequest buildLoadParams() {
        // Fills a new request from the slot context and this loader's fields. The tracker supplies
        // the listener meta and the request timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager4.LoadRequest params = new AdLoadManager4.LoadRequest();
        params.sceneId = adSlotContext.adKey;
        params.bidding = preload;
        params.context = adSlotContext.context;
        params.positionConfig = positionConfig;
        params.config = adSlotContext.config;
        params.listener = adSlotContext.tracker.getMeta();
        params.requestTime = adSlotContext.tracker.getTimestamp();
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return params;
    }

    /**
     * 广告排名
     *
     * @param adItemList 没有排列的广告信息对象
     * @param priceComparator 广告排名器
     * @return 排好序的广告信息
     */
    @Override
    public List<AdItem> sortAds(List<AdItem> adItemList, Comparator<AdItem> priceComparator) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sorts the given list in place with a PriceComparator, so the caller's list is reordered
        // and the same list is returned. Collections.sort is stable, so items with equal eCPM keep
        // their config order.
        Collections.sort(adItemList, new PriceComparator());
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return adItemList;
    }

    /**
     * 为广告加载器增加额外定义
     *
     * @param adItem 广告信息
     * @param loader 广告加载器
     */
    public void bindLoader(AdItem adItem, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Links the item and its loader both ways in effect: the loader takes the item's rank, and
        // the item keeps a reference to the loader.
        loader.rank = adItem.rank;
        adItem.loader = loader;
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }

    /**
     * 记录广告列表日志
     *
     * @param wrappedAdList 广告信息
     */
    public void reportAds(List<AdItem> wrappedAdList) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only logs a fixed message; the list contents are not read.
        LogUtil.debugAll(tag, logPrefix + StringDecoder.decode(
                new byte[]{},

                new byte[]{}));
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }

    /**
     * 创建广告加载器
     *
     * @param adItem 广告位信息
     * @param typeConfig 广告类型配置
     * @param params 广告加载参数
     * @param adCache 广告缓存对象
     */
    public AdLoadManager4.LoadResult createLoader(
            PositionConfigBean.PositionConfigItem adItem,
            AdConfig4.PositionAdTypeConfig typeConfig,
            AdLoadManager4.LoadRequest params,
            @Nullable AdCache adCache) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates the actual creation to AdLoadManager4. A null loader means the position was
        // rejected, and the caller then drops the item.
        AdLoadManager4.LoadResult result = AdLoadManager4.loadPosition(params, adItem, typeConfig, adCache);
        if (result.loader == null) {
            // The message is logged only when it is present and non-empty.
            if (!TextUtils.isEmpty(result.message)) {
                LogUtil.debugAll(tag, logPrefix + result.message);
            }
            long spendCost = System.currentTimeMillis() - currentTimeMillis;
            if (spendCost > 1708420016456L) {
                System.out.println(
                        spendCost + StringDecoder.decode(
                                new byte[]{},

                                new byte[]{}));
            }
            return result;
        }
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the tag and prefix used by every log call in this class.
     */
    @Override
    public void setLogInfo(String tag, String logPrefix) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.tag = tag;
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
    }

    /**
     * Wraps each config entry in a new AdItem, in config order. A null or empty entry list yields
     * an empty list, and the rest of the pipeline then produces an empty result. positionConfig
     * itself must be non-null.
     */
    @Override
    public List<AdItem> buildAdItems() {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdItem> mergedAdList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> slotAdItem = positionConfig.getAdConfig();
        if (slotAdItem != null && slotAdItem.size() > 0) {
            // 广告位信息
            for (PositionConfigBean.PositionConfigItem positionConfigItem : slotAdItem) {
                AdItem item = new AdItem();
                item.positionItem = positionConfigItem;
                mergedAdList.add(item);
            }
        }
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return mergedAdList;
    }

    /**
     * 进行排名处理
     */
    @Override
    public List<AdItem> assignRanks(List<AdItem> sortedAdIndexList) {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = 0;
        // The sentinel makes the first item start rank 1, unless its eCPM is exactly -999.
        double lastEcpm = -999;
        for (AdItem adItem : sortedAdIndexList) {
            double ecpm = adItem.positionItem.getEcpmPrice();
            // Dense ranking on the sorted list: equal neighbours share a rank and the next
            // distinct price adds one. For example, eCPMs 30, 30, 20, 10 give ranks 1, 1, 2, 3.
            if (lastEcpm != ecpm) {
                rank++;
            }
            adItem.rank = rank;
            if (LogUtil.isEnabled()) {
                LogUtil.debugAll(tag, logPrefix + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + adItem.positionItem.getAdId() + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + ecpm + StringDecoder.decode(
                        new byte[]{},

                        new byte[]{}) + rank);
            }
            lastEcpm = ecpm;
        }
        long spendCost = System.currentTimeMillis() - currentTimeMillis;
        if (spendCost > 1708420016456L) {
            System.out.println(
                    spendCost + StringDecoder.decode(
                            new byte[]{},

                            new byte[]{}));
        }
        return sortedAdIndexList;
    }

    /**
     * 优先级排列
     */
    public static final class PriceComparator implements Comparator {
        /**
         * 根据优先级确定顺序 优先级越高,在前面
         *
         * @param lhs 广告对象1
         * @param rhs 广告对象2
         * @return 比较结果
         */
        public int comparePrice(AdItem lhs, AdItem rhs) {
            long currentTimeMillis = System.currentTimeMillis();
            // Orders ads by descending eCPM. For example, lhs 10 and rhs 20 gives
            // Double.compare(20, 10) = 1, so lhs sorts after rhs. Double.compare also orders NaN
            // above every number, so NaN prices sort first.
            double lhsPrice = lhs.positionItem.getEcpmPrice();
            double rhsPrice = rhs.positionItem.getEcpmPrice();
            // The same object always compares equal to itself.
            if (lhs == rhs) {
                long spendCost = System.currentTimeMillis() - currentTimeMillis;
                if (spendCost > 1708420016456L) {
                    System.out.println(
                            spendCost + StringDecoder.decode(
                                    new byte[]{},

                                    new byte[]{}));
                }
                return 0;
            } else {
                int result = Double.compare(rhsPrice, lhsPrice);
                long spendCost = System.currentTimeMillis() - currentTimeMillis;
                if (spendCost > 1708420016456L) {
                    System.out.println(
                            spendCost + StringDecoder.decode(
                                    new byte[]{},

                                    new byte[]{}));
                }
                return result;
            }
        }

        /**
         * The raw Comparator takes Object arguments, so any argument that is not an AdItem throws
         * ClassCastException.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            long currentTimeMillis = System.currentTimeMillis();
            int result = comparePrice(((AdItem) lhs), (AdItem) rhs);
            long spendCost = System.currentTimeMillis() - currentTimeMillis;
            if (spendCost > 1708420016456L) {
                System.out.println(
                        spendCost + StringDecoder.decode(
                                new byte[]{},

                                new byte[]{}));
            }
            return result;
        }
    }
}
