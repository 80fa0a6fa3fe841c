/*
 * Wraps the UMShareAPI calls for the WEIXIN platform that fetch the user's profile and remove its
 * authorization. Each UMAuthListener callback is turned into the matching LoadListener call. A
 * null listener is allowed: every callback checks for it and then does nothing. onStart is ignored
 * in both flows.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权工具类
 */
public class WeChatAuthHelper {

    /**
     * 授权
     *
     * @param activity Activity
     * @param listener LoadListener
     */
    public static void fetchUserInfo(Activity activity, LoadListener listener) {
        // Results come back only through the callbacks below; this method itself returns nothing.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Each profile field is copied from the returned map by key into a new
                    // AdData2; a key missing from the map leaves that field null, because Map.get
                    // returns null.
                    AdData2 extraParams = new AdData2();
                    extraParams.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.sex = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.headImgUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    extraParams.expiresIn = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The listener gets the filled AdData2 once, after all eleven fields are set.
                    listener.onSuccess(extraParams);

                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The error text joins two decoded strings around the action code i, then the
                    // throwable's message, or an empty string when throwable is null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    // Cancellation passes on only the event, with no platform or action detail.
                    listener.onCancel();
                }

            }
        });
    }

    /**
     * 解除授权
     *
     * @param activity Activity
     * @param listener LoadListener
     */
    public static void deleteAuth(Activity activity, LoadListener listener) {
        // Removes the stored WEIXIN authorization and reports back through the same LoadListener
        // contract.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    // Success carries no data, so listeners must accept a null result here.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    // Unlike fetchUserInfo, this error message leaves out the action code and the
                    // throwable.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

    }
}
