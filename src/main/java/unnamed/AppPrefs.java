/*
 * Reads and writes app settings kept in several places: an MMKV store opened by a fixed name, a
 * preferences store opened through PrefsStore.openFirstPrefs on the application, StorageSettings
 * for one string-encoded integer, and an in-memory map that lasts only as long as this object.
 * getInstance hands out one shared object, while the counter and device-id methods are static and
 * need no instance. Each accessor opens its store again on every call and uses a key produced by
 * StringDecoder, and the defaults differ from method to method. canShowAd combines hasSpKey with
 * isRemoteEnabled, which checks a remote flag before any stored value, and updateSpFlagAndNotify
 * posts an EventBus event after writing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

/**
 * 本地配置读写（MMKV、偏好存储与内存缓存）
 */
public class AppPrefs {

    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that sees a
     * non-null value also sees the finished constructor.
     */
    private static volatile AppPrefs instance;
    /**
     * Name of the MMKV store that every MMKV method here opens through MmkvProvider.getMmkv.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Plain HashMap with no locking, written by setMemoryInt and setMemoryFlag and read by the
     * getMemory methods; values are boxed Integer or Boolean and vanish with the process.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * 检查设备标识的尾数是否为偶数
     * <p>
     * 取设备标识的最后一个字符，判断其字符编码的奇偶性。
     * 如果获取不到设备标识，返回 false。
     *
     * @param context 上下文环境
     * @return 如果最后一个字符的编码为偶数，则返回 true；否则返回 false。
     */
    public static boolean isDeviceIdEven(Context context) {
        boolean isEven = false;
        String oaidValue = DeviceInfoHelper.getOaidValue(context);

        // 检查设备标识是否为空
        if (!TextUtils.isEmpty(oaidValue)) {
            // Only reached for a non-empty id, so length() - 1 is at least 0 and charAt cannot go
            // out of range.
            char lastChar = oaidValue.charAt(oaidValue.length() - 1);
            // The char widens to its UTF-16 code, not its digit value: '7' gives 55 (odd, false),
            // '8' gives 56 (even, true), and 'a' gives 97 (odd). Since '0' is 48, the parity of a
            // code matches the parity of the digit for '0' to '9'.
            int lastDigit = Integer.valueOf(lastChar); // 取字符编码

            // 判断最后一位是否为偶数
            isEven = (lastDigit % 2 == 0);
        }

        return isEven;
    }

    /**
     * 计数加一并写入MMKV
     */
    public static void increaseCounter() {
        // When getMmkv gives null, the call does nothing and the count stays as it was.
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        if (mmkv != null) {
            // Reads through getCounter, so a missing key counts as 0 and the first call stores 1.
            long count = getCounter() + 1L;
            mmkv.encode(counterKey, count);
        }
    }

    /**
     * 读取MMKV中的计数，取不到时为0
     */
    public static long getCounter() {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        if (mmkv != null) {
            // 0 is returned both for a missing key and for a missing store, so callers cannot tell
            // the two apart.
            return mmkv.decodeLong(counterKey, 0L);
        }
        return 0L;
    }

    /**
     * 单例
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * 本地已存在该标记且远程开关未开启时返回 true
     */
    public boolean canShowAd() {
        // True only when the key checked by hasSpKey exists, whatever its value, and
        // isRemoteEnabled returns false; getInstance() is the same object as this once the
        // singleton exists.
        return AppPrefs.getInstance().hasSpKey() && !AppPrefs.getInstance().isRemoteEnabled();
    }

