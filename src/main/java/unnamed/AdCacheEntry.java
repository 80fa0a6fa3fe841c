/*
 * Wraps an ad loader with the time it was loaded, on the SystemClock.elapsedRealtime time base, so
 * a cache can decide when the ad has expired and in which order cached ads are served. Entries
 * come from wrap, which stamps the current elapsed time, or from createAt, which takes a given
 * time. Either way the time is also written into the loader, which lets the static shouldRefresh
 * rebuild an entry from the loader alone. The instance shouldRefresh picks an expiry interval from
 * remote config or from the loader, then may relax an expired verdict when the loader still has an
 * automatic refresh chance. compareWith orders entries so the preferred ad sorts first.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告缓存条目封装类
 * 功能：
 * 1. 封装广告加载器与加载时间信息
 * 2. 实现广告刷新策略判断
 * 3. 提供广告排序比较逻辑
 */
public class AdCacheEntry implements Comparable {

    /**
     * Tag for every debug line this entry writes; it ends with the loader's position id, so
     * entries of one position share a tag.
     */
    private final String logTag;
    public final AdLoader loader;
    /**
     * 加载时间（SystemClock.elapsedRealtime 时基）
     */
    private final long loadTime;
    /**
     * 是否正在使用
     */
    private boolean used;

    /**
     * Private, so creation goes through createAt. It writes loadTime into the loader as its cache
     * time, which the static shouldRefresh later reads back to rebuild an equivalent entry.
     */
    private AdCacheEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        loader.setCacheTime(loadTime);
        this.used = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 按广告加载器记录的缓存时间判断是否需要刷新
     *
     * @return 加载器为空或未记录缓存时间时返回 false
     */
    public static boolean shouldRefresh(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A cache time of zero counts as never stamped, so such a loader is never reported as due
        // for refresh; a null loader also gives false.
        if (loader != null && loader.getCacheTime() != 0L) {
            // Builds a throwaway entry at the stored cache time. Its constructor writes that same
            // value back into the loader, so the loader's state does not change.
            boolean abc = createAt(loader, loader.getCacheTime()).shouldRefresh();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016470L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abc;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 静态创建方法
     */
    public static AdCacheEntry wrap(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Uses elapsedRealtime rather than wall-clock time, so the age computed in shouldRefresh
        // and getRemainingTime is unaffected when the device clock is changed.
        AdCacheEntry result = createAt(loader, SystemClock.elapsedRealtime());

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 静态创建方法
     *
     * @param loader     AdLoader 实例
     * @param createTime 创建时间(毫秒)
     * @return AdCacheEntry 实例
     */
    public static AdCacheEntry createAt(AdLoader loader, long createTime) {
        // createTime must be on the elapsedRealtime base, because shouldRefresh and
        // getRemainingTime subtract it from SystemClock.elapsedRealtime(). A wall-clock value
        // would give a large negative age, so the entry would never expire.
        long start = System.currentTimeMillis();
        AdCacheEntry result = new AdCacheEntry(loader, createTime);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 广告加载器不为空且优先级为 0
     */
    private boolean isUsable(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Only priority 0 counts as usable. This flag decides both where shouldRefresh takes its
        // interval from and which ordering rule compareWith applies.
        boolean abc = loader != null && loader.getPriority() == 0;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abc;
    }

    /**
     * 检查广告是否应该刷新
     *
     * @return true 需要刷新, false 不需要刷新
     */
    public boolean shouldRefresh() {
        long start = System.currentTimeMillis();
        // 当前缓存是否可用
        boolean isUsable = isUsable(loader);

        // 当前缓存的刷新间隔时间 单位/分钟
        final int intervalMinutes;

        // Usable loaders take the remote interval when remote config is present; every other case
        // uses the loader's own cache timeout. For example, with a remote interval of 5 and a
        // loader timeout of 30, a priority-0 loader uses 5 and a priority-2 loader uses 30.
        if (isUsable && RemoteRefreshConfig.current() != null) {
            if (RemoteRefreshConfig.current() != null) {
                // 远程刷新参数存在
                intervalMinutes = RemoteRefreshConfig.current().intervalMinutes;
            } else {
                // 不存在, 使用广告中的刷新参数
                intervalMinutes = loader.getCacheTimeoutMinutes();
            }
        } else {
            intervalMinutes = loader.getCacheTimeoutMinutes();
        }

        final long currentTime = SystemClock.elapsedRealtime();
        final long cacheYears = currentTime - loadTime;
        // Age and interval are compared in milliseconds. With a 5-minute interval the limit is
        // 300,000 ms, so an age of 320,000 ms is expired. An age exactly at the limit also counts
        // as expired.
        boolean result = cacheYears >= TimeUnit.MINUTES.toMillis(intervalMinutes);

        LogUtil.debugAll(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isUsable + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (cacheYears / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Read once here. The else branch below may swap this local for the override config, but
        // the loader itself is never changed.
        AutoRefreshConfig baseInfoConfig = loader.getRefreshConfig();

        // 当前缓存已过期
        if (result) {
            // 当前缓存可用, 再检查是否有自动刷新机会
            if (isUsable) {
                // 是否有自动刷新机会
                boolean hasAutoRefreshChance = false;

                // 未配置或开启了任一自动刷新项时，只看覆盖配置
                if (null == baseInfoConfig
                        || baseInfoConfig.isRefreshOnShow()
                        || baseInfoConfig.isRefreshOnClick()
                        || baseInfoConfig.isRefreshOnClose()
                        || baseInfoConfig.isRefreshOnResume()
                        || baseInfoConfig.isRefreshOnTimer()
                        || baseInfoConfig.isRefreshOnExposure()) {

                    // When the base config is missing, or has any trigger enabled, only the
                    // override config can grant a chance. Without an override the chance stays
                    // false and the expired verdict stands.
                    if (loader.getOverrideRefreshConfig() != null
                            && loader.getOverrideRefreshConfig().hasRefreshChance(loader)) {
                        hasAutoRefreshChance = true;
                    }

                    LogUtil.debugAll(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + hasAutoRefreshChance);
                } else {
                    // Reached only when a base config exists with every trigger off. The override
                    // is preferred, falling back to that same base config.
                    baseInfoConfig = loader.getOverrideRefreshConfig() != null ? loader.getOverrideRefreshConfig() : loader.getRefreshConfig();
                    if (baseInfoConfig != null) {
                        hasAutoRefreshChance = baseInfoConfig.hasRefreshChance(loader);
                    }

                    LogUtil.debugAll(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + hasAutoRefreshChance);
                }

                // 有自动刷新机会时，按广告自身的缓存时长重新判断
                if (hasAutoRefreshChance) {
                    // Re-checks the age against the loader's own timeout, which can turn an expiry
                    // back off. For example, with a remote interval of 5, a loader timeout of 30
                    // and an age of 10 minutes, the first check says expired, but 600,000 <
                    // 1,800,000 ms so the result becomes false.
                    final int cacheMinutes = loader.getCacheTimeoutMinutes();
                    result = cacheYears >= TimeUnit.MINUTES.toMillis(cacheMinutes);

                    LogUtil.debugAll(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + result);
                } else {
                    LogUtil.debugAll(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            } else {
                // Unusable loaders are never given an auto-refresh chance, so an expired verdict
                // here is returned as is.
                LogUtil.debugAll(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The used flag is only stored and returned here; nothing in this class reads it when deciding
     * expiry or order.
     */
    public boolean getUsed() {
        long start = System.currentTimeMillis();
        boolean abc = used;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return abc;
    }

    public long getLoadTime() {
        long start = System.currentTimeMillis();
        long abc = loadTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return abc;
    }

    @Override
    public int compareTo(Object other) {
        long start = System.currentTimeMillis();
        // Casts without a check, so passing anything other than an AdCacheEntry throws
        // ClassCastException. Because the class uses the raw Comparable type, the compiler cannot
        // catch such calls.
        int abc = compareWith((AdCacheEntry) other);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return abc;
    }

    /**
     * 计算当前获取到的有效广告剩余时间
     *
     * @return 单位/毫秒
     */
    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        final long currentTime = SystemClock.elapsedRealtime();
        // Always uses the loader's own timeout, never the remote interval, and floors the result
        // at zero. For example, with a 30-minute timeout loaded 10 minutes ago: 1,800,000 −
        // 600,000 = 1,200,000 ms. The 60L promotes the multiply to long, so large minute values do
        // not overflow int.
        final long result = Math.max(0L, loader.getCacheTimeoutMinutes()
                * 60L * 1000L - (currentTime - loadTime));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 自定义的排序比较逻辑
     * 多层次排序规则：
     * 1. 同一个加载器视为相等
     * 2. 同类竞价广告按 ecpm 从高到低，再按加载时间
     * 3. 两者都不可用时按优先级、权重、hashCode
     * 4. 其余按 ecpm 从高到低
     */
    public int compareWith(AdCacheEntry other) {
        // A negative result means this entry sorts before the other, so an ascending sort puts the
        // preferred ad first.
        long start = System.currentTimeMillis();
        // 如果loader相同，则认为是同一个广告，返回相等
        if (loader == other.loader) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708420016470L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Applies when both loaders use the same kind of bidding, whether or not they are usable.
        if ((loader.isBidding() && other.loader.isBidding())
                || (loader.isPriceBidding() && other.loader.isPriceBidding())
                || (loader.isServerBidding() && other.loader.isServerBidding())) {
            if (loader.getEcpm() > other.loader.getEcpm()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getEcpm() < other.loader.getEcpm()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // On equal ecpm, the earlier-loaded entry sorts first because its loadTime is
                // smaller. Loader hash codes break any remaining tie, so distinct loaders rarely
                // compare as equal.
                int abc = loadTime != other.getLoadTime() ? Long.compare(loadTime, other.getLoadTime())
                        : Integer.compare(loader.hashCode(), other.loader.hashCode());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return abc;
            }
        }

        // Usability matters only outside the same-bidding case above.
        boolean isUsable = isUsable(loader);
        boolean otherIsUsable = isUsable(other.loader);

        // When both are unusable, the lower priority value sorts first, then the lower weight,
        // then the hash code. For example, priority 1 beats priority 3 before weight is ever
        // looked at.
        if (!isUsable && !otherIsUsable) {
            // 如果当前广告的优先级小于另一个广告，返回负数
            if (loader.getPriority() < other.loader.getPriority()) {

                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;

            } else if (loader.getPriority() > other.loader.getPriority()) {
                // 如果当前广告的优先级大于另一个广告，返回正数
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;

            } else if (loader.getWeight() < other.loader.getWeight()) {
                // 如果当前广告的权重小于另一个广告，返回负数

                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;

            } else if (loader.getWeight() > other.loader.getWeight()) {
                // 如果当前广告的权重大于另一个广告，返回正数

                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;

            } else {
                // 使用对象的hashCode来确保顺序一致，避免随机性
                int abc = Integer.compare(loader.hashCode(), other.loader.hashCode());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708420016470L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return abc;

            }
        }

        // 其余按 ecpm 从高到低排序
        int abc = loader.getEcpm() != other.loader.getEcpm() ? Double.compare(other.loader.getEcpm(), loader.getEcpm())
                : Integer.compare(loader.hashCode(), other.loader.hashCode());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abc;
    }

    /**
     * 设置广告使用状态
     *
     * @param used 是否正在使用
     */
    public void setUsed(boolean used) {
        long start = System.currentTimeMillis();
        // Only stores the flag; no expiry or ordering logic in this class reacts to it.
        this.used = used;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Reads every value live from the loader on each call. The refresh description falls back
        // to an empty string when the loader has no refresh config.
        String abc = StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm() + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getRefreshConfig() == null ? "" : loader.getRefreshConfig().getDescription()) + StringDecoder.decode(new byte[]{}, new byte[]{});

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708420016470L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return abc;
    }
}
