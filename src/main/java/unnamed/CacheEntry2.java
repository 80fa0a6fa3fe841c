/*
 * Holds one recorded ad click, with the app package, the app name and the click time in
 * milliseconds, in a form Gson can read and write, and reports whether that click is older than
 * three days.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CacheEntry2 {


    /**
     * Gson reads and writes this field under the JSON key adAppPackageName; appName has no
     * annotation, so it keeps its field name as the key.
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    private String appName;

    // 点击时间
    @SerializedName("clickTime")
    private long clickTime;

    public String getPackageName() {
        return packageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    // 3天内有效
    private final static long EXPIRED_TIME = 1000 * 60 * 60 * 24 * 3;


    /**
     * Expired once at least 259,200,000 ms have passed since clickTime; an entry whose click time
     * was never set keeps 0 and so counts as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime >= EXPIRED_TIME;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    @Override
    public String toString() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + packageName + "'"
                + StringCipher.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
    }
}
