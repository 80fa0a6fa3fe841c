/*
 * Persists download state by forwarding each lifecycle callback straight to one
 * SqliteDatabaseImpl, and keeps no state of its own beyond that instance. The callback names do
 * not always match the database call they make, so check the target call before relying on a name.
 * For example, onStarted marks the task pending, onPaused writes progress, onFinished writes a
 * pause and onWaiting drops the task's connections. createSnapshot is the only method that
 * reshapes data: it turns in-memory segment lists into ConnectionModel lists before handing both
 * maps to the database's maintainer.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the downloader's tasks and connections to its SQLite database (FileDownloader's own tables).
 */
public class DbWriter {
    /**
     * Every method below goes through this one instance, and nothing else in the class touches
     * storage.
     */
    private final SqliteDatabaseImpl db = new SqliteDatabaseImpl();

    public void onStarted(int downloadId) {
        db.updatePending(downloadId);
    }

    public void onError(int downloadId, Throwable error, long soFarBytes) {
        db.updateError(downloadId, error, soFarBytes);
    }

    public void onModelCreated(FileDownloadModel model) {
        db.insert(model);
    }

    public void onModelUpdated(FileDownloadModel model) {
        db.update(model);
    }

    public void onProgress(int downloadId, int connectionCount) {
        db.updateConnectionCount(downloadId, connectionCount);
    }

    public void onFailed(int downloadId, Throwable throwable) {
        db.updateRetry(downloadId, throwable);
    }

    public void clear() {
        db.clear();
    }

    public void onPaused(int downloadId, long soFarBytes) {
        db.updateProgress(downloadId, soFarBytes);
    }

    public void onSegmentProgress(int downloadId, int index, long currentOffset) {
        db.updateConnectionModel(downloadId, index, currentOffset);
    }

    public void onCompleted(int downloadId, long soFarBytes) {
        db.updateCompleted(downloadId, soFarBytes);
    }

    public void onConnected(int downloadId, String etag, long total, long soFarBytes, int segmentCount) {
        // The argument order changes on the way through: soFarBytes is passed before total, unlike
        // in this method's own parameter list.
        db.updateOldEtagOverdue(downloadId, etag, soFarBytes, total, segmentCount);
    }

    public void onWaiting(int downloadId) {
        db.removeConnections(downloadId);
    }

    public void onFileNameChanged(int downloadId, long total, String etag, String fileName) {
        db.updateConnected(downloadId, total, etag, fileName);
    }

    public void saveEntry(SegmentEntry entry) {
        // SegmentEntry is accepted here as a connection model, and createSnapshot relies on the
        // same subtype relation.
        db.insertConnectionModel(entry);
    }

    public void onFinished(int downloadId, long soFarBytes) {
        db.updatePause(downloadId, soFarBytes);
    }

    public void remove(int id) {
        db.remove(id);
    }

    /** The stored tasks, with the ones still in memory taken from there. */
    public CacheApi.Snapshot createSnapshot(SparseArray<FileDownloadModel> models, SparseArray<List<SegmentEntry>> entries) {
        // Java generics do not treat a List<SegmentEntry> as a List<ConnectionModel>, so each list
        // is copied into a new ArrayList under the same download id. The new lists hold the same
        // entry objects.
        SparseArray<List<ConnectionModel>> connections = new SparseArray<>();
        for (int i = 0; i < entries.size(); i++) {
            connections.put(entries.keyAt(i), new ArrayList<ConnectionModel>(entries.valueAt(i)));
        }
        final FileDownloadDatabase.Maintainer maintainer = db.maintainer(models, connections);
        // Every method of the returned snapshot delegates unchanged to the maintainer, which the
        // anonymous class can capture because it is final.
        return new CacheApi.Snapshot() {
            @Override
            public Iterator<FileDownloadModel> iterator() {
                return maintainer.iterator();
            }

            @Override
            public void onFinishMaintain() {
                maintainer.onFinishMaintain();
            }

            @Override
            public void onRemovedInvalidData(FileDownloadModel model) {
                maintainer.onRemovedInvalidData(model);
            }

            @Override
            public void onRefreshedValidData(FileDownloadModel model) {
                maintainer.onRefreshedValidData(model);
            }

            @Override
            public void changeFileDownloadModelId(int oldId, FileDownloadModel model) {
                maintainer.changeFileDownloadModelId(oldId, model);
            }
        };
    }
}
