/*
 * Implements the user service by forwarding each call to a session manager that attach creates.
 * attach must run first, because every other method dereferences that manager. Calls map onto
 * manager methods with different names: setChannel binds an Ali user id, isLoggedIn reports the
 * Weixin binding, isVipActive reports the Ali binding, logout triggers a pending refresh, and
 * expire time is stored as the last sync time. Each method times its call and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserAccountAdapter extends BaseAppDelegate implements UserService {
    /**
     * Null until attach runs; any other method called earlier throws a NullPointerException.
     */
    private UserSessionManager userManager;

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        // The base delegate is attached first, then the manager is built from the same
        // application.
        super.attach(application);
        userManager = new UserSessionManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis();
        // The channel string is passed as the Ali user id argument.
        userManager.bindAliUserId(channel);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryJson(String url, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // The callbacks are passed through unchanged, so the manager decides when, and on which
        // thread, they fire.
        userManager.requestWithValue(url, response, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(ConfigRecord data, Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener fail) {
        long startTime = System.currentTimeMillis();
        // Login data and both callbacks go straight to the manager; no result is returned here.
        userManager.loginWithParams(data, success, fail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener fail) {
        long startTime = System.currentTimeMillis();
        // The user info arrives only through the success or failure callback.
        userManager.loadUserInfo(success, fail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postRequest(String url, Callbacks.SuccessListener<JSONObject> response, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // Forwards to requestWithParam, while queryJson uses requestWithValue; both have the same
        // signature, so swapping them still compiles.
        userManager.requestWithParam(url, response, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveCredentials(String uid, String token, String refreshToken, String avatar) {
        long startTime = System.currentTimeMillis();
        // The four values are passed in the order they were received: uid, token, refresh token,
        // avatar.
        userManager.requestLogin(uid, token, refreshToken, avatar);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Login state here is exactly the manager's Weixin binding flag.
        boolean bindWeixin = userManager.isBindWeixin();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        // Returns whatever the manager currently holds, with no request made.
        UserInfo userInfo = userManager.getUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public boolean isVipActive() {
        long startTime = System.currentTimeMillis();
        // VIP status here is exactly the manager's Ali binding flag.
        boolean bindAli = userManager.isBindAli();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        // Stored as the last sync time, which getExpireTime reads back, so a value set here is
        // returned there unchanged.
        userManager.setLastSyncTime(expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long startTime = System.currentTimeMillis();
        // Logout only calls refreshIfPending; nothing in this class clears state.
        userManager.refreshIfPending();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLoginTime() {
        long startTime = System.currentTimeMillis();
        // Login time is the manager's ctime value.
        long ctime = userManager.getCtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long lastSyncTime = userManager.getLastSyncTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSyncTime;
    }

    @Override
    public void addListener(UserCallback listener) {
        long startTime = System.currentTimeMillis();
        // The listener is not stored here; it goes to getUserInfoAsync, so there is no matching
        // remove call.
        userManager.getUserInfoAsync(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
