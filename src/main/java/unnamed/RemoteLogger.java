/*
 * Writes log lines from a thread pool into dated folders on external storage, so callers don't
 * wait on file I/O. logInfo and logError pass a level to writeAsync, which picks today's folder,
 * prunes older ones, formats the line with the time of day and writes the message. logSlow and
 * logJson first pull a section out of the tag and drop the call when that section is ignored or
 * logging is disabled. One shared instance is reached through getInstance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class RemoteLogger {
    /**
     * These are the sections whose logSlow and logJson calls are dropped; the set is filled once
     * during class initialization.
     */
    private static final Set<String> IGNORED_KEYS = new HashSet<>();

    static {
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With a cached pool, separate calls may write on separate threads in no fixed order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private void writeAsync(String logLevel, String tag, String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The tag, not the message, becomes the line prefix, and the message is the text
                // written.
                String logContent = buildLogLine(logLevel, tag);
                // The folder date comes from TimeSource, while the time of day below uses the
                // system clock.
                String dataString = DateUtil.formatDate(new Date(TimeSource.getInstance().getTimeMillis()),
                        DateStyle.YYYY_MM_DD);
                final String logPath = prepareLogFile(dataString);
                // A null path means the log root couldn't be listed, and the message is dropped.
                if (logPath != null) {
                    logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logContent, DateUtil.formatDate(new Date(System.currentTimeMillis()),
                            DateStyle.HH_MM_SS_MERGE));
                    logContent = sanitizeLog(logContent);
                    FileUtils4.writeString(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPath
                            , logContent), content, false);
                }
            }
        });
    }

    /**
     * With both markers present, kept text starts 5 characters past the first marker (marker at
     * index 10 gives start 15) and ends at a closing marker that must follow, or substring throws.
     */
    private String buildLogLine(String logLevel, String content) {
        int logClassPos = content.indexOf(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        int linePos = content.indexOf(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        String lineValue;
        if (logClassPos != -1 && linePos != -1) {
            lineValue = content.substring(logClassPos + 5, content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            lineValue = content;
        }
        return logLevel + StringDecoder.decode(new byte[]{}
                , new byte[]{}) + lineValue;
    }

    /**
     * Returns the dated folder under the log root, creating both as needed, or null when listFiles
     * fails on the root.
     */
    private String prepareLogFile(String currentDate) {
        String logFilePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(logFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File[] logFiles = file.listFiles();
        if (logFiles == null) {
            return null;
        }
        Arrays.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Comparing by sign avoids overflowing an int cast of the long difference; order
                // is oldest first.
                long value = file1.lastModified() - file2.lastModified();
                if (value > 0) {
                    return 1;
                } else {
                    return value == 0 ? 0 : -1;
                }
            }
        });

        // 只保留最近的三个日志目录
        int length = logFiles.length;
        // With 5 entries, indices 0 and 1 are deleted and the 3 newest stay; today's folder is
        // created afterwards and can make a fourth.
        if (length > 3) {
            for (int index = 0; index < length - 3; index++) {
                FileUtils4.deleteFile(logFiles[index].getAbsolutePath());
            }
        }

        file = new File(logFilePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                return file.getAbsolutePath();
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Like buildLogLine, but it starts 6 characters past the marker and returns null when either
     * marker is missing.
     */
    private String extractSection(String content) {
        int logClassPos = content.indexOf(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        int linePos = content.indexOf(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        return logClassPos != -1 && linePos != -1 ? content.substring(logClassPos + 6
                , content.indexOf(StringDecoder.decode(new byte[]{}
                , new byte[]{}))) : null;
    }

    private String sanitizeLog(String message) {
        return message.replaceAll(StringDecoder.decode(new byte[]{}
                , new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logInfo(String tag, String msg) {
        this.writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    public void logSlow(String tag, String msg, JSONObject json) {
        String key = extractSection(tag);
        if (IGNORED_KEYS.contains(key)) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric.
        int int1 = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A value of 800 is logged as an error; 499 is not.
        if (int1 >= 500 && AppConfig2.isLogEnabled()) {
            logError(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, int1));
        }
    }

    public void logJson(String tag, String msg, JSONObject json) {
        String key = extractSection(tag);
        if (IGNORED_KEYS.contains(key)) {
            return;
        }
        if (AppConfig2.isLogEnabled()) {
            logInfo(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, json.toString()));
        }
    }

    public void logError(String tag, String msg) {
        this.writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    /**
     * The JVM builds INSTANCE once, on first use of this holder class, even under concurrent
     * getInstance calls.
     */
    public static class SingletonHolder {
        private static final RemoteLogger INSTANCE = new RemoteLogger();

        private SingletonHolder() {
        }

        public static RemoteLogger getInstance() {
            return INSTANCE;
        }
    }
    public static final int REPORT_THRESHOLD = 500;


    /**
     * Private, so instances come only from the holder.
     */
    private RemoteLogger() {
    }

    public static RemoteLogger getInstance() {
        return SingletonHolder.getInstance();
    }

}
