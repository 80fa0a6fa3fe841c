/*
 * Shows an update download's progress in a horizontal ProgressDialog and, when the download fails,
 * asks on the top activity whether to retry. createView returns a DownloadListener whose callbacks
 * move the progress bar and close the dialog on finish or failure; a failure also opens the retry
 * dialog. Whether the inherited slotConfig reports the update as forced decides if that dialog can
 * be cancelled and what its neutral button does. The static helpers let the anonymous listeners
 * reach the private and inherited members.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class ApkDownloadController extends AdShowTask {

    //下载失败后在栈顶页面询问是否重新下载
    private void showRetryDialog() {
        // The retry dialog attaches to whatever activity ActivityStackManager reports as topmost
        // when the failure arrives, not to the activity passed to createView.
        new AlertDialog.Builder(ActivityStackManager
            .getInstance()
            .getTopActivity())
            .setCancelable(!getDownloader(this).isForced())
            .setTitle("")
            .setMessage("是否重新下载？")
            .setNeutralButton(getDownloader(this).isForced() ? "" : "", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // For a forced update the neutral button exits the app, because that dialog
                    // cannot be cancelled. Otherwise the button only dismisses it.
                    if (getDownloader(ApkDownloadController.this).isForced()) {
                        ActivityStackManager.getInstance().exitApp();
                    } else dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            })
            .setNegativeButton("", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hands the negative choice to show2 through triggerCancel.
                    triggerCancel(ApkDownloadController.this);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
    }

    @Override
    public DownloadListener createView(UpdateInfo config, Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Back presses and outside touches cannot close it, so it stays up until onFinish or
        // onFailure dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.showDialog(progressDialog);
        DownloadListener var10000 = new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(File file) {
            DialogUtils.dismissDialog(progressDialog);
            }

            @Override
            public void onProgress(long current, long total) {
            // Converts bytes to a percent in float: current 512 of total 2048 gives 0.25 × 100 =
            // 25. A total of 0 gives an infinite or NaN quotient, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            progressDialog.setProgress((int) ((current * 1.0f / total) * 100));
            }

            @Override
            public void onFailure(Throwable ex) {
            DialogUtils.dismissDialog(progressDialog);
            triggerRetryDialog(ApkDownloadController.this);
            }
        };
        return var10000;
    }

    public static UpdateInfo getDownloader(ApkDownloadController apkDownloadController){
        return apkDownloadController.slotConfig;
    }

    public static void triggerRetryDialog(ApkDownloadController apkDownloadController){
        apkDownloadController.showRetryDialog();
    }

    public static void triggerCancel(ApkDownloadController apkDownloadController){
        apkDownloadController.show2();
    }
}
