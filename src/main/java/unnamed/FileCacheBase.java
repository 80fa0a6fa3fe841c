/*
 * Returns the local file an update is downloaded to. A builder that reports itself dispatched gets
 * the disk-key file and any other builder gets the url file. Subclasses supply both lookups.
 */
package unnamed;

import java.io.File;

/**
 * Gives the file an update is downloaded to; a check repeated in the background (a dispatched builder) keeps a
 * file of its own.
 */
public abstract class FileCacheBase {
    public abstract File getFileForUrl(UpdateInfo info);

    public abstract File getFileForDiskKey(UpdateInfo info);

    /**
     * Only the builder's isDispatched flag chooses the lookup. The update info goes unchanged to
     * whichever getter is picked.
     */
    public final File download(UpdateInfo info, RequestBuilder2 builder) {
        return builder.isDispatched() ? getFileForDiskKey(info) : getFileForUrl(info);
    }
}
