package unnamed;

import java.util.List;

/** The source-statistics switches of the global config (AdConfigManager.loadSourceStats): events filtered out, upload on/off. */
public class AdBlockConfig {
    public List<String> filterEventList;
    public int uploadMarkStatus;
}
