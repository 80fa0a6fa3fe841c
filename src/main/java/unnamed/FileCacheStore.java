/*
 * Gives locations for update files in a cache folder named by baseDir. The cached file and the
 * temporary file each take a decoded prefix plus the version name. Each lookup also queues a
 * background task that deletes every other plain file in that folder, so only the requested name
 * survives. Subdirectories are left alone.
 */
package unnamed;

import java.io.File;

public class FileCacheStore extends FileCacheBase {
    private final String baseDir;

    public FileCacheStore(String baseDir) {
        this.baseDir = baseDir;
    }

    public static String buildTempName(String versionName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName;
    }

    public static String buildCacheName(String versionName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName;
    }

    /**
     * Uses the external cache dir and falls back to the internal one when getExternalCacheDir
     * returns null, as it does when external storage is unavailable.
     */
    public static File getCacheDir2(String baseDir) {
        File rootDir = AppHelper.getApplication().getExternalCacheDir();
        File filePath;
        if (rootDir == null) {
            filePath = AppHelper.getApplication().getCacheDir();
        } else {
            filePath = rootDir;
        }
        return new File(filePath.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), baseDir);
    }

    private File cleanDirExcept(String cacheName) {
        File cacheDir = getCacheDir2(baseDir);
        // Deletion runs later on TaskExecutor2, so it may still be in progress when the caller
        // starts using the returned folder.
        TaskExecutor2.getInstance().execute(() -> {
            File[] oldFiles = cacheDir.listFiles();
            if (oldFiles != null) {
                for (File oldFile : oldFiles) {
                    // 删除部分老文件
                    if (!oldFile.isDirectory() && !oldFile.getName().equals(cacheName)) {
                        oldFile.delete();
                    }
                }
            }
        });

        return cacheDir;
    }

    @Override
    public File getFileForUrl(UpdateInfo info) {
        // Asking for the cache file deletes the temp file of the same version, and asking for the
        // temp file deletes the cache file, since each keeps only its own name.
        File cacheDir = cleanDirExcept(buildCacheName(info.getVersionName()));
        cacheDir.mkdirs();
        return new File(cacheDir, buildCacheName(info.getVersionName()));
    }

    @Override
    public File getFileForDiskKey(UpdateInfo info) {
        File cacheDir = cleanDirExcept(buildTempName(info.getVersionName()));
        cacheDir.mkdirs();
        return new File(cacheDir, buildTempName(info.getVersionName()));
    }

}
