/*
 * A plain holder of two public fields with no logic.
 */
package unnamed;

/**
 * The account's configuration from the account server (kept in MMKV by AppConfigManager).
 */
public class UserInfo2 {
    public String profileId;
    public long registerTime;
}
