/*
 * Runs one download: the downloader's executor gives a target file, and if the config's execute()
 * returns true that file goes straight to the callback. Otherwise the file is registered in a
 * process-wide map, start is signalled, parent folders are made and the subclass's saveContent
 * fetches the URL into the file. Subclasses report progress and the end through onProgress and
 * onComplete, and any Throwable thrown in run goes to onError. Callback events are posted to the
 * main handler. The request and the downloader must be set before run, and the callback must be
 * set before it too whenever execute() returns true.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 后台下载任务，负责登记目标文件和下载数据 */
public abstract class DownloadTask implements Runnable {
  private CompositeUploadListener callback;
  public RequestBuilder2 downloader;
  public UpdateInfo request;
  /**
   * Shared by every task, this map stops two running tasks from writing the same file; onComplete
   * and onError remove the task's entry.
   */
  private static Map<DownloadTask, File> pendingFiles = Collections.synchronizedMap(new HashMap<DownloadTask, File>());

  public final void setRequest(UpdateInfo request) {
    this.request = request;
  }

  public final void setDownloader(RequestBuilder2 downloader) {
    this.downloader = downloader;
  }

  public final void setCallback(CompositeUploadListener callback) {
    this.callback = callback;
  }



  @Override
  public final void run() {
    try {
      File target = downloader.getExecutor().download(request, downloader);
      downloader.getConfig().setup(request, target);
      if (downloader.getConfig().execute()) {
        // This path runs on the worker thread, skips registration and onStart, and doesn't check
        // the callback for null.
        this.callback.uploadFile(target);
        return;
      }

      registerFile(target);
      onStart();
      String url = request.getUpdateUrl();
      target.getParentFile().mkdirs();
      saveContent(url, target);
    } catch (Throwable e) {
      onError(e);
    }
  }

  private void registerFile(File target) {
    // A synchronizedMap locks on itself, so this block makes the check and the put one atomic step
    // with respect to other calls on the map.
    synchronized (pendingFiles) {
      if (pendingFiles.containsValue(target)) {
        throw new RuntimeException(
            String.format(
                "You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is %s", target.getAbsolutePath()));
      } else {
        pendingFiles.put(this, target);
      }
    }
  }

  public static Map getPendingFiles() {
    return pendingFiles;
  }

  public abstract void saveContent(String url, File target) throws Exception;

  public final void onComplete(File target) {
    try {
      // If release fails, onError runs and removes the entry instead, and the finish callbacks
      // never fire.
      downloader.getConfig().release();
    } catch (Exception e) {
      onError(e);
      return;
    }

    pendingFiles.remove(this);
    if (callback == null) {
      return;
    }

    UiUtils.getMainHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                // Checked again because the callback may be set to null before the posted code
                // runs.
                if (callback == null) {
                  return;
                }
                callback.onFinish(target);
                callback.uploadFile(target);
              }
            });
  }

  public final void onStart() {
    if (callback == null) {
      return;
    }

    UiUtils.getMainHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                if (callback == null) {
                  return;
                }
                callback.onStart();
              }
            });
  }

  public final void onProgress(final long current, final long total) {
    if (callback == null) {
      return;
    }

    UiUtils.getMainHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                if (callback == null) {
                  return;
                }
                callback.onProgress(current, total);
              }
            });
  }

  public final void onError(final Throwable error) {
    // 下载失败时，取消登记
    pendingFiles.remove(this);
    if (callback == null) {
      return;
    }

    UiUtils.getMainHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                if (callback == null) {
                    return;
                }
                callback.onFailure(error);
              }
            });
  }
}
