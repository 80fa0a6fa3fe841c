/*
 * Callbacks for a login flow: the raw SDK response, an auth error record, or the user info that
 * was fetched.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WeChatLoginCallback {
    void onResp(BaseResp response);

    void onAuthError(ConfigRecord failResp);

    void onUserInfo(UserInfo userInfo);
}
