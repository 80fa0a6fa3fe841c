/*
 * Reads, writes and removes string values in one named MMKV store, taking the key, value and
 * default from fields of a JSONObject. Each entry lives under a fixed prefix followed by the given
 * key. A read falls back to the store from PrefsStore.openFourthPrefs when MMKV returns the
 * default, but writes and removals touch only MMKV.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonStorage {
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getValue(JSONObject data) {
        // optString returns "" for a missing field, so a request without a key reads or writes the
        // bare prefix entry.
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no default field the default is "", so the fallback store is also consulted
        // whenever MMKV holds an empty value.
        String defValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvProvider.getMmkv(storeKey);
        String value = "";
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defValue);
        }
        if (defValue.equals(value)) {
            // Fall back to the older preference store when MMKV has nothing beyond the default
            value = PrefsStore.openFourthPrefs(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defValue);
        }
        return value;
    }

    public static boolean saveValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvProvider.getMmkv(storeKey);
        // Returns false when no MMKV instance is available; otherwise it returns MMKV's encode
        // result.
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }

        return false;
    }

    public static void removeValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvProvider.getMmkv(storeKey);
        // Removal affects only MMKV, so a value still held in the fallback store can be returned
        // by getValue afterwards.
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }
}
