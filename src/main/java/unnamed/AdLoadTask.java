/*
 * Single-method contract; implementations receive the position configuration together with the
 * loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把一个已加载、还没展示的广告加载器放进合适的缓存池（{@link AdTaskFactory} 按加载器的类型选一个）。
 */
public interface AdLoadTask {
    void load(AdPositionConfig adPositionConfig, AdLoader adLoader);
}
