/*
 * A LoadListener whose three outcomes only write a debug line tagged with the class name; onError
 * appends the error text to its line.
 */
package unnamed;

/** A LoadListener that logs each outcome; callers override what they handle and call super. */
public class BaseLoginListener implements LoadListener {
    private static final String TAG = "BaseLoginListener";

    @Override
    public void onSuccess(AdData2 adData2) {
        LogUtil.debugAll(TAG, "onSuccess");
    }

    @Override
    public void onCancel() {
        LogUtil.debugAll(TAG, "onCancel");
    }

    @Override
    public void onError(String error) {
        LogUtil.debugAll(TAG, "onError " + error);
    }
}
