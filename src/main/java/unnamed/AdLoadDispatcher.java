/*
 * Interface for one waterfall layer's scheduler: it is set up through init, setSlotId and
 * setItems, retry runs loading over the items, and stop, clearAll and destroy wind it down; the
 * other methods report per-loader progress and compare loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 一层自动策略瀑布流的加载调度：按排好的列表分批加载，记录成败，挑更好的广告（{@link AdLoadManager}）。
 */
public interface AdLoadDispatcher {
    void init(String tag, String logPrefix, String sequenceTag);

    void setSlotId(String slotId);

    void setItems(List<AdItem> items);

    /** 开始（或再开始）按列表加载。 */
    void retry();

    void onLoadStart(AdLoader loader, int filledCount);

    void startLoad(AdLoader loader, boolean success);

    void onLoadFailed(AdLoader loader, boolean success);

    boolean tryShow(AdLoader loader);

    boolean isHigherPriority(AdLoader left, AdLoader right);

    String describeLoader(AdLoader loader);

    boolean isStopped();

    void stop();

    void clearAll();

    void destroy();
}