    public boolean isRemoteEnabled() {
        // A non-null remote value wins outright; a stored value is only read when it is null.
        Boolean remoteFlag = ComponentManager.Companion.getInstance().getConfigProvider().getRemoteFlag();

        // 如果远程配置返回非空值，优先使用该值
        if (remoteFlag != null) {
            return remoteFlag;
        }

        // 如果远程配置为空，检查本地存储的配置标志
        if (isSpFlagSet()) {
            // A missing entry here defaults to true, so remote null, isSpFlagSet true and nothing
            // stored gives true.
            boolean isRemoteEnabled = PrefsStore.openFirstPrefs(AppHelper.getApplication())
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isRemoteEnabled;
            return isRemoteEnabled;

        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * 保存字符串并异步提交
     */
    public void setSavedToken(String value) {
        PrefsStore store = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Uses commitAsync, while most other setters in this class call commit after their put.
        store.commitAsync();
    }

    /**
     * 设置MMKV键值
     */
    public void setMmkvString(String value) {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 获取MMKV保存的键值
     */
    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        // getBoolean with default false, so a key never set through setMmkvBoolean reads as false.
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 设置MMKV布尔键值
     */
    public void setMmkvBoolean(boolean value) {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 读取保存的字符串，不存在时为 null
     */
    @Nullable
    public String getSavedToken() {
        PrefsStore store = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        return store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 设置缓存数据
     * 数据保存在内存中，不涉及磁盘IO。
     */
    public void setMemoryInt(int state) {
        // The int is autoboxed to Integer, which is what lets getMemoryInt cast it back.
        memoryCache.put(intKey, state);
    }

    /**
     * 获取代码方式保存的键值
     */
    public boolean getMemoryFlag() {
        boolean c = false;
        if (memoryCache.containsKey(boolKey)) {
            // Present but false and absent both return false from this method.
            c = (boolean) (memoryCache.get(boolKey));
        }
        return c;
    }

    /**
     * 获取代码方式保存的键值
     */
    public boolean isMemoryFlagOn() {
        // Defaults to true, so before setMemoryFlag is called this reports on; only a stored false
        // turns it off.
        boolean c = true;
        if (memoryCache.containsKey(flagKey)) {
            c = (boolean) (memoryCache.get(flagKey));
        }
        return c;
    }

    public void setMemoryFlag(boolean c) {
        memoryCache.put(flagKey, c);
    }

    /**
     * 获取缓存的强整的数据
     */
    public int getMemoryInt() {
        // -1 marks "not set": after setMemoryInt(3) this returns 3, and with no entry or a null
        // value it returns -1.
        int state = -1;
        if (memoryCache.containsKey(intKey)) {
            Object value = memoryCache.get(intKey);
            if (value != null) {
                try {
                    // Unboxing a value that is not an Integer throws ClassCastException, which the
                    // catch turns into the -1 default.
                    state = (int) value;
                } catch (Exception e) {
                    return state;
                }
            }
        }
        return state;
    }

    /**
     * 写入sp-string类型
     */
    public void setSpString(String data) {
        // Only puts the value and calls no commit, whereas saveSpString does the same put and then
        // calls commit.
        PrefsStore.openFirstPrefs(AppHelper.getApplication()).putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * 写入sp-string类型并提交
     */
    public void saveSpString(String data) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mSharedPreferences.commit();
    }

    /**
     * 读取sp-string类型
     */
    public String getSpString() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // A missing entry reads as an empty string here, not null as in getSavedToken.
        String c = mSharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return c;
    }

    /**
     * 读取sp-string类型
     */
    public String getSpText() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        String c = mSharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return c;
    }

    public String getMmkvValue() {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        // decodeString with no default, so an absent key yields null; getMmkvString and
        // getMmkvText below read the same way.
        String s = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        String s = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public String getMmkvText() {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        String s = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * mmkv保存数据
     */
    public void saveMmkvValue(String data) {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * mmkv保存数据
     */
    public void putMmkvText(String data) {
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * 读取sp-int类型
     */
    public int getSpInt() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // 0 when nothing is stored, the same as a stored 0.
        int type = mSharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return type;
    }

    /**
     * 写入sp-int类型
     */
    public void setSpInt(int data) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mSharedPreferences.commit();
    }

    /**
     * 读取sp-long类型
     */
    public long getSpLong() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // The int 0 widens to a long default, so an absent key reads as 0L.
        long c = mSharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return c;
    }

    /**
     * 写入sp-long类型
     */
    public void setSpLong(long data) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mSharedPreferences.commit();
    }

    /**
     * 检查本地token标记
     */
    public boolean hasValidToken() {
        PrefsStore sharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // A missing entry reads as an empty string and is compared like any other stored value.
        String oldToken = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false when the stored string equals the decoded constant and true for every
        // other stored value.
        boolean isEqual = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(oldToken);
        if (isEqual) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    /**
     * 初始化token
     */
    public void initToken() {
        PrefsStore sharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        String oldToken = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Writes a value only when the stored string is empty or, in the branch below, equals a
        // decoded constant; any other stored value is left untouched and nothing is committed.
        if (TextUtils.isEmpty(oldToken)) {
            sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(oldToken)) {
            sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void applySpBoolean(boolean record) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        mSharedPreferences.commit();
    }

    public boolean getSpFlagDefaultTrue() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // Defaults to true, like isSpFlagTrue; the isSpFlagSet, isSpFlagOn, isSpFlagActive and
        // isSpFlagEnabled readers default to false, so an absent key reads differently depending
        // on which reader is used.
        boolean record = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return record;
    }

    public void saveSpFlag(boolean record) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        mSharedPreferences.commit();
    }

    public boolean isSpFlagTrue() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        boolean c = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return c;
    }

    public boolean isSpFlagSet() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // isRemoteEnabled and updateSpFlagAndNotify rely on this reader, so its false default also
        // turns off the stored fallback and the event.
        boolean c = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return c;
    }

    public boolean isSpFlagOn() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        boolean c = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return c;
    }

