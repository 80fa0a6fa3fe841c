/*
 * A success-or-error callback with the same shape as UserCallback.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Answer of AppConfigManager.requestUserInfo.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
