/*
 * Mutable holder with three public loader fields and no logic; callers update the fields directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一层瀑布流的进度：链头、最后一个已结束的加载器（candidate）与接着在加载的（target）。
 */
public class AdChainState {
    public AdLoader head;
    public AdLoader candidate;
    public AdLoader target;
}
