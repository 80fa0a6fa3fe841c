/*
 * Shows PermissionTipActivity with a text after a 500 ms delay on the main thread, and lets
 * callers cancel a pending show. scheduleShow always cancels first, so only the latest request
 * stays queued. Cancelling also posts a CloseEvent so that a tip already on screen closes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

public class PermissionTipScheduler {
    private final int showMessageWhat = 0x01;

    private Handler handler = new ShowHandler(Looper.getMainLooper());
    private String pendingText;

    public class ShowHandler extends Handler {
        public ShowHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == showMessageWhat) {
                Context app = AppBootstrap.getApplication();
                Intent intent = new Intent();
                // The application context is not an Activity, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(app, PermissionTipActivity.class);
                // pendingText is read when the message is handled, so it carries the text from the
                // most recent scheduleShow.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingText);
                app.startActivity(intent);
            }
        }
    }

    public void scheduleShow(String text) {
        cancelScheduled();

        pendingText = text;

        Message message = handler.obtainMessage(showMessageWhat);
        handler.sendMessageDelayed(message, 500);
    }

    public void cancelScheduled() {
        handler.removeMessages(showMessageWhat);

        EventBus.getInstance().post(new PermissionTipActivity.CloseEvent());
    }
}
