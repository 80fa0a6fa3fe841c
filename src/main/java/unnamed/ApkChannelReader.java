/*
 * Finds a numeric channel string for the running app and caches it in the static channel field.
 * getChannel returns a non-empty cached value first, then asks ApkChannelReader2, and only if that
 * is empty falls back to scanning the installed APK's zip entries for a name starting with a
 * decoded prefix. The matched entry name is kept separately in channelEntry, so once a scan has
 * run, later calls reuse it instead of reopening the APK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Public and mutable; an empty value does not count as cached, so each later call queries
     * ApkChannelReader2 again.
     */
    public static String channel;

    private static final String CHANNEL_ENTRY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first scan; afterwards it holds the matched entry name, or empty when nothing
     * matched or the APK could not be read.
     */
    private static String channelEntry;

    public static String getChannel(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String str = channel;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            // Elapsed-time trace; the threshold is never reached in practice
            if (currentTimeMillis > 1708420016532L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        channel = ApkChannelReader2.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                scanApkForChannel(context);
            }
            // The channel is the second piece after splitting the entry name on a decoded
            // separator; an empty entry splits into one piece and leaves the channel empty.
            String[] split = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
            // Only text that parses as an int survives: a piece such as 123 is kept, while abc, an
            // empty string or a number beyond int range resets the channel to empty.
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        String str2 = channel;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708420016532L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    // Remembers the last APK entry whose name starts with the decoded prefix
    private static synchronized void scanApkForChannel(Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        String sourceDir = context.getApplicationInfo().sourceDir;
        String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipFile = null;
        try {
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Every entry is checked, so when several match, the last one in zip order
                    // wins.
                    if (name.startsWith(entryPrefix)) {
                        channelEntry = name;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }

                // Set even after an IOException, so channelEntry is never null afterwards and the
                // split in getChannel does not see null.
                if (channelEntry == null) {
                    channelEntry = "";
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708420016532L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
