/*
 * Plain data holder: each entry ties one adPositionType to its list of excluded id strings, and
 * every field stays null until it is set.
 */
package unnamed;

import java.util.List;

/**
 * 各广告位类型不使用高价池的广告位 id。
 */
public class PositionExcludeConfig {
    public List<Entry> entries;

    public static class Entry {
        public int adPositionType;
        public List<String> excludedIds;
    }
}
