/*
 * Reads channel data from the installed package file. getSourceDir takes the archive path from the
 * context's application info, and getCommentMap and getApkInfo each pass that path as a File to
 * ApkMetadataReader, returning null when the path is null or empty. getChannelValue looks up one
 * key in the comment map, while getChannel and getChannelOrDefault take the name from the headers
 * that getApkInfo reads. No state is kept between calls, so every lookup resolves the path and
 * reads the file again. Each method also times itself and prints only when the elapsed
 * milliseconds exceed a fixed constant, and that print never changes the value returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelReader2 {
    /**
     * The private constructor keeps this a holder of static methods only.
     */
    private ApkChannelReader2() { }
    /**
     * Returns null when no comment map could be read and also when the map has no entry for
     * channelKey, so callers cannot tell the two cases apart. For example, a map holding only key
     * "a" gives null for key "b", just as a missing archive path does.
     */
    @Nullable
    public static String getChannelValue(@NonNull final Context context, @NonNull final String channelKey) {
        final long startTime = System.currentTimeMillis();
        final Map<String, String> commentMap = getCommentMap(context);
        if (commentMap == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            final String s = commentMap.get(channelKey);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Resolves the archive path first; a null or empty path returns null at once without touching
     * the file system. Otherwise the map from ApkMetadataReader.readCommentMap is returned
     * unchanged.
     */
    @Nullable
    public static Map<String, String> getCommentMap(@NonNull final Context context) {
        final long startTime = System.currentTimeMillis();
        final String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            final Map<String, String> readCommentMap = ApkMetadataReader.readCommentMap(new File(sourceDir));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readCommentMap;
        }
    }

    /**
     * Behaves as getChannelOrDefault with a null default, so it returns null whenever getApkInfo
     * yields null.
     */
    @Nullable
    public static String getChannel(@NonNull final Context context) {
        final long startTime = System.currentTimeMillis();
        final String channelOrDefault = getChannelOrDefault(context, null);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelOrDefault;
    }

    /**
     * def is returned only when getApkInfo yields null. Once headers are found, their getName()
     * value is returned as is, even if it is null or empty, so def is not a fallback for a blank
     * channel name.
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull final Context context, @NonNull final String def) {
        final long startTime = System.currentTimeMillis();
        final NamedHeaders apkInfo = getApkInfo(context);
        if (apkInfo == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return def;
        } else {
            final String channel_Name = apkInfo.getName();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel_Name;
        }
    }

    /**
     * Yields applicationInfo.sourceDir, or null in two ways: the labeled block is left early when
     * getApplicationInfo() returns null, or a Throwable from the lookup is swallowed and sourceDir
     * keeps its initial null.
     */
    @Nullable
    private static String getSourceDir(@NonNull final Context context) {
        final long startTime = System.currentTimeMillis();
        String sourceDir = null;
        // Leaving this block early means the application info was unavailable.
        resolve: {
            // Every Throwable here, including runtime errors, is caught and ignored. Because the
            // assignment is the last statement in the try, sourceDir is either still null or holds
            // the full field value.
            try {
                final ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null) {
                    break resolve;
                }
                sourceDir = applicationInfo.sourceDir;
            } catch (Throwable ignored) {
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached both after a successful read and after a swallowed Throwable, so callers
            // must treat null as "no path" whatever the cause.
            return sourceDir;
        }
        // Only the break taken on a null ApplicationInfo reaches this point.
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017909L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Follows the same path as getCommentMap but reads the headers through
     * ApkMetadataReader.readHeaders. getChannelOrDefault relies on its null result to choose the
     * default.
     */
    @Nullable
    public static NamedHeaders getApkInfo(@NonNull final Context context) {
        final long startTime = System.currentTimeMillis();
        final String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            final NamedHeaders read = ApkMetadataReader.readHeaders(new File(sourceDir));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return read;
        }
    }
}
