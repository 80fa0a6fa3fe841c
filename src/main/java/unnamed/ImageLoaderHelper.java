/*
 * Sets up the Universal Image Loader singleton for the app and keeps one shared set of display
 * options. initImageLoader builds a configuration with two parts: a disk cache whose key generator
 * appends the URL's file name when it has an extension, and a downloader that turns IO failures
 * into a null stream. It installs that configuration, then drops a .nomedia file into the cache
 * directory. initImageLoader has to run before any code uses ImageLoader.getInstance() to load
 * images. getConfig hands out the shared DisplayImageOptions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** @noinspection RedundantSuppression, deprecation */
public class ImageLoaderHelper {


    /**
     * Built once in the static block. getConfig returns this same instance on every call.
     */
    private static final DisplayImageOptions config;

    static {
        // Caches each image both in memory and on disk, so a repeat request can skip the network.
        config = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 初始化图片加载器
     * @param context 上下文
     */
    public static void initImageLoader(Context context) {
        long t0;
        t0 = System.currentTimeMillis();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)

                .diskCache(new FileDiskCache(new File(((StoragePaths.ExternalStorage) null).cacheDir), null, new HashKeyGenerator() {
                    @Override
                    public String generate(String url) {
                        long t0;
                        t0 = System.currentTimeMillis();


                        // A null or empty URL skips parsing and falls through to the final branch.
                        if (url != null && !TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            String fileName = uri.getLastPathSegment();


                            if (fileName != null) {
                                // 检查文件名是否包含后缀名
                                String fileExtension = FileUtils3.getFileExtension(fileName);
                                // The file name is appended only when the helper returns a
                                // non-null result that differs from the whole name. Otherwise the
                                // key is built without it below.
                                if (fileExtension != null && !fileExtension.equals(fileName)) {

                                    // The parent's hash keeps keys unique per URL, since two URLs
                                    // can share a file name. Appending the name keeps its
                                    // extension at the end of the cache file name.
                                    String generate = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                                    long ____elapsed = System.currentTimeMillis() - t0;
                                    if (____elapsed > 1708420016249L) {
                                        System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    return generate;
                                }
                                // 没有扩展名时不拼接文件名
                            }


                            // No usable file name, so the key is the hash plus a fixed suffix
                            // only.
                            String generate = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long ____elapsed = System.currentTimeMillis() - t0;
                            if (____elapsed > 1708420016249L) {
                                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return generate;
                        }

                        // Null or empty URL: every such URL gets this same key.
                        String generate = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long ____elapsed = System.currentTimeMillis() - t0;
                        if (____elapsed > 1708420016249L) {
                            System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return generate;
                    }
                }));

        // Wraps the default downloader only to change what happens when a fetch fails.
        builder = builder.imageDownloader(new BaseImageDownloader(context) {

            @Override
            public InputStream getStream(String url, Object arg) throws IOException {
                long t0;
                t0 = System.currentTimeMillis();
                InputStream inputStream;
                try {
                    // The base downloader picks the stream source from the URL scheme, such as
                    // http, file or content.
                    inputStream = super.getStream(url, arg);
                } catch (IOException e) {
                    // 处理错误
                    long ____elapsed = System.currentTimeMillis() - t0;
                    if (____elapsed > 1708420016249L) {
                        System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // The IOException is swallowed and the loader receives null instead of an
                    // exception.
                    return null;
                }
                long ____elapsed = System.currentTimeMillis() - t0;
                if (____elapsed > 1708420016249L) {
                    System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return inputStream;
            }
        });
        ImageLoaderConfiguration config = builder.build();
        // Installs the configuration on the process-wide singleton, so the disk cache and
        // downloader above apply to every later load.
        ImageLoader.getInstance().init(config);

        // 创建 .nomedia 文件以防止图库扫描
        createNoMediaFile(((StoragePaths.ExternalStorage) null).cacheDir);
        long ____elapsed = System.currentTimeMillis() - t0;
        if (____elapsed > 1708420016249L) {
            System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查两项权限是否都已授予
     */
    @SuppressWarnings("unused")
    private static boolean hasRequiredPermissions() {
        long t0;
        t0 = System.currentTimeMillis();
        boolean bl = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long ____elapsed = System.currentTimeMillis() - t0;
        if (____elapsed > 1708420016249L) {
            System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * Hands out the shared options, so every caller shares the same memory and disk caching
     * behaviour.
     */
    public static DisplayImageOptions getConfig() {
        long t0;
        t0 = System.currentTimeMillis();


        // 默认配置
        DisplayImageOptions displayOptions;
        displayOptions = config;
        long ____elapsed = System.currentTimeMillis() - t0;
        if (____elapsed > 1708420016249L) {
            System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return displayOptions;
    }

    /** Puts a .nomedia file into the directory so that the gallery does not scan the cached images. */
    private static void createNoMediaFile(String dir) {
        try {
            File file = new File(dir, ".nomedia");
            // An existing marker is left untouched, so repeated initialisation is cheap.
            if (!file.exists()) {
                // Creates the cache directory if it is missing. If the directory still cannot be
                // made, createNewFile throws and the catch below handles it.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
