/*
 * Keeps bid-related state for the StatStore interface: string sets and a time string in two
 * PrefsStore files, plus an enabled flag that lives only in memory. The only instance comes from
 * InstanceHolder, and every method reads or writes the application's prefs through AppHelper.
 * contains2 and remove work on a set in the first prefs file. addAll and removeAll use a set in
 * the second file, so values saved by addAll are later removed from the caller's sets. Each write
 * ends with commitAsync, so a value may not be on disk when the method returns.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BidCacheStore implements StatStore {
    /**
     * Not persisted, so a flag written by setEnabled is lost when the process ends; until one is
     * set, isEnabled reports true.
     */
    private Map<String, Boolean> boolCache = new HashMap<>();

    public static class InstanceHolder {

        /**
         * The JVM runs class initialization once, so the instance is built when InstanceHolder is
         * first used, even if first calls run concurrently.
         */
        private static final BidCacheStore INSTANCE = new BidCacheStore();

        private InstanceHolder() {
        }

        public static BidCacheStore getInstance() {
            return INSTANCE;
        }
    }
    /**
     * A key mapped to null also yields defaultValue, so the unboxing on the last line never sees
     * null.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!boolCache.containsKey(key)) {
            return defaultValue;
        }
        if (boolCache.get(key) == null) {
            return defaultValue;
        }
        return boolCache.get(key).booleanValue();
    }
    public static BidCacheStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private BidCacheStore() {
    }

    @Override
    public boolean contains2(String str) {
        // If nothing is saved yet, the empty default set makes this return false.
        return PrefsStore.openFirstPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(str);
    }

    @Override
    public String getCacheName() {
        return PrefsStore.openFirstPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clear() {
        PrefsStore openFirstPrefs = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // Stores the current time from TimeSource as a date-time string, not an actual reset of
        // any cache.
        openFirstPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatDate(new Date(TimeSource.getInstance().getTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        openFirstPrefs.commitAsync();
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public void addAll(Set<String> set) {
        if (set == null) {
            return;
        }
        PrefsStore openSecondPrefs = PrefsStore.openSecondPrefs(AppHelper.getApplication());
        // Replaces the stored set rather than merging into it; a null set leaves the stored one
        // untouched.
        openSecondPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        openSecondPrefs.commitAsync();
    }

    // Adds the given value to the stored string set
    @Override
    public void remove(String str) {
        PrefsStore openFirstPrefs = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        Set<String> stringSet = openFirstPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // The whole set is written back under the same key; adding a value already present leaves
        // it unchanged.
        stringSet.add(str);
        openFirstPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        openFirstPrefs.commitAsync();
    }

    // Strips the stored entries from the given set and returns how many remain
    @Override
    public int removeAll(Set<String> set) {
        Set<String> stringSet = PrefsStore.openSecondPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (set != null) {
            // Example: caller set {a, b, c} with stored {b} becomes {a, c} and 2 is returned; the
            // caller's set is altered, and null input returns 0.
            set.removeAll(stringSet);
            return set.size();
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
