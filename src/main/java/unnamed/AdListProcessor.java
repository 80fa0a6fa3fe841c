/*
 * Builds the ordered list of ad sources: items are built and prepared, sortAds orders them by the
 * given comparator, and assignRanks takes the sorted list; requestAds hands the final list to a
 * callback instead of returning it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 自动策略的广告列表：按配置建出各广告源的加载器，排好顺序后交给一层瀑布流（{@link AbstractAdSequence}）。
 */
public interface AdListProcessor {
    void requestAds(ResultCallback3<List<AdItem>> callback);

    List<AdItem> buildAdItems();

    List<AdItem> prepareAds(List<AdItem> adItemList);

    List<AdItem> sortAds(List<AdItem> adItemList, Comparator<AdItem> priceComparator);

    List<AdItem> assignRanks(List<AdItem> sortedAdIndexList);

    void setPositionConfig(PositionConfigBean config);

    void setLogInfo(String tag, String logPrefix);
}
