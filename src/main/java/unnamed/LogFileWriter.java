/*
 * Writes log lines to a file under Downloads, but only in debug mode, and the file name includes
 * the class-load time, so each process start gets a new file. Writes go through a single-thread
 * executor, created on first use, so callers do not wait on file I/O and entries are written one
 * at a time in submission order. On Android 10 and later the file is reached through a MediaStore
 * Uri: the old content is read, the output stream is opened, and the old content is copied back
 * before the new line is added. Older versions append straight to a File and delete it once it
 * exceeds maxLogSize.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Set once in the static block, so every write in the process goes to the same file.
     */
    private static final String fileName;             // Log file storage name
    private static final String logFilePath;                            // Log file path
    /**
     * 512L * 1024 * 1024 is 536,870,912 bytes; the L keeps the product in long arithmetic.
     */
    public static final long maxLogSize = 512L * 1024 * 1024;           // Maximum log file size (512M)
    /**
     * 512 * 1024 is 524,288 chars for each copy read on the MediaStore path.
     */
    private static final int bufferSize = 512 * 1024;                   // Buffer size for read/write operation

    static {
        // This relative Downloads path is passed to MediaStoreHelper. The pre-Q branch builds its
        // own absolute path from the external storage root.
        String filePath = Environment.DIRECTORY_DOWNLOADS +
                File.separator + ConfigKeys3.configValue44 + File.separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        logFilePath = filePath;
        fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Write log to file
     * @param tag       Class
     * @param content   Log
     */
    public static void writeLog(String tag, String content) {
        // Outside debug mode nothing is queued and no file is touched.
        if (DebugConfig.isDebugMode()) {
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            appendToLog(type, tag, content);
        }
    }

    private static void appendToLog(String type, String tag, String content) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Android 10+: rewrite the file through MediaStore, copying the old content first
                Uri uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, logFilePath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    Context context = AppHelper.getApplication();
                    ContentResolver cr = context.getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream i = cr.openInputStream(uri);
                        // available() serves as the size gate. At or above maxLogSize, or with a
                        // null stream, reader stays null, so the old lines are dropped and the
                        // file holds only the new one.
                        if (i != null && i.available() < maxLogSize)
                            reader = new InputStreamReader(i, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If opening fails, writer stays null and this entry is skipped silently.
                        writer = new OutputStreamWriter(new BufferedOutputStream(cr.openOutputStream(uri)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if (writer != null) {
                        String now = formatTimestamp();
                        String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), now, type, tag, content);
                        try {
                            char[] buff = new char[bufferSize];
                            if (reader != null) {
                                int len = -1;
                                // The old content is copied back in bufferSize chunks before the
                                // new line, because the output stream opened above replaces what
                                // the file held.
                                while ((len = reader.read(buff)) != -1) {
                                    writer.write(buff, 0, len);
                                }
                            }
                            writer.write(log);
                        } catch (IOException e) {
                        } finally {
                            // Closing in finally flushes the buffered stream even when the copy
                            // throws.
                            try {
                                writer.close();
                            } catch (IOException e) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {}
                            }
                        }
                    }
                }
            } else { // Older versions: append directly to the file in external storage
                File file = new File(Environment.getExternalStorageDirectory()
                        + File.separator + Environment.DIRECTORY_DOWNLOADS
                        + File.separator + ConfigKeys3.configValue44 + File.separator + fileName);
                // fileSize returns -1 for a missing file or a non-file, which never exceeds the
                // limit, so only a real oversized file is deleted.
                if (file.exists()) { // If the file is bigger than 512M delete the file
                    long size = fileSize(file);
                    if (size > maxLogSize)
                        FileUtils.delete(file);
                }
                String now = formatTimestamp();
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), now, type, tag, content);
                // true selects append mode, so each call adds a line rather than replacing the
                // file.
                FileIOUtils.writeFileFromString(file, log,true); // Write Log
            }
        });
    }

    private static long fileSize(File file) {
        if (!FileUtils.isFile(file)){
            return -1;
        }
        return file.length();
    }

    private static String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        // 将时间戳转换为毫秒级别
        if (String.valueOf(timestamp).length() < 13) {
            // For example, a 10-digit seconds value of 1700000000 becomes 1700000000000.
            // currentTimeMillis already yields 13 digits for present dates, so this branch is
            // normally skipped.
            timestamp *= 1000;
        }
        Date date = new Date(timestamp);
        // A new formatter is made on each call instead of one being shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormat.format(date);
    }

    /**
     * Assigned lazily in appendToLog on the first write.
     */
    private static ExecutorService executor;
}
