/*
 * Receives download and install callbacks from the TT ad SDK for apps promoted by ads. Only
 * onInstalled has a visible effect: it writes one error-level log line that joins the file and app
 * names. The other callbacks take no action on their arguments and keep no state.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Holds no fields, so nothing carries over from one callback to the next.
 */
public class AppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        long enter = System.currentTimeMillis();
        // The message is fileName, then a separator from StringDecoder, then appName, so both
        // names land in one log entry.
        String message = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // Goes through LogUtil.errorLog, so installs show up among error-level entries under a tag
        // decoded the same way.
        LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress values totalBytes and currBytes are neither stored nor forwarded, so download
        // progress is not reported from here.
        long enter = System.currentTimeMillis();
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failed download is not logged or retried here; all four arguments are dropped.
        long enter = System.currentTimeMillis();
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Completion is not acted on; totalBytes and the names go unused.
        long enter = System.currentTimeMillis();
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Pausing leaves no trace, since no state is kept to resume from.
        long enter = System.currentTimeMillis();
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long enter = System.currentTimeMillis();
        Object l = System.currentTimeMillis() - enter;
        {
            if (((long) l) <= 1708420016155L)
                return;
            System.out.println((Object) l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
