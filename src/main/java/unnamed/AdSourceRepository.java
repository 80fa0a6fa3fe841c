/*
 * Process-wide singleton whose map is swapped whole by refresh and never changed in place. Because
 * the field is volatile, a reader sees either the complete old map or the complete new one.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/**
 * 各广告平台的应用 id（服务端的 appSourceConfig，存在 {@link AdConfigCache3} 里），按平台名（大写）取。
 */
public final class AdSourceRepository {
    private static final AdSourceRepository INSTANCE = new AdSourceRepository();
    /**
     * Starts as an empty map so getConfig answers null before prepare runs; each refresh replaces
     * it with AdConfigCache3's result.
     */
    private volatile Map<String, AdSourceIDConfig> sourceConfigs = Collections.emptyMap();

    private AdSourceRepository() {
    }

    public static AdSourceRepository getInstance() {
        return INSTANCE;
    }

    /** 读取已缓存的配置（启动时）。 */
    public static void prepare() {
        refresh();
    }

    /** 配置更新后重新读取。 */
    public static void refresh() {
        INSTANCE.sourceConfigs = AdConfigCache3.loadAdSourceConfigs();
    }

    public Map<String, AdSourceIDConfig> getSourceConfigs() {
        return sourceConfigs;
    }

    public AdSourceIDConfig getConfig(String platform) {
        // The platform is upper-cased before lookup, so "gdt" and "GDT" find the same entry. A
        // null platform returns null without touching the map.
        return platform == null ? null : sourceConfigs.get(platform.toUpperCase());
    }
}
