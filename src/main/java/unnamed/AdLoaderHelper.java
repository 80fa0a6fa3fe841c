/*
 * Links a primary ad loader to a second loader, but only when the primary reports it is ready, and
 * logs each outcome under one decoded tag. runAdLoad uses the fallback, or the primary itself when
 * the fallback is null; runAdLoadWithFallback prefers the default loader over the fallback and
 * also logs the primary's source type, position id and session id. Both methods return early on a
 * null primary and time themselves, printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {

    /**
     * Decoded once at class initialization and passed to every log call in both methods.
     */
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String ALT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void runAdLoad(AdLoader primaryLoader, AdLoader fallbackLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null primary ends the call before any readiness check, so nothing is linked.
        if (primaryLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016451L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no fallback the primary is attached to itself, so attachLoader never receives null
        // from this method.
        if (fallbackLoader == null) {
            fallbackLoader = primaryLoader;
        }
        // Attachment happens only when the primary is ready; otherwise only a log line is written.
        if (primaryLoader.isReady()) {
            primaryLoader.attachLoader(fallbackLoader);
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed wall-clock time is printed only when it exceeds the fixed threshold, so short
        // calls print nothing.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016451L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runAdLoadWithFallback(AdLoader primaryLoader, AdLoader fallbackLoader, AdLoader defaultLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (primaryLoader == null) {
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708420016451L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The default wins over the fallback; if both are null, attachTargetLoader receives null,
        // unlike runAdLoad, which substitutes the primary.
        AdLoader loaderToUse = defaultLoader != null ? defaultLoader : fallbackLoader;
        if (primaryLoader.isReady()) {
            primaryLoader.attachTargetLoader(loaderToUse);
            // getSource() is dereferenced on both branches, so the primary must return a non-null
            // source whether or not it is ready.
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016451L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
