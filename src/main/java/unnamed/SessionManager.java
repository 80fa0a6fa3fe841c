/*
 * Wraps one of two SharedPreferences files, the user file or the device file. A manager is handed
 * out only when that file already holds at least one entry, so callers get null when there is no
 * session. Getters read single string keys with null as the default, and the list helpers read
 * several keys at once. getSession also stores the user manager in a shared volatile field that
 * the static isLoggedIn reads, so isLoggedIn reflects only the most recent getSession call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved sign-in session (user fields) and the device session (device fields), read from their preference
 * files; SessionInfo reads them for the app. A session exists once its file holds values.
 */
public class SessionManager {
    private static final String USER_PREFS = "session_user";
    private static final String DEVICE_PREFS = "session_device";

    /**
     * Written only by getSession, and set to null when the user file is empty; the device session
     * never lands here.
     */
    private static volatile SessionManager current;

    private final SharedPreferences prefs;

    private SessionManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SessionManager getSession(Context context) {
        // Reopens the file on every call and overwrites current, even with null.
        current = open(context, USER_PREFS);
        return current;
    }

    public static SessionManager getDeviceSession(Context context) {
        return open(context, DEVICE_PREFS);
    }

    private static SessionManager open(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // An empty file gives null, so callers must check for it. A file that holds only unrelated
        // keys still counts as a session.
        return prefs.getAll().isEmpty() ? null : new SessionManager(prefs);
    }

    public static boolean isLoggedIn() {
        // Returns false until getSession has run in this process, whatever the file on disk holds.
        SessionManager session = current;
        return session != null && session.getUserId() != null;
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getNickname() {
        return prefs.getString("nickname", null);
    }

    public String getAvatarUrl() {
        return prefs.getString("avatarUrl", null);
    }

    public String getDeviceId() {
        return prefs.getString("deviceId", null);
    }

    public String getPhone() {
        return prefs.getString("phone", null);
    }

    public String getEmail() {
        return prefs.getString("email", null);
    }

    public String getSessionId() {
        return prefs.getString("sessionId", null);
    }

    public String getRegion() {
        return prefs.getString("region", null);
    }

    public String getCountry() {
        return prefs.getString("country", null);
    }

    public String getLocale() {
        return prefs.getString("locale", null);
    }

    /**
     * Keys that are missing or stored as null are skipped, so the result can be shorter than keys
     * and positions need not match. For example, keys [a, b, c] with only a and c stored give two
     * values.
     */
    public List<String> getFilteredValues(List<String> keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            String value = prefs.getString(key, null);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    public boolean hasAllKeys(List<String> keys) {
        // An empty key list gives true. Only presence is checked, so a key stored with any value
        // type counts.
        for (String key : keys) {
            if (!prefs.contains(key)) {
                return false;
            }
        }
        return true;
    }
}
