/*
 * Public-field data class of an account answer: identity and session fields, flags that control
 * the app, notice text, and tagging fields.
 */
package unnamed;

import java.util.List;

/**
 * The account server's authorisation answer (ConfigJsonParser.parseExtendedConfig), on top of the shared
 * AdState fields; SessionGuard applies its notice and logout flags.
 */
public class AuthResponse extends AdState {
    public boolean authorized;
    public String authToken;
    public String userId;
    public String nickname;
    public String avatarUrl;
    public boolean vip;
    public boolean verified;
    /**
     * Stored as a long, as set by the parser; its unit is not fixed here.
     */
    public long expireTime;
    public boolean needLogin;
    public String deviceToken;
    public String region;
    public List<String> permissions;
    public String phone;
    public String email;

    /**
     * The flags and notice fields below are read by SessionGuard.
     */
    public boolean appUnusable;
    public boolean forceLogout;
    public boolean resumeEnabled;
    /**
     * A boxed Long, so it stays null when the answer leaves it out.
     */
    public Long interval;
    public String noticeTitle;
    public String noticeContent;

    public String id;
    public String type;
    public String source;
    public String tag;
}
