/*
 * Resolves the app's channel as a string and caches it in the static cachedChannel field. It tries
 * ApkChannelReader2 first, then the name of a matching entry inside the installed APK, then a
 * setting stored for debug builds, and finally the default index. The APK scan is normally skipped
 * after its first run, because its finally block always leaves channelEntryName non-null. A
 * separate int preference under prefKey is written through setChannel and read through
 * getStoredValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    /**
     * A null value means the APK has not been scanned yet, and "" means it was scanned and no
     * entry matched.
     */
    private static String channelEntryName = null;
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves both as the fallback for the stored int and as the channel when resolution ends
     * without a numeric value.
     */
    private static int defaultValue = ConfigKeys3.Defaults.defaultIndex;
    public static String cachedChannel;

    private static int getStoredValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefKey, defaultValue);
    }

    // Scans the installed APK for the entry that carries the channel; falls back to "".
    private static synchronized void scanApkEntries(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            zipFile = new ZipFile(apkPath);
            Enumeration entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();

                // A name matching this marker throws, and the catch swallows the exception, so the
                // scan stops early and keeps any earlier match.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Later matches overwrite earlier ones, so the last matching entry in enumeration
                // order wins.
                if (name.startsWith(channelPrefix)) {
                    channelEntryName = name;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

            // This runs after both success and failure, so the split in getChannel never sees
            // null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }

        }
    }

    private static void storeValue(Context context, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(prefKey, value);
        editor.apply();
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        cachedChannel = ApkChannelReader2.getChannel(context);
        if (TextUtils.isEmpty(cachedChannel)) {
            if (channelEntryName == null) {
                scanApkEntries(context);
            }

            // The channel is the second token, so a name splitting into ["prefix", "123"] gives
            // "123". A name without the separator yields one part and leaves "".
            String[] parts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedChannel = "";

            if (parts.length >= 2) {
                cachedChannel = parts[1];
            }
        }

        try {
            // The parse only validates the value and its result is discarded, so any non-numeric
            // value, including "", falls through to the fallbacks.
            Integer.parseInt(cachedChannel);
        } catch (Exception exception) {
            if (DebugConfig.isDebug()) {
                StorageSettings storage = StorageSettings.getInstance();
                // The stored debug string replaces the channel without being checked as numeric.
                cachedChannel = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            if (TextUtils.isEmpty(cachedChannel)) {
                // An empty result becomes the default index as a decimal string, so the cache is
                // non-empty and later calls return early.
                cachedChannel = String.valueOf(defaultValue);
            }
        }

        return cachedChannel;
    }

    public static void setChannel(Context context, final int channel) {
        // 检查channel参数是否为-1，如果是，则记录默认值
        if (channel == -1) {
            // 调用storeValue方法，将defaultValue记录下来
            storeValue(context, defaultValue);
        } else {
            // 调用storeValue方法，将channel记录下来
            storeValue(context, channel);
        }
    }
}
