/*
 * Caches download state in memory and delays its write to the database, flushing on a background
 * handler thread. Every event first updates the CacheStore, and only ids already flushed once
 * (held in pendingIds) also go straight to the DbWriter. scheduleCheck posts a delayed message
 * keyed by the download id. When it fires, the handler thread copies the model and segment entries
 * to the DbWriter and records the id as flushed. onError and onFinished flush a never-flushed id
 * before writing their own event, onCompleted only waits out a flush already running, and all
 * three then drop the id from pendingIds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class CacheSyncManager implements CacheApi {

    /**
     * The what value for waking a parked caller; ids share the what field, so a download id of 0
     * is handled as a wake and is never synced.
     */
    private static final int WAKE_MESSAGE = 0;  // 消息唤醒
    /**
     * Ids the handler thread has copied to the database at least once; from then on each event for
     * them is also written through to the DbWriter. It is synchronized because the handler thread
     * adds while caller threads check and remove.
     */
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<Integer>());

    public static class CacheSyncManagerFactory implements ManagerCreator.CacheApiFactory {
        @Override
        public CacheApi create() {
            return new CacheSyncManager();
        }
    }

    /**
     * 写缓存数据库线程消息队列
     */
    private Handler handler;

    /**
     *  当前准备写入缓存数据库的任务ID
     */
    private AtomicInteger currentId = new AtomicInteger();

    /**
     * 挂起线程标记, 用于唤醒等待临时缓存写入缓存数据库的线程
     */
    private volatile Thread parkedThread;

    /**
     * 内存缓存
     */
    private final CacheStore cacheStore = new CacheStore();

    /**
     * 写入缓存到数据库
     */
    private final DbWriter dbWriter = new DbWriter();

    /**
     *  延迟同步到缓存数据库的时间(毫秒)
     */
    private final long delayMillis = FileDownloadProperties.getImpl().downloadMinProgressTime;

    public CacheSyncManager() {
        // The single thread runs delayed flushes one at a time, so two flushes never overlap.
        final HandlerThread workThread = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"));
        workThread.start();
        handler = new Handler(workThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final int id = msg.what;
                // A wake message is handled only after the flush queued ahead of it ends, so
                // unparking here releases a caller that parked during that flush.
                if (id == WAKE_MESSAGE) {
                    if (parkedThread != null) {
                        LockSupport.unpark(parkedThread);
                        parkedThread = null;
                    }
                    return false;
                }
                try {
                    //  设置当前正在进行写入缓存数据库的任务ID
                    currentId.set(id);
                    //  触发同步下载进度信息到缓存数据表
                    syncToDb(id);
                    // This runs only after syncToDb returns; if it throws, the id stays unflushed
                    // and its events stay memory-only.
                    pendingIds.add(id);
                } finally {
                    // Zero means no flush is running, which waitForSync and onCompleted test
                    // against.
                    currentId.set(0);
                    //  唤醒parkedThread线程继续往下执行
                    if (parkedThread != null) {
                        LockSupport.unpark(parkedThread);
                        parkedThread = null;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Drops the queued flushes for the id. It then either waits for the flush running on the
     * handler thread or flushes on the calling thread, so the database holds the cached state
     * before the caller goes on.
     */
    private void waitForSync(int id) {
        handler.removeMessages(id);
        if (currentId.get() == id) {
            parkedThread = Thread.currentThread();
            // The wake is queued behind the running flush and unparks this thread even if the
            // finally block ran before parkedThread was set. An unpark that comes before park
            // makes park return at once.
            handler.sendEmptyMessage(WAKE_MESSAGE);
            LockSupport.park();

        } else {
            syncToDb(id);
        }
    }

    /**
     * Writes the cached model, then the waiting status, then each cached segment entry.
     */
    private void syncToDb(int id) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, "sync cache to db %d", id);
        }

        dbWriter.onModelUpdated(cacheStore.getModel(id));

        List<SegmentEntry> segmentProgresses = cacheStore.getSyncItems(id);
        dbWriter.onWaiting(id);

        for (SegmentEntry entry : segmentProgresses) {
            dbWriter.saveEntry(entry);
        }

    }


    /**
     * True while the id has never been flushed, so its events stay in memory only.
     */
    private boolean isNotPending(int downloadId) {
        return !pendingIds.contains(downloadId);
    }

    // 以下代码从CacheStore读取和写数据到DbWriter
    @Override
    public void onStarted(int downloadId) {
        cacheStore.onStarted(downloadId);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onStarted(downloadId);
    }

    @Override
    public void scheduleCheck(int downloadId) {
        // Each call queues its own message: with a 500 ms delay, two calls 100 ms apart flush at
        // 500 and 600 ms.
        handler.sendEmptyMessageDelayed(downloadId, delayMillis);
    }

    @Override
    public void onError(int downloadId, Throwable error, long soFarBytes) {
        cacheStore.onError(downloadId, error, soFarBytes);
        // A never-flushed download is synced first, so the error write lands after its cached
        // model and entries.
        if (isNotPending(downloadId)) {
            waitForSync(downloadId);
        }
        dbWriter.onError(downloadId, error, soFarBytes);
        // Removing the boxed Integer removes by value; remove(int) would remove by index.
        pendingIds.remove(Integer.valueOf(downloadId));
    }

    @Override
    public void onModelCreated(FileDownloadModel model) {
        cacheStore.onModelCreated(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbWriter.onModelCreated(model);
    }

    @Override
    public void onProgress(int downloadId, int connectionCount) {
        cacheStore.onProgress(downloadId, connectionCount);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onProgress(downloadId, connectionCount);
    }

    @Override
    public void onFailed(int downloadId, Throwable throwable) {
        cacheStore.onFailed(downloadId, throwable);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onFailed(downloadId, throwable);
    }

    @Override
    public void clear() {
        cacheStore.clear();
        dbWriter.clear();
    }

    @Override
    public void onPaused(int downloadId, long soFarBytes) {
        cacheStore.onPaused(downloadId, soFarBytes);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onPaused(downloadId, soFarBytes);

    }

    @Override
    public void onSegmentProgress(int downloadId, int index, long currentOffset) {
        cacheStore.onSegmentProgress(downloadId, index, currentOffset);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onSegmentProgress(downloadId, index, currentOffset);
    }

    @Override
    public void onCompleted(int downloadId, long soFarBytes) {
        cacheStore.onCompleted(downloadId, soFarBytes);
        if (isNotPending(downloadId)) {
            // Cancels the queued flush; a download that completes before its first flush reaches
            // the database only if a flush is running now.
            handler.removeMessages(downloadId);
            // 正在同步时, 等同步结束后再写入数据库
            if (currentId.get() == downloadId) {
                // This is the same handshake as in waitForSync.
                parkedThread = Thread.currentThread();
                handler.sendEmptyMessage(WAKE_MESSAGE);
                LockSupport.park();
                dbWriter.onCompleted(downloadId, soFarBytes);
            }

        } else {
            dbWriter.onCompleted(downloadId, soFarBytes);
        }

        pendingIds.remove(Integer.valueOf(downloadId));
    }

    @Override
    public CacheApi.Snapshot getSnapshot() {
        // Hands the in-memory model and entry caches to the DbWriter, which builds the snapshot.
        return dbWriter.createSnapshot(cacheStore.modelCache, cacheStore.entryCache);
    }

    @Override
    public void onModelUpdated(FileDownloadModel model) {
        cacheStore.onModelUpdated(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbWriter.onModelUpdated(model);
    }

    @Override
    public void onConnected(int downloadId, String etag, long total, long soFarBytes,
                            int segmentCount) {
        cacheStore.onConnected(downloadId, etag, total, soFarBytes, segmentCount);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onConnected(downloadId, etag, total, soFarBytes, segmentCount);
    }

    @Override
    public void onWaiting(int downloadId) {
        cacheStore.onWaiting(downloadId);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onWaiting(downloadId);
    }

    @Override
    public List<SegmentEntry> getSyncItems(int downloadId) {
        return cacheStore.getSyncItems(downloadId);
    }

    @Override
    public FileDownloadModel getModel(int downloadId) {
        return cacheStore.getModel(downloadId);
    }

    @Override
    public void onFileNameChanged(int downloadId, long total, String etag,
                                  String fileName) {
        cacheStore.onFileNameChanged(downloadId, total, etag, fileName);
        if (isNotPending(downloadId)) {
            return;
        }
        dbWriter.onFileNameChanged(downloadId, total, etag, fileName);
    }

    @Override
    public void saveEntry(SegmentEntry entry) {
        cacheStore.saveEntry(entry);
        if (isNotPending(entry.getDownloadId())) {
            return;
        }
        dbWriter.saveEntry(entry);
    }

    @Override
    public void onFinished(int downloadId, long soFarBytes) {
        cacheStore.onFinished(downloadId, soFarBytes);
        if (isNotPending(downloadId)) {
            waitForSync(downloadId);
        }
        dbWriter.onFinished(downloadId, soFarBytes);
        pendingIds.remove(Integer.valueOf(downloadId));
    }

    @Override
    public boolean remove(int id) {
        // The result reflects only the removal from memory.
        dbWriter.remove(id);
        return cacheStore.remove(id);
    }
}
