/*
 * Two outcomes of a user-info request: the UserInfo, or an error message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the user info that UserSessionManager loads: the info, or the reason it could not be had. */
public interface UserCallback {
    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
