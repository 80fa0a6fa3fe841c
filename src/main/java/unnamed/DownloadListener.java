/*
 * Callbacks for a download's start, its progress against the total, the finished file, or a
 * failure.
 */
package unnamed;

import java.io.File;

public interface DownloadListener {
    void onStart();
    void onFinish(File file);
    void onProgress(long progress, long total);
    void onFailure(Throwable error);
}
