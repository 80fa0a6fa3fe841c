/*
 * A plain mutable bean: every field has a getter and a setter, and isLevelZero tests for the
 * success code.
 */
package unnamed;

/**
 * The result of a WeChat sign-in as the login callbacks pass it on (WeChatLoginCallback.onAuthError): level is the
 * error code (0 = success) and tag its message; on success code is the access token, name the open id, subtitle the
 * union id, settings the profile, and enabled says the user info is already known.
 */
public class ConfigRecord {
    /**
     * Starts at 0, so a fresh record reads as success until setLevel changes it.
     */
    private int level;
    private String tag;
    private String code;
    private String name;
    private String subtitle;
    private boolean enabled;
    /**
     * Null in a new record until setSettings is called.
     */
    private Profile settings;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    /**
     * True only when level is exactly 0; any other code, a negative one included, counts as
     * failure.
     */
    public boolean isLevelZero() { return level == 0; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Profile getSettings() { return settings; }
    public void setSettings(Profile settings) { this.settings = settings; }

    /** The WeChat profile: version is the sex, prefix the nickname, suffix the head image url. */
    public static class Profile {
        private int version;
        private String prefix;
        private String suffix;

        public void setVersion(int version) { this.version = version; }
        public String getPrefix() { return prefix; }
        public void setPrefix(String prefix) { this.prefix = prefix; }
        public String getSuffix() { return suffix; }
        public void setSuffix(String suffix) { this.suffix = suffix; }
    }
}
