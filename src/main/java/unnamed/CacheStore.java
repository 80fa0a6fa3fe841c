/*
 * The in-memory form of the downloader store. Task models and segment entry lists live in two
 * SparseArrays keyed by download id, and each array is guarded by a lock on itself. Models are
 * replaced whole on create or update, entries are appended per connection and updated in place as
 * offsets move, and onWaiting drops a task's entries. The remaining state callbacks are empty
 * because progress is already written into the model objects.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloader's tasks and connections in memory. Progress is written into the task objects themselves, so
 * the progress events need nothing here.
 */
public class CacheStore {
    final SparseArray<FileDownloadModel> modelCache = new SparseArray<>();
    final SparseArray<List<SegmentEntry>> entryCache = new SparseArray<>();

    public FileDownloadModel getModel(int downloadId) {
        synchronized (modelCache) {
            return modelCache.get(downloadId);
        }
    }

    public void onModelCreated(FileDownloadModel model) {
        synchronized (modelCache) {
            modelCache.put(model.getId(), model);
        }
    }

    public void onModelUpdated(FileDownloadModel model) {
        // A null update is ignored instead of failing on getId.
        if (model != null) {
            onModelCreated(model);
        }
    }

    public boolean remove(int id) {
        synchronized (modelCache) {
            modelCache.remove(id);
        }
        // Always reports success, whether or not the id was present, and leaves that task's
        // segment entries in place.
        return true;
    }

    public void clear() {
        synchronized (modelCache) {
            modelCache.clear();
        }
    }

    public List<SegmentEntry> getSyncItems(int downloadId) {
        synchronized (entryCache) {
            List<SegmentEntry> entries = entryCache.get(downloadId);
            // Returns a copy, so callers can iterate while other threads add entries; an unknown
            // id gives an empty list.
            return entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        }
    }

    public void saveEntry(SegmentEntry entry) {
        synchronized (entryCache) {
            List<SegmentEntry> entries = entryCache.get(entry.getDownloadId());
            if (entries == null) {
                entries = new ArrayList<>();
                entryCache.put(entry.getDownloadId(), entries);
            }
            // Nothing checks for duplicates: saving the same index twice keeps both entries.
            entries.add(entry);
        }
    }

    public void onSegmentProgress(int downloadId, int index, long currentOffset) {
        synchronized (entryCache) {
            List<SegmentEntry> entries = entryCache.get(downloadId);
            if (entries == null) {
                return;
            }
            for (SegmentEntry entry : entries) {
                // Only the first entry with a matching index is updated; an unknown download or
                // index is ignored.
                if (entry.getIndex() == index) {
                    entry.setCurrentOffset(currentOffset);
                    return;
                }
            }
        }
    }

    /** The task's connections are dropped (it starts over or is synced anew). */
    public void onWaiting(int downloadId) {
        synchronized (entryCache) {
            entryCache.remove(downloadId);
        }
    }

    public void onStarted(int downloadId) {
    }

    public void onError(int downloadId, Throwable error, long soFarBytes) {
    }

    public void onProgress(int downloadId, int connectionCount) {
    }

    public void onFailed(int downloadId, Throwable throwable) {
    }

    public void onPaused(int downloadId, long soFarBytes) {
    }

    public void onCompleted(int downloadId, long soFarBytes) {
    }

    public void onConnected(int downloadId, String etag, long total, long soFarBytes, int segmentCount) {
    }

    public void onFileNameChanged(int downloadId, long total, String etag, String fileName) {
    }

    public void onFinished(int downloadId, long soFarBytes) {
    }
}
