/*
 * Declares the user module's operations. Network queries, posts, login and user-info requests
 * answer through success and error listeners rather than return values. The rest covers local
 * session state: saved credentials, login and expiry times, VIP status and logout. Listeners added
 * through addListener take the same two-outcome form as UserCallback.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The user module (registered as UserAccountAdapter): the signed-in user's info, login and account bindings.
 */
public interface UserService extends AppLifecycle {
    void setChannel(String channel);

    void queryJson(String value, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error);

    void login(ConfigRecord data, Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener fail);

    void requestUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener fail);

    void postRequest(String value, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error);

    /**
     * Takes the uid, token, refresh token and avatar together in one call.
     */
    void saveCredentials(String uid, String token, String refreshToken, String avatar);

    boolean isLoggedIn();

    UserInfo getUserInfo();

    boolean isVipActive();

    void setExpireTime(long expireTime);

    void logout();

    long getLoginTime();

    long getExpireTime();

    void addListener(UserCallback listener);
}
