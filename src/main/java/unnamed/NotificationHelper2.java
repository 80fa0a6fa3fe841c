/*
 * Builds and posts app notifications, either a standard layout with a title, text and large icon,
 * or a custom RemoteViews layout with an optional left or right image. showNotification resolves a
 * sound Uri, replaces name and suffix placeholders in the new title and content, and routes image
 * types 1 and 2 to showCustomNotification. A custom notification that has an image url is posted
 * later by LoadImageTask on BackgroundExecutor. On Android O and later, each post first creates or
 * recreates its channel. One lazily created instance holds the NotificationManager used by cancel,
 * recreateChannel and notifyWithChannel, while the show paths look a manager up from the passed
 * context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NotificationHelper2 instance = null;
    /**
     * Taken from the context given on the first getInstance call, and checked for null by the
     * cancel and channel methods.
     */
    private final NotificationManager notificationManager;

    /**
     * Image type values: 1 and 2 choose the right or left image view in the custom layout, and 3
     * omits the large icon in the standard layout.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    /**
     * These keys are compared with the sound argument in getSoundUri; any other value gives no
     * custom sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 替换占位符
    private final String placeholderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String placeholderSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the view tree breadth first, queuing each child ViewGroup. Every TextView whose color
     * is not pure white overwrites the result, so the last such TextView in traversal order wins,
     * and 0 is returned when none is found.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int finalColor = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(viewGroup);
        while (queue.size() > 0) {
            ViewGroup group = queue.getFirst();
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) group.getChildAt(i));
                } else if (group.getChildAt(i) instanceof TextView) {
                    if (((TextView) group.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        finalColor = ((TextView) group.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // getFirst only peeks, so the head has to be removed here or the loop would never end.
            queue.remove(group);
        }
        return finalColor;
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both show paths use this builder, which sets maximum priority, the current timestamp,
     * auto-cancel, the content intent and the sound. The coloured small icon replaces the white
     * one when DeviceInfo.isSuspiciousDevice returns true.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent intent, Uri uri) {
        int icon = R.drawable.business_app_icon_small_white;
        if (DeviceInfo.isSuspiciousDevice()) {
            icon = R.drawable.business_app_icon_small;
        }

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(intent);

        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen; the API 21
        // guard keeps older releases from calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * 获取系统默认通知栏下的文本文字的颜色信息
     */
    private int getDefaultTextColor(Context context) {
        // Builds an empty default notification and inflates its content layout to read the text
        // color the system uses. From API 24 the builder supplies the content view, and below that
        // it is read from the built notification.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();

        RemoteViews contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = contentView.getLayoutId();
        ViewGroup notificationLayout = (ViewGroup) inflater.inflate(layoutId, null, false);

        // The standard title view is preferred; only a layout without one is searched by
        // findTextColor.
        if (notificationLayout.findViewById(android.R.id.title) != null) {
            return ((TextView) notificationLayout.findViewById(android.R.id.title))
                    .getCurrentTextColor();
        }

        return findTextColor(notificationLayout);
    }

    /**
     * On O and later this creates a high-importance channel carrying the given sound and binds the
     * builder to it. Below O nothing happens here, and the sound set on the builder applies.
     */
    private void setupChannel(ChannelConfig channelConfig, Uri uri, Notification.Builder builder,
                              NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = channelConfig.channelId;
            String name = channelConfig.channelName;

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);

            setChannelSound(uri, channel);

            manager.createNotificationChannel(channel);

            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * A silent channel gets no sound, lights or vibration. Otherwise the channel uses the system
     * default notification sound with lights and vibration enabled, and both branches set an empty
     * vibration pattern.
     */
    private void configureChannel(boolean silence, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (silence) {
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[]{});
        } else {
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.setVibrationPattern(new long[]{});
        }

        channel.enableLights(!silence);
        channel.enableVibration(!silence);
    }

    private void setChannelSound(Uri uri, NotificationChannel channel) {
        // A null Uri leaves the channel's default sound untouched.
        if (uri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(uri, attr);
        }
    }

    /**
     * The theme counts as dark when the default notification text is not close to black, meaning
     * the system draws light text, which the custom layout then matches with its own colors.
     */
    private boolean isDarkTheme(Context context) {
        int color = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, color);
    }

    /**
     * Alpha is forced to opaque so only RGB counts, and similarity means a Euclidean RGB distance
     * under 180. For example, black against 0x808080 gives sqrt(3·128²) ≈ 221.7, so they are not
     * similar, while black against 0x505050 gives sqrt(3·80²) ≈ 138.6, so they are similar.
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        colorA |= 0xff000000;
        colorB |= 0xff000000;
        int diffR = Color.red(colorA) - Color.red(colorB);
        int diffG = Color.green(colorA) - Color.green(colorB);
        int diffB = Color.blue(colorA) - Color.blue(colorB);
        double distance = Math.sqrt((double) (diffR * diffR + diffG * diffG + diffB * diffB));
        return distance < 180.0;
    }

    /**
     * Returns null for an unrecognised key, which leaves both the builder and the channel without
     * a custom sound. A recognised key builds the Uri from a fixed prefix, the package name, a
     * separator and a raw resource id.
     */
    private Uri getSoundUri(Context context, String soundUrl) {
        Uri uri = null;
        if (soundUrl.equals(iphoneSoundKey)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_iphone);
        } else if (soundUrl.equals(goldSoundKey)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_gold);
        }
        return uri;
    }

    /**
     * Renders the title and content as HTML in the custom layout. defaultImage 1 shows only the
     * right image view, 2 only the left, and any other value hides both and leaves imageViewId at
     * 0.
     */
    private void showCustomNotification(Context context, ChannelConfig channelConfig,
                                        int id, PendingIntent intent, String title,
                                        String content, int defaultImage, String imageUrl, Uri uri) {
        String packageName = context.getPackageName();
        RemoteViews mRemoteViews = new RemoteViews(packageName, R.layout.notification_custom);

        mRemoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        mRemoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        int imageViewId = 0;
        switch (defaultImage) {
            case 1:
                mRemoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                imageViewId = R.id.iv_right;
                break;
            case 2:
                mRemoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                imageViewId = R.id.iv_left;
                break;
            default:
                mRemoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // isDarkTheme inflates a system layout and casts its views, so any failure is caught and
        // the layout's own text colors are kept.
        try {
            if (isDarkTheme(context)) {
                mRemoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                mRemoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This builder gets no title or text; the RemoteViews supplies everything that is visible.
        Notification.Builder builder = createBuilder(context, intent, uri);
        builder.setContent(mRemoteViews);

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(channelConfig, uri, builder, manager);

        Notification notification = builder.build();

        // This replaces the flags set by the builder: the notification is marked ongoing, yet it
        // is still cleared when tapped.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // With no image slot or no url the notification is posted at once. Otherwise posting waits
        // for LoadImageTask, so the download runs on BackgroundExecutor rather than the calling
        // thread.
        if (imageViewId == 0 || TextUtils.isEmpty(imageUrl)) {
            if (manager != null) {
                manager.notify(id, notification);
                PushAutoTrackHelper.onNotify(manager, id, notification);
            }
            return;
        }

        BackgroundExecutor.execute(new LoadImageTask(this, context, imageUrl, manager, id, notification, mRemoteViews, imageViewId));
    }

    /**
     * Creates the channel with sound, lights and vibration, deleting and recreating it if it
     * already exists.
     */
    public void createChannel(ChannelConfig channelConfig) {
        recreateChannel(channelConfig, true, false);
    }

    public void showNotification(Context context, ChannelConfig channelConfig, int id, PendingIntent intent,
                                 String title, String content, String newTitle, String newContent, int imageType, String imageUrl, String soundUri) {
        // The sound is resolved first so that both the custom and the standard path use it.
        Uri uri = getSoundUri(context, soundUri);
        // The new texts are used only when both are non-empty. Otherwise the plain title and
        // content are shown, and image types 1 and 2 also fall through to the standard layout.
        if (!TextUtils.isEmpty(newTitle) && !TextUtils.isEmpty(newContent)) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            String token = AppPrefs.getInstance().getSavedToken();
            // A saved token, when present, replaces the default value put in place of the name
            // placeholder.
            if (!TextUtils.isEmpty(token)) {
                name = token;
            }
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (newTitle.indexOf(placeholderName) > -1) {
                newTitle = newTitle.replace(placeholderName, name);
            }

            if (newTitle.indexOf(placeholderSuffix) > -1) {
                newTitle = newTitle.replace(placeholderSuffix, suffix);
            }

            if (newContent.indexOf(placeholderName) > -1) {
                newContent = newContent.replace(placeholderName, name);
            }

            if (newContent.indexOf(placeholderSuffix) > -1) {
                newContent = newContent.replace(placeholderSuffix, suffix);
            }

            // Only image types 1 and 2 use the custom layout; any other type continues with the
            // standard builder and the substituted texts.
            if (imageType == typeOne || imageType == typeTwo) {
                showCustomNotification(context, channelConfig, id, intent, newTitle, newContent, imageType, imageUrl, uri);
                return;
            }
        } else {
            newTitle = title;
            newContent = content;
        }

        Notification.Builder builder = createBuilder(context, intent, uri);

        builder.setContentTitle(Html.fromHtml(newTitle));
        builder.setContentText(Html.fromHtml(newContent));

        // Every type except 3 gets the app icon as its large icon.
        if (imageType != typeThree) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(bitmap);
        }

        // The manager comes from the passed context, not from the singleton's field.
        NotificationManager manager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(channelConfig, uri, builder, manager);

        Notification notification = builder.build();

        // When DeviceInfo.getNetworkLevel() returns 5 the notification is also marked ongoing;
        // otherwise it is only auto-cancelled.
        if (DeviceInfo.getNetworkLevel() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * Does nothing below O or without a manager. An existing channel is deleted first so that a
     * new one with the same id takes the sound and vibration settings from configureChannel.
     */
    public void recreateChannel(ChannelConfig channelConfig, boolean light, boolean silence) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        String id = channelConfig.channelId;
        String name = channelConfig.channelName;
        NotificationChannel channel = notificationManager.getNotificationChannel(id);
        if (channel == null) {
            channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(silence, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager.deleteNotificationChannel(id);
            channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(silence, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * On O and later the channel is rebuilt and the builder's channel id set before build, so the
     * notification is posted into that channel. The singleton's manager is used here rather than
     * one from a caller's context.
     */
    public void notifyWithChannel(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder,
                                  boolean light, boolean silence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recreateChannel(channelConfig, light, silence);
            builder.setChannelId(channelConfig.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    /**
     * Posts with a null tag, so it replaces any earlier untagged notification that has the same
     * id.
     */
    public void notifyDefault(int id, ChannelConfig channelConfig, Notification.Builder builder,
                              boolean light, boolean silence) {
        notifyWithChannel(null, id, channelConfig, builder, light, silence);
    }

    /** Loads the notification's image from its url into the custom view, then posts the notification. */
    static final class LoadImageTask implements Runnable {
        private final String imageUrl;
        private final NotificationManager manager;
        private final int id;
        private final Notification notification;
        private final RemoteViews remoteViews;
        private final int imageViewId;

        LoadImageTask(NotificationHelper2 helper, Context context, String imageUrl, NotificationManager manager, int id,
                      Notification notification, RemoteViews remoteViews, int imageViewId) {
            this.imageUrl = imageUrl;
            this.manager = manager;
            this.id = id;
            this.notification = notification;
            this.remoteViews = remoteViews;
            this.imageViewId = imageViewId;
        }

        @Override
        public void run() {
            // The image is read from a plain URL stream. A failed download or an undecodable image
            // leaves the image view empty, but the notification is still posted.
            try (java.io.InputStream in = new java.net.URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    remoteViews.setImageViewBitmap(imageViewId, bitmap);
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            if (manager != null) {
                manager.notify(id, notification);
                PushAutoTrackHelper.onNotify(manager, id, notification);
            }
        }
    }
}
