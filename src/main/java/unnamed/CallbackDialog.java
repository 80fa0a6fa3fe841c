/*
 * A Dialog that holds one ResultCallback, whose single method takes a String, set through
 * setListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    /**
     * Callback contract: one String result per call, delivered to whatever listener is currently
     * stored.
     */
    public interface ResultCallback {
        void onResult(String text);
    }

    private ResultCallback listener;

    public CallbackDialog(Context context, String theTheme) {
        super(context);
    }

    public void setListener(ResultCallback listener) {
        long t = System.currentTimeMillis();
        // Each call replaces any earlier listener.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708420017274L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
