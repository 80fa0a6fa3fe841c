package unnamed;

import android.content.Context;

/** WeChat sign-in and unbinding screens of the account component (LoginManager2). */
public interface DialogApi {
    void showAgreementDialog(Context context, LoadListener loadListener);

    void showLoginDialog(Context context, LoadListener loadListener);
}
