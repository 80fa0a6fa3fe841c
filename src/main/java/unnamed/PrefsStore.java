/*
 * Wraps one preferences file per instance, each with its own editor. Getters read the file and
 * fall back to the default on a type mismatch; putters only stage changes in the editor, and
 * nothing is written until commit, commit2 or commitAsync is called on that same instance. Each
 * open method makes a new instance and editor, so changes staged on one instance are never written
 * by another instance's commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's preference files (first, second, fourth): reads go to the file, writes to an editor that
 * commit / commit2 (synchronous) or commitAsync (apply) writes out. The app's keys are hidden strings, so one key
 * may hold a value of another type written by another feature: such a read answers the default.
 */
public class PrefsStore {
    private static final String FIRST = "prefs_first";
    private static final String SECOND = "prefs_second";
    private static final String FOURTH = "prefs_fourth";

    private final SharedPreferences prefs;
    /**
     * Made once at construction; staged changes stay in it until a commit, and are lost if this
     * PrefsStore is dropped without one.
     */
    private final SharedPreferences.Editor editor;

    private PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsStore openFirstPrefs(Context context) {
        return new PrefsStore(context, FIRST);
    }

    public static PrefsStore openSecondPrefs(Context context) {
        return new PrefsStore(context, SECOND);
    }

    public static PrefsStore openFourthPrefs(Context context) {
        return new PrefsStore(context, FOURTH);
    }

    /** Loads every preference file ahead of use. */
    public static void openAllPrefs() {
        // getAll makes each file finish loading from disk now, so later reads need not wait for
        // it.
        Context context = AppHelper.getApplication();
        openFirstPrefs(context).prefs.getAll();
        openSecondPrefs(context).prefs.getAll();
        openFourthPrefs(context).prefs.getAll();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            // The returned set is the stored one, not a copy, and must not be modified by the
            // caller.
            return prefs.getStringSet(key, defValues);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    public void putString(String key, String value) {
        // Staged only: reads through this instance still see the old value until a commit.
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
    }

    public boolean commit() {
        // Writes to disk on the calling thread and answers whether the write succeeded.
        return editor.commit();
    }

    public boolean commit2() {
        // Behaves exactly like commit.
        return editor.commit();
    }

    public void commitAsync() {
        // apply updates memory at once and writes to disk in the background, giving no result.
        editor.apply();
    }
}
