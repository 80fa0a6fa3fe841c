/*
 * Static helpers that read account and device details through SessionManager, returning null (or
 * false for hasAllKeys) when no manager is available instead of failing. Most helpers use
 * getSession, while getDeviceId and getRegion go through getDeviceSession, so those two depend on
 * the device session rather than the user session.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class SessionInfo {
    public static boolean isLoggedIn(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        // The null check only decides whether to ask; the login state itself comes from the static
        // SessionManager.isLoggedIn, not from mgr.
        return null != mgr && SessionManager.isLoggedIn();
    }
    public static String getUserId(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getUserId();
    }
    public static String getNickname(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getNickname();
    }
    public static String getAvatarUrl(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getAvatarUrl();
    }
    public static String getDeviceId(Context context) {
        // Uses the device session rather than the user session, like getRegion and unlike the
        // other helpers.
        SessionManager mgr = SessionManager.getDeviceSession(context);
        return null == mgr ? null : mgr.getDeviceId();
    }
    public static String getPhone(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getPhone();
    }
    public static String getEmail(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getEmail();
    }
    /**
     * Returns a raw List whose element type is whatever SessionManager.getFilteredValues produces,
     * or null when there is no session.
     */
    public static List getFilteredValues(Context context, List<String> keys) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getFilteredValues(keys);
    }
    public static boolean hasAllKeys(Context context, List<String> keys) {
        SessionManager mgr = SessionManager.getSession(context);
        // A missing session yields false, so a caller can't tell no session apart from a session
        // that lacks some of the keys.
        return null == mgr ? false : mgr.hasAllKeys(keys);
    }
    public static String getSessionId(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getSessionId();
    }
    public static String getRegion(Context context) {
        // Device session again, as in getDeviceId.
        SessionManager mgr = SessionManager.getDeviceSession(context);
        return null == mgr ? null : mgr.getRegion();
    }
    public static String getCountry(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getCountry();
    }
    public static String getLocale(Context context) {
        SessionManager mgr = SessionManager.getSession(context);
        return null == mgr ? null : mgr.getLocale();
    }
}
