/*
 * Resolves the on-disk file for an update's version inside a fixed subfolder of the app cache,
 * preferring external cache storage. Both overrides follow the same steps: build the
 * version-specific path, delete the whole subfolder when that file is absent, then recreate the
 * folder and return the path.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCacheFileNameGenerator extends FileCacheBase {
    public DiskCacheFileNameGenerator() {
    }

    private File getCacheDirectory() {
        Context appContext = ActivityStackManager.getInstance().getAppContext();
        File cacheDir = appContext.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is the fallback.
        if (null == cacheDir) cacheDir = appContext.getCacheDir();
        return new File(cacheDir, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public File getFileForUrl(UpdateInfo updateInfo) {
        File dir = getCacheDirectory();
        File file = new File(dir, StringDecoder.decode(new byte[]{},new byte[]{}) + updateInfo.getVersionName());
        // Deleting the folder when this version's file is missing also removes files left there by
        // other versions.
        if (!file.exists()) FileUtils4.deleteFile(getCacheDirectory().getAbsolutePath());
        // Recreates the folder after the delete; the returned file itself is not created here.
        dir.mkdirs();
        return file;
    }

    @Override
    public File getFileForDiskKey(UpdateInfo updateInfo) {
        File dir = getCacheDirectory();
        File file = new File(dir, StringDecoder.decode(new byte[]{},new byte[]{}) + updateInfo.getVersionName());
        if (!file.exists()) FileUtils4.deleteFile(getCacheDirectory().getAbsolutePath());
        dir.mkdirs();
        return file;
    }
}