    public boolean isSpFlagActive() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        boolean c = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return c;
    }

    /**
     * 保存的日期为空，或距今超过55天时返回 true
     */
    public boolean shouldRefreshDate() {
        PrefsStore sp = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // Empty when never saved, which makes the method return true right away through
        // TextUtils.isEmpty.
        String lastInstallTime = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtil.formatAsDate(new Date());

        if (TextUtils.isEmpty(lastInstallTime) || TextUtils.isEmpty(currentDate) ||
                DateUtil.daysBetweenStrings(currentDate, lastInstallTime) > 55) {
            return true;
        }
        return false;
    }

    public void setSpFlagValue(boolean data) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mSharedPreferences.commit();
    }

    public void saveSpBoolean(boolean data) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        mSharedPreferences.commit();
    }

    /**
     * 写入标记，并在 isSpFlagSet() 为 true 时发送变更事件
     */
    public void updateSpFlagAndNotify(boolean dataState) {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), dataState);
        mSharedPreferences.commit();
        // The check runs after the commit, so it sees the value just written if it reads that key.
        boolean isTrue = isSpFlagSet();
        if (isTrue) {
            // The event carries dataState itself, whatever isSpFlagSet returned.
            EventBus.getDefault().post(new PrivacyChangedEvent(dataState));
        }
    }

    public void markSpEnabled() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // Always stores true, so after this call any reader of this key sees true regardless of
        // its default.
        mSharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        mSharedPreferences.commit();
    }

    public boolean isSpFlagEnabled() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        boolean c = mSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return c;
    }

    public boolean hasSpKey() {
        PrefsStore mSharedPreferences = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // contains tells a stored false apart from an absent key, which the getBoolean readers
        // cannot do.
        boolean has = mSharedPreferences.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return has;
    }

    /**
     * 读取存储的整数，为0时返回默认值
     */
    public int getStoredVersion() {
        // parseInt throws NumberFormatException if the stored or default string is not a decimal
        // integer.
        int temp = Integer.parseInt(StorageSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 0 is treated as "no value": setStoredInt(12) then gives 12, while setStoredInt(0) gives
        // AppDefaults.defaultStoredInt.
        if (temp == 0) {
            return AppDefaults.defaultStoredInt;
        }
        return temp;
    }

    /**
     * 写入存储的整数
     */
    public void setStoredInt(int data) {
        // Stored as a decimal string, which is what lets getStoredVersion parse it back with
        // parseInt.
        StorageSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(data));
    }

    public boolean isSwitchOn() {
        // Returns a constant without reading any store, so no setter here changes the result.
        return false;
    }

}
