/*
 * Saves one string under a fixed key in an MMKV store and reads it back as an AdStats object
 * parsed from JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getStoredValue() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        // Falls back to "" when the MMKV store cannot be obtained.
        return null != mmkv ? mmkv.decodeString(storeKey, "") : "";
    }

    public static void setStoredValue(String str) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        if (null != mmkv) {
            mmkv.encode(storeKey, str);
        }
    }

    /**
     * Returns null whenever fastjson throws while parsing the stored string.
     */
    public static AdStats getStoredConfig() {
        String storedValue = getStoredValue();
        try {
            return JSON.parseObject(storedValue, AdStats.class);
        } catch (Exception e) {
            return null;
        }
    }

}
