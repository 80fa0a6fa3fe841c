/*
 * Host-side queries layered on AppLifecycle. The privacy consent answer arrives asynchronously
 * through ResultCallback4 rather than as a return value.
 */
package unnamed;

import android.content.Context;

/**
 * 广告 SDK 向宿主查询的信息：打开次数、拉起天数、所在城市、隐私同意状态。
 */
public interface AdSdkApi extends AppLifecycle {
    int getAppOpenNum(Context context);

    int getPullUpDayNum(Context context);

    String getCurrentCity();

    void checkPrivacyConsent(Context context, ResultCallback4<Boolean> callback);
}
