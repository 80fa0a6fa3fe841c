/*
 * Lookup contract: maps a URL and width to a download id, and decides whether a FileDownloadModel
 * may be downloaded.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadModelStore {

    int findIdByUrl(String url, int width);

    boolean isDownloadable(FileDownloadModel models);
}
