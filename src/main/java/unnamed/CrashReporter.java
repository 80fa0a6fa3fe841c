/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each reported
 * throwable into a properties-style crash file. reportException gathers package and Build fields,
 * storage and heap figures, custom key/value data and the full cause chain into the shared
 * crashInfo Properties, then saveCrashToFile appends them to a timestamped file under a directory
 * on external storage. register must run before any report, because it stores the Context that
 * collectDeviceInfo and the file listing use, and it remembers the previous handler that
 * uncaughtException later reinstates. Uploading is separate: UploadThread hands the crash
 * directory path to CrashFileUploader. After an uncaught crash the interaction mode decides
 * whether the previous handler gets the crash or the process is restarted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * crashInfo is never cleared between reports, so a key set by an earlier report stays in later
 * ones unless the new report overwrites it; KEY_REPORT_TYPE, set only by reportSilentException, is
 * one such key.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {


    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CrashReporter sInstance;
    private static final int DEFAULT_COUNT = 5;
    private Context appContext;
    /**
     * Holds the handler that was installed before register. restoreDefaultHandler puts it back,
     * and the SILENT branch of uncaughtException forwards the crash to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Holds every field of the current report; writeProperties writes it out as key=value lines.
     */
    private Properties crashInfo = new Properties();
    /**
     * Pairs supplied by the caller, which formatCustomData flattens into one string when a report
     * is made. As a HashMap, its iteration order is unspecified, so line order in the file can
     * vary.
     */
    public Map<String, String> customData = new HashMap();
    /**
     * handleException uses this mode, and so does reportException when it is passed null;
     * uncaughtException also reads it to choose between forwarding and restarting.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    /**
     * Static, so one URI is shared by every instance; postReport builds its URL from it.
     */
    private static Uri reportUri;
    private Bundle extras = new Bundle();
    /**
     * getCrashDirectory fills this on its first call and returns the cached value after that; null
     * means it has not been computed yet.
     */
    private String logDirectory = null;
    /**
     * Each constant below is built by StringDecoder.decode during class initialisation, so its
     * text is only known at run time.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_UNUSED_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PHONE_MODEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MARKER_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MARKER_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MARKER_OTHER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_UNUSED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * If crashInfo holds this key, saveCrashToFile starts the file name with FILE_PREFIX.
     */
    public static final String KEY_REPORT_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * allFilesHavePrefix tests names against this prefix, and saveCrashToFile uses it for reports
     * that carry a report type.
     */
    public static final String FILE_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_EXTRA_UNUSED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * saveCrashToFile sets these from the stack-trace text, and reportException resets both before
     * each save. If either is true, reportException returns before calling onCrashHandled.
     */
    private boolean containsPrimaryMarker = false;
    private boolean containsSecondaryMarker = false;

    /**
     * Synchronized so that threads racing on first use all receive the same instance.
     */
    public static synchronized CrashReporter getInstance() {
        if (sInstance == null)
            sInstance = new CrashReporter();
        return sInstance;
    }

    /**
     * Fills crashInfo with version, package, Build fields, storage sizes, files directory, device
     * id, density and maximum heap. Example for the heap value: maxMemory of 268435456 bytes /
     * 1024 / 1024 = 256. Any exception, such as a null context, is logged and skips the remaining
     * puts, so the fields already added stay.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                this.crashInfo.put(KEY_VERSION_NAME, packageInfo.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : packageInfo.versionName);
                // The int is turned into a String because writeProperties casts every value to
                // String and would throw ClassCastException otherwise.
                this.crashInfo.put(KEY_VERSION_CODE, packageInfo.versionCode + "");
            } else {
                this.crashInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.crashInfo.put(KEY_PACKAGE_NAME, context.getPackageName());
            this.crashInfo.put(KEY_PHONE_MODEL, Build.MODEL);
            this.crashInfo.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.crashInfo.put(KEY_BOARD, Build.BOARD);
            this.crashInfo.put(KEY_BRAND, Build.BRAND);
            this.crashInfo.put(KEY_DEVICE, Build.DEVICE);
            this.crashInfo.put(KEY_DISPLAY, Build.DISPLAY);
            this.crashInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.crashInfo.put(KEY_HOST, Build.HOST);
            this.crashInfo.put(KEY_BUILD_ID, Build.ID);
            this.crashInfo.put(KEY_MODEL, Build.MODEL);
            // The version code from AppUtils3 is appended to Build.PRODUCT after two decoded
            // strings, all in one value.
            int versionCode = AppUtils3.getVersionCode(context, context.getPackageName());
            this.crashInfo.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            this.crashInfo.put(KEY_TAGS, Build.TAGS);
            this.crashInfo.put(KEY_BUILD_TIME, Build.TIME + "");
            this.crashInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            this.crashInfo.put(KEY_USER, Build.USER);
            // Storage sizes are stored as Strings for the same String cast in writeProperties.
            this.crashInfo.put(KEY_TOTAL_STORAGE, getTotalStorage() + "");
            this.crashInfo.put(KEY_AVAILABLE_STORAGE, getAvailableStorage() + "");
            this.crashInfo.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // Reads the appContext field rather than the context argument; reportException passes
            // appContext, so the two are the same object on that path.
            String deviceId = DeviceInfoReporter.getDeviceId(appContext);
            if (deviceId != null)
                this.crashInfo.put(KEY_DEVICE_ID, deviceId);
            else {
                this.crashInfo.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.crashInfo.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maximum heap size in megabytes
            this.crashInfo.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Logged instead of rethrown, so a failure while collecting data does not stop
            // reportException from saving the stack trace.
            Logger4.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Uploads the crash directory on a new thread. getCrashDirectory may create that directory
     * first.
     */
    public void startReportThread() {
        UploadThread thread = new UploadThread();
        thread.setFilePath(getCrashDirectory());
        thread.start();
    }

    /**
     * Package-private read of the static URI set by setReportUri.
     */
    static Uri getReportUri() {
        return reportUri;
    }

    /**
     * Carries one path to upload away from the calling thread. setFilePath must be called before
     * start, otherwise run passes null.
     */
    public final class UploadThread extends Thread {
        private String logPath;
        private String filePath;

        public UploadThread() {
            this.logPath = null;
            this.filePath = null;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Sets the outer reporter's context only when none is set yet, so a context already stored
         * by register takes precedence.
         */
        public void attachContext(Context applicationContext) {
            if (CrashReporter.getContext(CrashReporter.this) == null)
                CrashReporter.setContext(CrashReporter.this, applicationContext);
        }

        public void setLogPath(String logPath) {
            this.logPath = logPath;
        }

        @Override
        public void run() {
            try {
                // Exceptions are caught and logged as warnings here. Without this they would reach
                // the default uncaught-exception handler, which after register is this reporter.
                uploadReport(CrashReporter.this, getContext(CrashReporter.this), this.filePath);
            } catch (Exception e) {
                Logger4.w(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    /**
     * Joins the external storage root, a decoded piece, the configured root directory name and two
     * more decoded pieces, creates the directory if it is missing, and caches the path.
     * saveCrashToFile appends file names directly onto this string.
     */
    private String getCrashDirectory() {
        String str;
        if (this.logDirectory == null) {
            this.logDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            str = AppContextHolder2.getInstance().getConfig().getRootDirName();
            this.logDirectory += str;
            this.logDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            this.logDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            str = this.logDirectory;
            File file = new File(str);
            if (!file.exists())
                file.mkdirs();
        }
        return this.logDirectory;
    }

    /**
     * Adds three fixed entries to the given properties object, which changes the caller's
     * instance, then posts the whole set as a form. setReportUri must be called first, or
     * reportUri.toString() throws NullPointerException.
     */
    private static void postReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUri.toString());
        Logger4.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        FormHttpClient.postForm(properties, url);
    }

    /**
     * Passes the same path to CrashFileUploader.upload and then to delete, in that order; the
     * context argument is not passed on.
     */
    private void uploadReportFile(Context context, String str) {
        CrashFileUploader.upload(str);
        CrashFileUploader.delete(str);
    }

    /**
     * Appends crashInfo to a file and returns its path, or returns null on any exception. Example
     * with time 1234 and a report type set: directory + FILE_PREFIX + decoded piece + "1234" +
     * FILE_SUFFIX. Without a report type the prefix is left out.
     */
    private String saveCrashToFile() {
        try {
            Logger4.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis();
            String str = this.crashInfo.getProperty(KEY_REPORT_TYPE);
            String directory = getCrashDirectory();
            directory += ((str != null) ? FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + time + FILE_SUFFIX;
            File file = new File(directory);
            // Opened in append mode, so a second save with the same millisecond timestamp writes
            // after the first one instead of replacing it.
            FileOutputStream fileoutputstream = new FileOutputStream(file, true);
            Logger4.i(TAG, directory, this);
            // Expects reportException to have stored KEY_STACK_TRACE. If it is missing, contains
            // throws NullPointerException, and the catch turns that into a null return.
            String stackTrace = this.crashInfo.getProperty(KEY_STACK_TRACE);
            // containsPrimaryMarker needs both MARKER_PRIMARY and MARKER_SECONDARY in the trace.
            // MARKER_OTHER is checked only when that pair is not found, and it sets
            // containsSecondaryMarker.
            if (stackTrace.contains(MARKER_PRIMARY) && stackTrace.contains(MARKER_SECONDARY)) {
                this.containsPrimaryMarker = true;
            } else if (stackTrace.contains(MARKER_OTHER)) {
                this.containsSecondaryMarker = true;
            }
            // replaceAll treats the decoded first argument as a regular expression. Each match
            // becomes a newline, and the result is stored back before the write.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.crashInfo.setProperty(KEY_STACK_TRACE, stackTrace);
            writeProperties(fileoutputstream, this.crashInfo);
            fileoutputstream.flush();
            fileoutputstream.close();
            return directory;
        } catch (Exception e) {
            Logger4.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Joins each entry as key, decoded separator, value and newline; an empty map gives "". A null
     * key or value becomes the text "null" through string concatenation.
     */
    private String formatCustomData() {
        String str2 = "";
        for (Map.Entry entry : this.customData.entrySet())
            str2 = str2 + (String) entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (String) entry.getValue() + "\n";
        return str2;
    }

    /**
     * Static bridge that lets UploadThread.run reach the private uploadReportFile.
     */
    public static void uploadReport(CrashReporter unnamedCrashReporter, Context applicationContext, String str) {
        unnamedCrashReporter.uploadReportFile(applicationContext, str);
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Synchronizes on this instance, but reportUri is static, so the value applies to every
     * CrashReporter.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * Returns data-partition size in bytes as block size × block count. blockSize is widened to
     * long first, so the product cannot overflow int. Example: 4096 × 1000000 = 4096000000.
     */
    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getBlockCount() * blockSize;
    }

    /**
     * Writes a header of decoded text plus the current Date. It then writes one key=value line per
     * entry, using the line separator from a decoded system property or "\n" if that is null. Keys
     * and values are cast to String and nothing is escaped, so the output may not load back
     * through Properties.load.
     */
    public synchronized void writeProperties(OutputStream stream, Properties properties) throws IOException {
        if (properties == null)
            return;
        String line = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (line == null)
            line = "\n";
        StringBuilder builder = new StringBuilder(200);
        OutputStreamWriter outputstreamwriter = new OutputStreamWriter(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputstreamwriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputstreamwriter.write(new Date().toString());
        outputstreamwriter.write(line);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            builder.append((String) entry.getKey());
            builder.append('=');
            builder.append((String) entry.getValue());
            builder.append(line);
            outputstreamwriter.write(builder.toString());
            builder.setLength(0);
        }
        // Only flushed, not closed, so the caller keeps ownership of the stream; saveCrashToFile
        // closes it afterwards.
        outputstreamwriter.flush();
    }

    public void setInteractionMode(ReportingInteractionMode reportingInteractionMode) {
        this.interactionMode = reportingInteractionMode;
    }

    /**
     * Returns true for an empty array; a null array throws NullPointerException.
     */
    public boolean allFilesHavePrefix(String[] filenames) {
        for (String filename : filenames) {
            if (!filename.startsWith(FILE_PREFIX))
                return false;
        }
        return true;
    }

    /**
     * Lists names in the app's internal files directory that end with a decoded suffix. This is a
     * different directory from the one getCrashDirectory returns. Returns null before register has
     * stored a context.
     */
    public String[] listCrashFiles() {
        if (this.appContext == null)
            return null;
        File filesDirectory = this.appContext.getFilesDir();
        if (filesDirectory == null)
            return null;
        return filesDirectory.list(new FilenameFilter() {
            @Override
            public boolean accept(File file, String str) {
                if (str != null)
                    return str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        });
    }

    /**
     * Reports using the mode set through setInteractionMode, which is SILENT by default.
     */
    public void handleException(Throwable throwable) {
        reportException(throwable, this.interactionMode);
    }

    public void addCustomData(String str, String str2) {
        this.customData.put(str, str2);
    }

    /**
     * Sets the report type before saving, which gives the file FILE_PREFIX. Because crashInfo is
     * never cleared, the key stays for later reports too.
     */
    public void reportSilentException(Throwable throwable) {
        this.crashInfo.put(KEY_REPORT_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportException(throwable, ReportingInteractionMode.SILENT);
    }

    /**
     * Must be called before the first crash. It records the current default handler, installs this
     * reporter in its place and stores the context used for device info and file listing.
     */
    public void register(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.appContext = context;
    }

    /**
     * A null mode falls back to interactionMode, and a null throwable is replaced by a new
     * Exception, so a trace is always produced. The text holds the message ("null" if the message
     * is null), then the full stack trace, then each cause's trace in turn.
     */
    public void reportException(Throwable throwable, ReportingInteractionMode mode) {
        if (mode == null)
            mode = this.interactionMode;
        if (throwable == null)
            throwable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectDeviceInfo(this.appContext);
        this.crashInfo.put(KEY_CUSTOM_DATA, formatCustomData());
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        mPrintWriter.append(throwable.getMessage());
        throwable.printStackTrace(mPrintWriter);
        Logger4.getStackTraceString(throwable);
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause())
            cause.printStackTrace(mPrintWriter);
        this.crashInfo.put(KEY_STACK_TRACE, mStringWriter.toString());
        mPrintWriter.close();
        // Reset before saving, so flags left by a previous report cannot suppress this one.
        this.containsPrimaryMarker = false;
        this.containsSecondaryMarker = false;
        String strC = saveCrashToFile();
        Logger4.i(TAG, strC, this);
        if (this.containsPrimaryMarker || this.containsSecondaryMarker)
            return;
        if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
            onCrashHandled(this.appContext, null);
        }
    }

    /**
     * Does nothing if register was never called, because defaultHandler is still null.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null)
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

    /**
     * Deletes each name from listCrashFiles inside getFilesDir; does nothing before register has
     * stored a context.
     */
    public void deleteCrashFiles() {
        String[] fileNames = listCrashFiles();
        if (fileNames != null) {
            for (String file : fileNames) {
                File mFile = new File(this.appContext.getFilesDir(), file);
                mFile.delete();
            }
        }
    }

    /**
     * Restores the previous handler first, so a crash during reporting is not routed back here.
     * Any Exception while reporting is swallowed so execution still reaches the mode handling.
     * TOAST waits 4000 ms before going on. SILENT forwards the crash to the previous handler, and
     * every other mode logs the app label and takes the restart path.
     */
    @Override
    public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
        try {
            restoreDefaultHandler();
            handleException(paramThrowable);
        } catch (Exception e) {
        }
        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                Logger4.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(paramThread, paramThrowable);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                CharSequence applicationName = this.appContext.getPackageManager().getApplicationInfo(this.appContext.getPackageName(), 0).loadLabel(this.appContext.getPackageManager());
                Logger4.e(TAG, applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramThrowable.getMessage(), paramThrowable);
            } catch (PackageManager.NameNotFoundException e) {
                Logger4.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                // log the current process id, then restart the app process
                Logger4.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                // Placed in finally, so the restart runs even when the label lookup throws
                // NameNotFoundException.
                ProcessPhoenix.triggerRebirth(this.appContext);
            }
        }
    }

    /**
     * Same calculation as getTotalStorage, but uses available blocks. Example: 4096 × 250000 =
     * 1024000000 bytes free.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    /**
     * Static accessor that UploadThread uses to read the outer reporter's context.
     */
    public static Context getContext(CrashReporter unnamedCrashReporter) {
        return unnamedCrashReporter.appContext;
    }

    /**
     * Stores the context on the given reporter and returns the same context.
     */
    public static Context setContext(CrashReporter unnamedCrashReporter, Context applicationContext) {
        unnamedCrashReporter.appContext = applicationContext;
        return applicationContext;
    }

    /**
     * Empty hook that reportException calls for SILENT and TOAST when neither marker flag is set;
     * subclasses can override it. The shown caller always passes null for msg.
     */
    public void onCrashHandled(Context context, String msg) {
    }

}
