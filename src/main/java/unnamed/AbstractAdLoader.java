/*
 * Base for ad loaders: a subclass supplies resolveUnitId and load, and the unit-id, name, content
 * and status-log methods all derive from resolveUnitId. loadAd runs load and then reports success,
 * while a volatile flag records whether the loader is active.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AbstractAdLoader {
    /**
     * Volatile so a change made by activate or deactivate on one thread is visible to isActive on
     * another.
     */
    private volatile boolean active;
    public boolean enabled = true;

    public boolean isDisabled() {
        return false;
    }

    public void attachActivity(Activity activity) {

    }

    public abstract String resolveUnitId();

    /**
     * Reports success whenever load returns normally, with a null error; a null callback is
     * skipped, and if load throws the callback is never called.
     */
    public void loadAd(Context context, AdConfig7 params, LoadCallback callback) {
        load(context, params);
        if (callback != null) {
            callback.onResult(true, null);
        }
    }


    public String getErrorMessage() {
        return null;
    }


    public int getErrorCode() {
        return 0;
    }


    @Deprecated
    public boolean isSupported(int type) {
        return true;
    }

    @Deprecated
    public boolean isBlocked(int type) {
        return false;
    }

    public abstract void load(Context context, AdConfig7 params);

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public interface LoadCallback {

        void onResult(boolean success, String error);
    }


    public String getUnitId() {
        return resolveUnitId();
    }


    public void setUnitId(String unitId) {

    }

    public void logStatus(boolean start) {
        LogUtil.warn(null, resolveUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /** 广告平台名（与 {@link #resolveUnitId()} 相同）。 */
    public String getSourceType() {
        return resolveUnitId();
    }

    public String getSourceName() {
        return resolveUnitId();
    }

    public String getName() {
        return resolveUnitId();
    }

    public String getId() {
        return resolveUnitId();
    }

    public String getContent() {
        return resolveUnitId();
    }
}
