/*
 * Stand-in for the Umeng share/auth SDK (com.umeng.socialize): WeChat sign-in through Umeng is an outside service that
 * is not rebuilt here. Plain: WeChat is not installed, so an auth or profile request answers "cancelled".
 * DeviceConfig answers with no id.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
