/*
 * Singleton that sends login, authorization and phone-binding requests to helper classes after
 * finding an Activity and checking permissions. Each dialog method turns the given Context into an
 * Activity, falling back to the top of ActivityStack. It returns silently when the context is null
 * or no Activity can be found. loginByWeixin reports the login style, then runs showLoginDialog
 * and passes cancel and error on to the caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager2 implements LoginApi, AuthApi, DialogApi {
    private LoginManager2() {
    }

    /**
     * Delegates to the holder class, so the instance is built when SingletonHolder is first
     * initialized, which the JVM does once under its class-initialization lock.
     */
    public static LoginManager2 getInstance() {
        return LoginManager2.SingletonHolder.getInstance();
    }

    @Override
    public void loginByWeixin(String source, Context context, @Nullable final LoginCallback loginCallback) {
        // Without the permission the method returns before any callback runs, so the caller gets
        // neither onLoginStyle nor onError.
        if (!AppHelper.hasLocationPermission(context)) {
            return;
        }
        if (loginCallback != null) loginCallback.onLoginStyle(LoginCallback.LOGIN_STYLE.WEIXIN);
        // The anonymous BaseLoginListener is passed where a LoadListener is expected. Success runs
        // only the base behaviour, while cancel and error each also call loginCallback.onError()
        // with no detail.
        showLoginDialog(context, new BaseLoginListener(){
            @Override
            public void onSuccess(final AdData2 adData2) {
                super.onSuccess(adData2);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) loginCallback.onError();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (loginCallback != null) loginCallback.onError();
            }
        });
    }

    /**
     * Does nothing: authCallback is never called, so a caller waiting on it gets no result.
     */
    @Override
    public void prepareLogin(final Context context, final AuthCallback authCallback) {
    }

    @Override
    public void showAgreementDialog(Context context, LoadListener loadListener) {
        if(context == null) return;
        Activity activity;

        // Prefers the Activity the context wraps; the top of ActivityStack is used only when the
        // context yields none.
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if(activityByContext == null){
            activity = ActivityStack.getInstance().getTopActivity();
            if(activity == null) return;
        }else {
            activity = activityByContext;
        }
        WeChatAuthHelper.deleteAuth(activity,loadListener);
    }

    @Override
    public void showLoginDialog(Context context, LoadListener loadListener) {
        if(context == null) return;
        Activity activity;

        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if(activityByContext == null){
            activity = ActivityStack.getInstance().getTopActivity();
            if(activity == null) return;
        }else {
            activity = activityByContext;
        }

        // A failed permission check is reported through loadListener.onError with a decoded
        // message instead of opening the flow, unlike loginByWeixin, which returns silently.
        if(!AppHelper.hasLocationPermission(activity)){
            loadListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(activity,loadListener);
    }

    @Override
    public void showPhoneBindDialog(Context context, AuthCallback authCallback) {
        if(context == null) return;
        Activity activity;

        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if(activityByContext == null){
            activity = ActivityStack.getInstance().getTopActivity();
            if(activity == null) return;
        }else {
            activity = activityByContext;
        }
        // hasStatePermission takes no context; on failure authCallback.onError is called and
        // AlipayAuthLauncher is never reached.
        if(!AppHelper.hasStatePermission()) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthLauncher.startAlipayAuth(activity, authCallback);
    }

    /**
     * Holds the instance built when this nested class loads; getInstance is the only thing that
     * touches it.
     */
    public static class SingletonHolder {
        private static final LoginManager2 INSTANCE = new LoginManager2();

        private SingletonHolder() {
        }

        public static LoginManager2 getInstance() {
            return INSTANCE;
        }
    }
}
