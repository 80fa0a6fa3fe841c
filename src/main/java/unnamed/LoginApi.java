/*
 * loginByWeixin takes a source label, a context and the LoginCallback that receives the result.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Sign-in entry of the account component (LoginManager2). */
public interface LoginApi {
    void loginByWeixin(String source, Context context, LoginCallback loginCallback);
}
