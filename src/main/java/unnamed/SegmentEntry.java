/*
 * Gives a download connection's id under the name getDownloadId and adds no state of its own.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

/**
 * One connection (range) of a download task.
 */
public class SegmentEntry extends ConnectionModel {
    public int getDownloadId() {
        return getId();
    }
}
