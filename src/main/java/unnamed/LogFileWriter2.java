/*
 * Writes crash reports to a new timestamped text file in shared storage while the app runs in
 * debug mode. uploadLog registers a crash callback with CrashHelper; on each crash the callback
 * joins error type, message and stack trace and picks the write path by SDK level: MediaStore into
 * a Downloads subfolder on Android 10 and later, direct file output under external storage before
 * that. Both paths write a header line and the current date before the text and swallow every
 * exception. A single shared instance is held lazily by the nested Holder class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogFileWriter2 {
    private static final int BUFFER_SIZE = 512 * 1024;

    // 公共方法：写入日志
    public static void writeToDownloads(LogFileWriter2 writer, String logContent) {
        // Static route to the MediaStore writer; callers must be on API 29 or higher, which the
        // crash callback checks before calling.
        writer.writeLogWithMediaStore(logContent);
    }

    // Android 10 以下：写入外部存储目录
    private void appendExternalFile(String value) {
        try {
            String externalRoot = String.valueOf(Environment.getExternalStorageDirectory());
            String outputDir = externalRoot + File.separator + AppContextHolder2.getInstance().getConfig().getRootDirName() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The current millisecond in the file name gives each crash its own file, so append
            // mode only matters if two writes land in the same millisecond.
            String logFile = outputDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File outputPath = new File(logFile);
            // FileUtils.createOrExistsFile creates the missing parent directories as well as the
            // file.
            FileUtils.createOrExistsFile(outputPath);
            FileOutputStream fileOutputStream = new FileOutputStream(outputPath, true);
            // replaceAll treats its first argument as a regular expression and turns each match
            // into a newline. A null value throws here and the catch below absorbs it.
            writeEntry(fileOutputStream,
                    value.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only flushes the writer and leaves the stream open for the caller to close. A null entry
     * writes nothing, not even the header.
     */
    private void writeEntry(OutputStream outputStream, String entry) throws IOException {
        if (entry == null) {
            return;
        }

        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        // An unsupported charset name makes this constructor throw UnsupportedEncodingException,
        // an IOException passed up to the caller.
        OutputStreamWriter fileWriter = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fileWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fileWriter.write((new Date()).toString());
        fileWriter.write(lineSeparator);
        fileWriter.write(entry);

        fileWriter.flush();
    }

    /**
     * Returns the single instance; the Holder class, and with it the instance, is only loaded on
     * the first call.
     */
    public static LogFileWriter2 getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        /**
         * Class initialization runs this creation once, and the JVM makes it thread-safe.
         */
        private static final LogFileWriter2 INSTANCE = new LogFileWriter2();

        private Holder() {
        }

        public static LogFileWriter2 getInstance() {
            return Holder.INSTANCE;
        }
    }

    /**
     * Writes nothing when MediaStoreHelper returns no URI. Unlike the older path, it separates the
     * date and text with a plain newline, not the system line separator.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeLogWithMediaStore(String logContent) {
        // Android 10+ 使用 MediaStore API 写入公共 Download 目录
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator +
                AppContextHolder2.getInstance().getConfig().getRootDirName() + File.separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        String displayName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            Uri uri = MediaStoreHelper.getOrInsertDownload(displayName, displayName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (uri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                // A null stream from the resolver leads to a runtime exception that the outer
                // catch absorbs.
                OutputStream outputStream = resolver.openOutputStream(uri);
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);

                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(logContent);
                    writer.flush();
                } catch (IOException e) {
                    // ignore
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the resolver
                        // stream beneath it.
                        writer.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Static route to the writer used below Android 10.
     */
    public static void writeToExternalFile(LogFileWriter2 fileWriter, String log) {
        fileWriter.appendExternalFile(log);
    }

    /**
     * Only registers the crash callback; the three arguments are passed through to CrashHelper
     * together with the device model and the debug flag.
     */
    public void uploadLog(String env, String version, String userId) {
        // 初始化崩溃回调，调试模式下把崩溃信息写入文件
        CrashHelper.initCrashReport(AppHelper.getApplication(), env,
                DeviceInfo.getComponentKey(AppHelper.getApplication()),
                Build.MODEL, version, userId,
                DebugConfig.isDebug(), new CrashHelper.CrashStartCallback() {
                    @Override
                    public Map<String, String> onCrashStart(int exceptionType, String errorType, String errorMessage, String stackTrace) {
                        // The debug flag is read again at crash time, so a file is only written if
                        // debug mode is on when the crash happens.
                        if (DebugConfig.isDebug() == true) {
                            final String log = errorType + "\n" +
                                    errorMessage + "\n" +
                                    stackTrace + "\n";

                            // SDK level 29 is Android 10, the same level the MediaStore writer
                            // requires.
                            if (Build.VERSION.SDK_INT >= 29) {
                                // Android 10+ 使用 MediaStore API
                                writeToDownloads(LogFileWriter2.this, log);
                            } else {
                                // Android 10 以下写入外部存储目录
                                writeToExternalFile(LogFileWriter2.this, log);
                            }
                        }

                        return null;
                    }
                });
    }
}
