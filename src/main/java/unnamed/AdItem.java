/*
 * Mutable record with public fields, one per ad source in the list; consumed is an AtomicBoolean,
 * so a single compareAndSet(false, true) can claim the item once even across threads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自动策略列表里的一项：广告源配置、为它建的加载器、它的排名与位置，以及策略查出的价格段。
 */
public class AdItem {
    public PositionConfigBean.PositionConfigItem positionItem;
    public AdLoader loader;
    /** 在加载列表中的位置。 */
    public int position;
    public int rank;
    /** 已被取用（加载或展示）。 */
    public final AtomicBoolean consumed = new AtomicBoolean();
    public TileLocator.LookupResult result;
    public Inventory.Measurement measurement;
}
