/*
 * The contract of the downloader's task store. It gets and saves task models and per-connection
 * segment entries, and it is told of each state change of a download, keyed by download id.
 * getSnapshot lets the caller walk the stored tasks once, and remove and clear drop them.
 */
package unnamed;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * Where the downloader keeps its tasks (FileDownloadModel) and their connections (SegmentEntry) and hears of
 * each change of a task.
 */
public interface CacheApi {
    void onStarted(int downloadId);

    void scheduleCheck(int downloadId);

    void onError(int downloadId, Throwable error, long soFarBytes);

    void onModelCreated(FileDownloadModel model);

    void onProgress(int downloadId, int connectionCount);

    void onFailed(int downloadId, Throwable throwable);

    void clear();

    void onPaused(int downloadId, long soFarBytes);

    /**
     * index selects the connection, and currentOffset is its new position in the file.
     */
    void onSegmentProgress(int downloadId, int index, long currentOffset);

    void onCompleted(int downloadId, long soFarBytes);

    Snapshot getSnapshot();

    void onModelUpdated(FileDownloadModel model);

    void onConnected(int downloadId, String etag, long total, long soFarBytes, int segmentCount);

    void onWaiting(int downloadId);

    /**
     * Returns the segment entries recorded for a download, one per connection.
     */
    List<SegmentEntry> getSyncItems(int downloadId);

    FileDownloadModel getModel(int downloadId);

    void onFileNameChanged(int downloadId, long total, String etag, String fileName);

    void saveEntry(SegmentEntry entry);

    void onFinished(int downloadId, long soFarBytes);

    boolean remove(int id);

    /** The stored tasks, walked once at start to drop the invalid ones. */
    interface Snapshot extends FileDownloadDatabase.Maintainer {
    }
}
