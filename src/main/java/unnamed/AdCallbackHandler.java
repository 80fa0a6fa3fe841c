/*
 * Turns the loader's AdLoadCallback results into a narrower AdResultListener call that carries
 * either an ad id or an error. onSuccess takes the id of the first entry in the loaded config and
 * posts it to the listener through ThreadDispatcher.runOnMainThreadNow; a null or empty config is
 * logged and reported as error code -1. onError logs the message, forwards an event of type 3 to
 * EventTracker3 and then uses the same notifyListener path. An id stored earlier with setAdId
 * turns an error into an onAdId call, and setLogPath sets the path every LogUtil call receives,
 * which is null until set.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdCallbackHandler implements AdLoadCallback {

    /**
     * May be null; then onSuccess still logs, but nothing is delivered and notifyListener returns
     * at once.
     */
    private final AdResultListener listener;
    /**
     * Prefixed to every log message and passed as the second argument of the tracked error event.
     */
    private final String tag;
    /**
     * Fallback id set only through setAdId; onSuccess never writes it, because it uses its own
     * local of the same name.
     */
    private String adId;
    private String logPath;

    public AdCallbackHandler(String tag, AdResultListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Delivers an error on the main thread unless a fallback id is present. Example: after
     * setAdId("a1"), onError(5, "timeout") ends in listener.onAdId("a1") and the listener never
     * sees code 5; with adId null or empty it gets onError(5, "timeout").
     */
    private void notifyListener(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        ThreadDispatcher.runOnMainThreadNow(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // adId is read when the runnable runs, not when it is posted, so a setAdId call in
                // between changes the outcome.
                if (TextUtils.isEmpty(adId)) {
                    listener.onError(code, message);
                } else {
                    listener.onAdId(adId);
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1708420016418L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogPath(String logPath) {
        long startTime = System.currentTimeMillis();
        this.logPath = logPath;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean result) {
        long startTime = System.currentTimeMillis();
        // Catches a null bean, a null config list and an empty one, so get(0) below cannot fail on
        // the list size.
        if (result == null || result.getAdConfig() == null || result.getAdConfig().isEmpty()) {
            LogUtil.errorLog(logPath, tag + (StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            notifyListener(-1, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016418L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(logPath, tag + (StringDecoder.decode(new byte[]{},
                new byte[]{})));
        // Only the first config entry is used and later ones are ignored; the local is final so
        // the runnable can capture it.
        final String adId = result.getAdConfig().get(0).getAdId();
        // This check comes after the debug log, so a success is logged even when no listener
        // exists.
        if (listener != null) {
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    listener.onAdId(adId);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1708420016418L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016418L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        // Logging and tracking run before delivery and happen whether or not a listener exists.
        LogUtil.errorLog(logPath, tag + errMsg);
        EventTracker3.getInstance(AppBootstrap.getApplication())
                .forwardEvent(3,
                        tag,
                        "",
                        "",
                        errMsg);
        notifyListener(errCode, errMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base for callers who want only the resolved id: the raw bean from onSuccess is swallowed,
     * onError does nothing by default, and onAdId is the one method subclasses must supply.
     */
    public static abstract class AdResultListener implements AdLoadCallback {

        /**
         * Final and empty so subclasses cannot override it; AdCallbackHandler calls onAdId
         * instead.
         */
        @Deprecated
        @Override
        public final void onSuccess(PositionConfigBean data) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Optional hook; override it to see error codes such as -1 for an empty config.
         */
        @Override
        public void onError(int errCode, String errMsg) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016418L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public abstract void onAdId(String adId);
    }
}
