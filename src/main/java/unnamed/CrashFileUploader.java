/*
 * Collects the report files for a crash path: the files directly inside it and the sibling files
 * whose path begins with it. upload loads each one as Properties and posts it to CrashReporter's
 * report uri. upload and delete share crashFiles, so they see the same set, and delete is kept
 * separate so the caller decides when to remove the files.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Uploads the crash reports CrashReporter saved (a property file per crash, named by the crash directory's path
 * and the time) as form posts to the report address, and deletes them once sent.
 */
public final class CrashFileUploader {
    private CrashFileUploader() {
    }

    public static void upload(String path) {
        for (File file : crashFiles(path)) {
            Properties report = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                report.load(in);
                FormHttpClient.postForm(report, new URL(String.valueOf(CrashReporter.getReportUri())));
            } catch (Exception e) {
                // The first file that fails aborts the loop, so the files after it are not sent.
                throw new RuntimeException(e);
            }
        }
    }

    public static void delete(String path) {
        for (File file : crashFiles(path)) {
            file.delete();
        }
    }

    private static List<File> crashFiles(String path) {
        List<File> files = new ArrayList<>();
        // A null path yields no files.
        if (path == null) {
            return files;
        }
        File base = new File(path);
        File[] inside = base.listFiles();
        if (inside != null) {
            for (File file : inside) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        File[] siblings = base.getAbsoluteFile().getParentFile() == null ? null
                : base.getAbsoluteFile().getParentFile().listFiles();
        if (siblings != null) {
            for (File file : siblings) {
                // For example, with path /d/crash the sibling /d/crash_a matches by prefix, while
                // /d/other does not.
                if (file.isFile() && file.getPath().startsWith(base.getAbsolutePath())) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
