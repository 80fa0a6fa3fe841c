/*
 * Shows download progress as a system notification. createView gives each update an inner
 * NotificationProgress. That object posts a notification when built, re-posts it on onStart and on
 * each rising percentage, and cancels it on finish or failure. On finish it also shows a dialog
 * built by the inherited listener's sink over the top activity. Every post is
 * NotificationManager.notify followed by PushAutoTrackHelper.onNotify with the same id.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class BaseNotifier extends AdShowTask {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public BaseNotifier() {
    }

    /**
     * Static accessor for the inherited listener field, which the inner class uses in onFinish to
     * reach the sink that builds the completion dialog.
     */
    public static RequestBuilder2 getListener(BaseNotifier baseNotifier) {
        return baseNotifier.listener;
    }

    /**
     * Builds a new ChannelConfig from the two decoded channel constants on every call.
     */
    public static ChannelConfig createChannelConfig() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadListener createView(UpdateInfo updateInfo, Activity activity) {
        return new NotificationProgress(activity);
    }

    public class NotificationProgress implements DownloadListener {
        public Notification.Builder builder;
        public NotificationManager manager;
        /**
         * Chosen once in the constructor; every later notify and cancel uses it, so updates
         * replace one entry instead of adding new ones.
         */
        public int notificationId;
        /**
         * Highest percentage posted so far, starting at 0; onProgress ignores any value not above
         * it.
         */
        public int progress;

        public NotificationProgress(Activity activity) {
            this.manager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int iconResId;
            // The small icon variant is picked by DeviceInfo.isSuspiciousDevice.
            if (DeviceInfo.isSuspiciousDevice()) {
                iconResId = R.drawable.business_app_icon_small;
            } else {
                iconResId = R.drawable.business_app_icon_small_white;
            }

            // Sound is null, vibration is a single zero entry, lights are zeroed and auto-cancel
            // is off, so repeated progress posts stay silent.
            this.builder = (new Notification.Builder(activity)).setDefaults(8).setContentTitle(AppUtils3.getAppLabel(activity, activity.getPackageName())).setContentText(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(iconResId).setWhen(System.currentTimeMillis()).setShowWhen(true).setVibrate(new long[]{0L}).setLights(0, 0, 0).setSound(null).setAutoCancel(false);
            // Channels exist only from API 26. The channel is created with importance 4
            // (IMPORTANCE_HIGH), with its sound and vibration cleared.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                this.manager.createNotificationChannel(channel);
                this.builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Notification notification = this.builder.build();
            // 18 = auto cancel + ongoing, 16 = auto cancel only
            if (DeviceInfo.getNetworkLevel() == 5) {
                notification.flags = 18;
            } else {
                notification.flags = 16;
            }

            // Math.abs keeps the id non-negative, except for a hash of Integer.MIN_VALUE, whose
            // absolute value stays negative.
            this.notificationId = Math.abs(UUID.randomUUID().hashCode());
            this.manager.notify(this.notificationId, notification);
            PushAutoTrackHelper.onNotify(this.manager, this.notificationId, notification);
        }

        @Override
        public void onStart() {
            // Rebuilds from the shared builder, so whatever progress was last set on it is posted
            // again under the same id.
            Notification notification = this.builder.build();
            this.manager.notify(this.notificationId, notification);
            PushAutoTrackHelper.onNotify(this.manager, this.notificationId, notification);
        }

        @Override
        public void onFinish(File file) {
            // The progress notification is removed before the completion dialog is shown over
            // ActivityUtils.getTopActivity.
            this.manager.cancel(this.notificationId);
            DialogUtils.showDialog(BaseNotifier.getListener(BaseNotifier.this).getSink().createDialog(ActivityUtils.getTopActivity()));
        }

        @Override
        public void onProgress(long current, long total) {
            // Computed in float. For example, current 512 and total 2048 gives 512/2048*100 = 25.
            // With total 0, a current above 0 casts to Integer.MAX_VALUE, and a current of 0 casts
            // to 0.
            int progress = (int) (1.0F * (float) current / (float) total * 100.0F);
            // Only strictly rising percentages are posted, so repeated callbacks within the same
            // percent make no notify calls.
            if (this.progress < progress) {
                this.progress = progress;
                // A max of 100 matches the percent scale, and false keeps the bar determinate.
                this.builder.setProgress(100, progress, false);
                Notification notification = this.builder.build();
                this.manager.notify(this.notificationId, notification);
                PushAutoTrackHelper.onNotify(this.manager, this.notificationId, notification);
            }

        }

        @Override
        public void onFailure(Throwable t) {
            // Failure only removes the notification; unlike onFinish, it shows no dialog.
            this.manager.cancel(this.notificationId);
        }
    }
}
