/*
 * Reports and clears the app's cache. getCacheSize sums the byte sizes of a folder under the app
 * cache directory through getDirSize and turns the total into a readable unit through formatSize.
 * clearAppCache deletes that same folder through deleteRecursively. The Glide helpers are
 * separate: the memory cache is cleared only on the main thread, and the disk cache is cleared on
 * a background thread when the caller is on the main thread.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */

public class CacheUtils {

    /**
     * 获取某个目录的总大小
     */
    private long getDirSize(File dir) throws Exception {
        // Walks the tree depth-first, adding file lengths and recursing into subdirectories; a
        // null listing (not a directory, or unreadable) adds 0, and an exception keeps whatever
        // was summed before it.
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Each nested call catches its own failures, so one bad subfolder lowers the
                    // total without aborting the parent walk.
                    size += file.isDirectory() ? getDirSize(file) : file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 until the value drops below 1 in the next unit, e.g. 1536 bytes gives
     * kiloByte 1.5, megaByte about 0.0015, so the KB branch returns "1.50" plus its suffix; below
     * 1 KB the raw double such as "512.0" is used.
     */
    private static String formatSize(double byteSize) {
        double kiloByte = byteSize / 1024.0D;
        if (kiloByte < 1.0D) {
            return byteSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1.0D) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so two decimals are kept with
                // halves rounded up.
                return result1.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1.0D) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    return result2.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double teraBool = gigaByte / 1024.0D;
                    if (teraBool < 1.0D) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        return result3.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // The terabyte branch builds the BigDecimal straight from the double
                        // rather than from Double.toString, so rounding starts from its exact
                        // binary value.
                        BigDecimal result4 = new BigDecimal(teraBool);
                        return result4.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
    }

    /**
     * 删除某个目录的所有文件夹和文件
     *
     * @param filePath          文件夹路径
     * @param shouldDeleteDiret 是否删除当前目录 true 删除当前目录 false 只删除当前目录所有内容
     */

    private boolean deleteRecursively(String filePath, boolean shouldDeleteDiret) {
        // Children are always deleted with the flag set to true; the flag only decides whether the
        // folder at filePath itself is removed afterwards.
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    deleteRecursively(f.getAbsolutePath(), true);
                }
            }
            if (shouldDeleteDiret) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A folder is removed only once it is empty, so one child that failed to
                    // delete keeps every parent above it.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // File.delete results are ignored, so true means no exception was thrown, not that
        // everything was removed; a directory whose listing is null throws inside the loop and
        // returns false.
        return true;
    }

    /**
     * 清理app缓存
     */

    public boolean clearAppCache(Application app) {
        // Must build the same path as getCacheSize, otherwise the reported size and the cleared
        // folder diverge.
        String cachePath = app.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteRecursively(cachePath, true);
    }

    /**
     * 清除glide的内存缓存，仅在主线程执行
     */

    public boolean clearMemoryCache(Application application) {
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 清除glide的磁盘缓存
     */

    public boolean clearDiskCache2(final Application application) {
        try {
            // Glide's disk clear runs synchronously here, so a main-thread caller hands it to a
            // new thread instead of blocking.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //异步线程清除磁盘缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();

            }

            // On the main-thread path this returns before the background clear finishes, and a
            // failure inside that thread is not caught here.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取app的缓存大小
     */

    public String getCacheSize(Application app) {
        String size ;
        try {
            // getDirSize handles its own errors, so this catch mostly covers building the path and
            // formatting.
            String cachePath = app.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            File cacheDir = new File(cachePath);
            long cacheSize = getDirSize(cacheDir);
            size = formatSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            // A fixed fallback string is returned instead of a size when anything above throws.
            size = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return size;
    }

}
