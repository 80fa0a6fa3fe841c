/*
 * Keeps one shared filter that decides whether a log tag may be written, by checking it against a
 * set of enabled configs. The static block fills DEFAULT_CONFIGS once. Every filter instance
 * starts from a copy of those defaults. isLoggable reads the current set, and setExcludedConfigs
 * rebuilds it from the defaults and then removes the caller's keys. Callers reach the single
 * instance through either getInstance method, and both return the same holder-created object.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: 日志过滤器
 *
 */

public class LogFilter {
    // 默认启用的日志配置集合
    private static final Set<LogConfigE> DEFAULT_CONFIGS = new HashSet<>();

    static {
        // 用户与广告相关日志配置
        DEFAULT_CONFIGS.add(LogConfigE.USER_TAG);
        // Adding to a HashSet ignores duplicates, so adding a constant twice changes nothing. The
        // order of these adds does not decide the order in which isLoggable later walks the set.
        DEFAULT_CONFIGS.add(LogConfigE.AD_LOAD);
        DEFAULT_CONFIGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_CONFIGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_CONFIGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_CONFIGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_CONFIGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_CONFIGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);

        // 网络和数据日志配置
        DEFAULT_CONFIGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_CONFIGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_CONFIGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_CONFIGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_CONFIGS.add(LogConfigE.PUSH);

        // 广告加载和缓存日志配置
        DEFAULT_CONFIGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_CONFIGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_CONFIGS.add(LogConfigE.AD_CACHE_POOL);
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class only on first use and only once, so the filter is
         * created lazily, on the first getInstance call, and never twice.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {}

        public static LogFilter getInstance(){
            long startTime = System.currentTimeMillis();
            LogFilter baseDao = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016238L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseDao;
        }
    }

    /**
     * Delegates to the holder's getInstance, so both entry points hand out the identical object.
     */
    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter baseDao = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016238L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseDao;
    }

    // 当前启用的日志配置集合
    private final Set<LogConfigE> enabledConfigs = new HashSet<>();

    /**
     * Copies the defaults rather than sharing the set, so DEFAULT_CONFIGS itself is never changed
     * and setExcludedConfigs can always restore from it.
     */
    private LogFilter() {
        // 初始化时将所有默认日志配置加入启用集合
        enabledConfigs.addAll(DEFAULT_CONFIGS);
    }

    /**
     * 判断日志标签是否可记录
     *
     * @param tag 日志标签，如为 null 则返回 false
     * @return true 表示该日志可记录，false 表示不可记录
     */
    public boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708420016238L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 遍历启用的日志配置，判断标签是否包含其中某个配置值
        for (LogConfigE config : enabledConfigs) {
            if (tag.contains(config.getValue())) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708420016238L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016238L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 设置要排除的日志配置
     *
     * @param keys 要排除的日志配置数组
     */
    public void setExcludedConfigs(LogConfigE[] keys) {
        long startTime = System.currentTimeMillis();
        // Resetting to the defaults first makes exclusions replace each other instead of
        // accumulating. Excluding PUSH and then making a second call that excludes only BEHAVIOR
        // leaves PUSH enabled again. A null or empty array restores every default.
        enabledConfigs.clear();
        enabledConfigs.addAll(DEFAULT_CONFIGS);
        if (keys != null) {
            // 从启用集合中移除用户要排除的配置
            for (LogConfigE key : keys) {
                // Removing a config that is absent from the set is a no-op, so duplicate keys, or
                // keys outside the defaults, are harmless.
                enabledConfigs.remove(key);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708420016238L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
