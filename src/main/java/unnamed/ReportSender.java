/*
 * Writes report lines to one file chosen by register and shared by all callers. Both methods are
 * synchronized on the class, so a register between two sends redirects every later line. Until a
 * path is registered, or after an empty one, lines go to logcat instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Report lines of the SDK: register() names the file they go to (relative paths under the app's files
 * directory), send() appends one line to it; attachReport()/addReportField() carry report values in an Intent.
 */
public class ReportSender {

    private static File reportFile;

    private ReportSender() {
    }

    public static synchronized void register(Context context, String path) {
        if (path == null || path.isEmpty()) {
            reportFile = null;
            return;
        }
        File file = new File(path);
        // An absolute path is kept as is; a relative one, e.g. reports/sdk.log, resolves under
        // getFilesDir().
        reportFile = file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }

    public static synchronized void send(Context context, String line) {
        if (reportFile == null) {
            Log.i(ReportSender.class.getSimpleName(), line);
            return;
        }
        File dir = reportFile.getParentFile();
        // Missing parent directories are created before the write; if mkdirs fails, the write then
        // fails with an IOException.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The file is opened in append mode and closed after each line, so earlier lines are kept
        // and every line ends with a newline.
        try (FileWriter writer = new FileWriter(reportFile, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            // A write failure is only logged; the line is lost and the caller is not told.
            Log.w(ReportSender.class.getSimpleName(), e);
        }
    }

    /** Puts every value of the report into the intent, under its own key. */
    public static void attachReport(Intent intent, JSONObject report) {
        if (intent == null || report == null) {
            return;
        }
        Iterator<String> keys = report.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns every value, whether a number or a nested object, into its string
            // form; an existing extra with the same key is overwritten.
            intent.putExtra(key, report.optString(key));
        }
    }

    public static void addReportField(Intent intent, String key, String value) {
        // A null intent is ignored.
        if (intent != null) {
            intent.putExtra(key, value);
        }
    }
}
