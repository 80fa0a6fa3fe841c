package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载管理器
 *
 */
public interface AdLoaderManager extends LoaderSource{
    /**
     * 日志输出标识
     */
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否存在可用的广告实例
     */
    boolean hasLoader(String adType, @Nullable String posId, @Nullable String traceId);


    /**
     * 获取可用的广告实例
     */
    AdLoader getLoader(String adType, @Nullable String posId, @Nullable String traceId);


    /**
     * 创建广告实例
     */
    AdLoader fetchLoader(String adType, @Nullable String posId, @Nullable String traceId, boolean impression);

    /**
     * 保存到广告实例
     */
    void putLoader(String adType, AdLoader loader);

    /**
     * 批量加载广告实例
     */
    AdLoader[] loadAll(String adType, @Nullable String posId, @Nullable String traceId, @Nullable AdLoader caller, boolean preload);

    /**
     * 加载广告实例
     */
    AdLoader loadAd(String adType, @Nullable String posId, @Nullable String traceId, @Nullable AdLoader caller, boolean ignoreCache, boolean canOverFlow);

    /**
     * 移除加载成功的广告实例
     */
    void removeLoader(String adType, AdLoader loader);

    /**
     * 是否为相同的广告实例类型和posId
     */
    boolean isSameLoader(String adType, String posId);

    /**
     * 清空该广告类型的广告实例
     * @param adType 广告类型
     */
    void clearLoaders(String adType);
}
