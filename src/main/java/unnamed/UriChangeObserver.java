/*
 * Forwards content change notifications to at most one listener. The Handler passed to the
 * constructor decides which thread onChange runs on. onChange passes a change on only when a
 * listener is set and the Uri is non-null, so notifications with a null Uri are dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private ChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(ChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016557L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016557L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
