/*
 * Keeps the app update versions the user chose to ignore, stored as a single string in a private
 * SharedPreferences file. The list is saved with List.toString() and read back by stripping the
 * brackets and splitting on commas.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredUpdateVersions {

    private static final String PREFERENCE_NAME = "update_preference";

    /**
     * Returns a new mutable list on each call; an unset or empty preference gives an empty list.
     * For example, a stored "[3, 5]" becomes "3, 5" and then ["3", "5"].
     */
    public static List<String> getIgnoreVersions() {
        SharedPreferences preferences = getPreferences();
        String ignoreVersions = preferences.getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignoreVersions)) {
            return new ArrayList<>();
        }
        ignoreVersions = ignoreVersions.replace("[", "")
                .replace("]", "");
        // List.toString() separates entries with ", "
        String[] strings = ignoreVersions.split("\\s*,\\s*");
        List<String> versions = new ArrayList<>(Arrays.asList(strings));
        return versions;
    }

    /**
     * Adds the version only when absent, so duplicates are never stored; the whole list is
     * rewritten asynchronously with apply().
     */
    public static void addIgnoredVersion(int version) {
        List<String> ignoreVersions = getIgnoreVersions();
        if (!ignoreVersions.contains(String.valueOf(version))) {
            ignoreVersions.add(String.valueOf(version));
            SharedPreferences preferences = getPreferences();
            preferences.edit().putString("ignoreVersions", ignoreVersions.toString()).apply();
        }
    }

    private static SharedPreferences getPreferences() {
        // Depends on ActivityStackManager already holding the app context when any of these
        // methods runs.
        return ActivityStackManager.getInstance().getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
