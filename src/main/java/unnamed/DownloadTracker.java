/*
 * Enqueues APK downloads with the system DownloadManager, passes each finished file to
 * AppHelper.installApk, and can launch an app once a broadcast reports its package. Two receivers,
 * registered when the singleton is built, share three collections: idToName maps download ids to
 * package names, pendingNames holds packages whose downloads have not completed, and retainedNames
 * holds packages to launch after install. When both lists are empty, the tracker unregisters its
 * receivers and clears the singleton, so the next getInstance builds a fresh one. Calls to
 * download run the enqueue on a new thread.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.Toast;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTracker {
    /**
     * This is the application context, so the long-lived singleton does not hold an Activity.
     */
    private Context appContext;
    /**
     * The manager is fetched lazily in startDownload, and the completion receiver queries it
     * inside a try.
     */
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    /**
     * Only downloads started with a non-empty package name get an entry here.
     */
    private ConcurrentHashMap<Long, String> idToName;
    /**
     * A package may appear more than once, and each remove drops only one occurrence.
     */
    private List<String> pendingNames;
    private List<String> retainedNames;

    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The field is volatile so that the double-checked locking in getInstance sees a fully built
     * instance.
     */
    private static volatile DownloadTracker instance = null;

    private DownloadTracker(Context context) {
        appContext = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList());
        retainedNames = Collections.synchronizedList(new ArrayList());
        idToName = new ConcurrentHashMap<Long, String>();
        registerReceivers();
    }

    public static DownloadTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                if (instance == null) {
                    instance = new DownloadTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * This does nothing when no instance exists; otherwise it unregisters the receivers and resets
     * the singleton.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.unregisterAndClear();
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is the part of the data URI after its scheme.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with autoLaunch are launched, and each is removed once
                    // launched, so a later install of the same package does not launch it again.
                    if (retainedNames.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        retainedNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, intentFilter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // When the extra is missing, the id is -1, the query matches no row, and
                    // localUri stays null.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String localUri = null;
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        // Only the first row is read, because the query filters on a single id.
                        if (cursor.moveToFirst()) {
                            localUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    if (localUri != null) {
                        AppHelper.installApk(localUri, appContext);
                    }

                    // Downloads that were not recorded give a null name, and removing null changes
                    // nothing, but releaseIfIdle still runs and may release the tracker.
                    String name = idToName.get(downloadId);
                    pendingNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void unregisterAndClear() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingNames.clear();
        retainedNames.clear();
        idToName.clear();
        // After this, getInstance builds a new tracker that registers fresh receivers.
        instance = null;
    }

    /**
     * This runs after each handled broadcast, and the tracker stays registered while any package
     * is still downloading or waiting to be launched.
     */
    private void releaseIfIdle() {
        if (pendingNames.isEmpty() && retainedNames.isEmpty()) {
            unregisterAndClear();
        }
    }

    private void startDownload(String fileName, String downloadUrl, String packageName, boolean autoLaunch) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String apkName = fileName;
            if (fileName == null) {
                // When no name is given, the current time in milliseconds is used, so
                // 1700000000000 names the file "1700000000000" plus the suffix.
                apkName = String.valueOf(System.currentTimeMillis());
            }
            // The suffix is appended only when missing, so "app" gets it but a name that already
            // ends with it is unchanged.
            if (!apkName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                apkName = apkName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            File destinationFile = appContext.getExternalFilesDir(downloadDir + File.separator + apkName);
            if (destinationFile.exists()) {
                destinationFile.delete();
            }

            request.setDestinationInExternalFilesDir(appContext, downloadDir, apkName);
            request.setDescription((fileName != null ? fileName : "") +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The value 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
            // notification remains after the download finishes.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // The id is recorded only after a successful enqueue, and the completion broadcast
            // later carries this same id.
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(packageName)) {
                idToName.put(downloadId, packageName);
                pendingNames.add(packageName);
                // Packages to auto-launch also go into retainedNames, which keeps the receivers
                // registered after the download completes until the install broadcast arrives.
                if (autoLaunch) {
                    retainedNames.add(packageName);
                }
            }

        } catch (Exception e) {
            // This code runs on a background thread, so the toast is posted to the main looper; 0
            // is Toast.LENGTH_SHORT.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    /**
     * The method returns at once and enqueues on a new thread, so callers on the main thread are
     * not blocked, and failures surface only as a toast.
     */
    public void download(final String fileName, final String url, final String packageName, final boolean autoLaunch) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(fileName, url, packageName, autoLaunch);
            }
        }).start();
    }
}
