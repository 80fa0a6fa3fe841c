/*
 * Each writeLog call hands the line "tag message" plus a CRLF to
 * FileUtils3.writeTextAsyncTaskFile, targeting the app directory.
 */
package unnamed;

/** Appends a tag's log lines to the app's log file (as LogUtil does for errors). */
public class LogFile {
    private final String tag;

    public LogFile(String tag) {
        this.tag = tag;
    }

    public void writeLog(String message) {
        FileUtils3.writeTextAsyncTaskFile(StoragePaths.ExternalStorage.appDir, tag + ' ' + message + "\r\n");
    }
}
