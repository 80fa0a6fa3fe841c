/*
 * Lets ad loading drop a configured source; isPlatformBlocked answers for one config item.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告源过滤：被屏蔽的平台不加载（调试时用）。
 */
public interface AdCache {
    boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem item);
}
