/*
 * An unlimited disk cache of the image loader whose file names come from the app's Generator,
 * adapted through a method reference.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/** The image loader's disk cache in a directory, naming the files with the app's key generator. */
public class FileDiskCache extends UnlimitedDiskCache {
    public FileDiskCache(File cacheDir, File reserveCacheDir, Generator nameGenerator) {
        // Passes generate as the cache's name generator, so every cache key is named by this app's
        // Generator.
        super(cacheDir, reserveCacheDir, nameGenerator::generate);
    }
}
