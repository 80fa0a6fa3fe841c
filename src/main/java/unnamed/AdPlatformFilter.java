/*
 * Decides whether an ad position's platform has been switched off, by reading a per-platform
 * boolean from a key-value store. isPlatformBlocked takes a PositionConfigItem and passes its
 * platform name to isPlatformDisabled. It logs a block of warnings when the platform is off and
 * returns that result unchanged, so a true result tells the caller to skip the item.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdCache {

    /**
     * Tag for every warning that isPlatformBlocked writes.
     */
    public static final String logTag = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    /**
     * 从本地存储读取平台开关，关闭时返回true
     */
    private boolean isPlatformDisabled(String platformConfig) {
        long startTime = System.currentTimeMillis();
        // A null or empty platform name never counts as disabled, so items with no platform always
        // pass.
        if (TextUtils.isEmpty(platformConfig)) {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016455L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The key is the platform name upper-cased, so "abc" and "ABC" share one switch. A
            // missing key defaults to true (enabled), so only an explicit stored false disables
            // the platform: stored false gives !false, which returns true.
            boolean isDisabled = !MmkvProvider.getMmkv(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            )).getBoolean(platformConfig.toUpperCase(), true);
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016455L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isDisabled;
        }
    }

    @Override
    public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem adData) {
        long startTime = System.currentTimeMillis();
        String adPlatform = adData.getAdPlatform();
        boolean disabled = isPlatformDisabled(adPlatform);
        // Five warnings are written per blocked item. The middle one joins the platform name and
        // the ad id, so the dropped item can be traced.
        if (disabled) {
            LogUtil.warn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            LogUtil.warn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            LogUtil.warn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + adPlatform + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) + adData.getAdId());
            LogUtil.warn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
            LogUtil.warn(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        //Time cost check
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708420016455L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }
}
