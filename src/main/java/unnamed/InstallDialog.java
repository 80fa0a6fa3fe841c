/*
 * Builds the non-cancelable prompt shown when an install package is ready, reading the UpdateInfo
 * that the ShareTask base holds as shareContent. Which buttons appear depends on that info: a
 * forced update gets only the positive button, and that button leaves the dialog open. Otherwise a
 * negative button is added, plus a neutral one when ignoring is allowed. The click handlers call
 * back into ShareTask methods and report each click to the analytics tracking helper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 安装弹窗
 */
public class InstallDialog extends ShareTask {
    /**
     * These static accessors let the anonymous click listeners reach shareContent and the private
     * forceHideDialog.
     */
    public static UpdateInfo getInstallHelper(InstallDialog installDialog) {
        return installDialog.shareContent;
    }

    public static void dismissInstallDialog(InstallDialog installDialog, DialogInterface dialogInterface) {
        installDialog.forceHideDialog(dialogInterface);
    }

    // 通过反射把 mShowing 置为 false，让按钮点击后弹窗不被关闭
    private void forceHideDialog(DialogInterface dialog) {
        try {
            // builder.create() yields an AlertDialog, whose superclass Dialog declares mShowing.
            // Any reflection failure is ignored, and the dialog then closes on the click as usual.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception e) {

        }
    }

    @Override
    public Dialog createDialog(Activity activity) {

        String message = String.format("", shareContent.getVersionName(), shareContent.getUpdateContent());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message)
                .setPositiveButton(
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // For a forced update the dialog is kept on screen after the
                                // click; otherwise it is dismissed. saveImage is called afterwards
                                // in both branches.
                                if (getInstallHelper(InstallDialog.this).isForced()) {
                                    dismissInstallDialog(InstallDialog.this, dialog);

                                } else {
                                    DialogUtils.dismissDialog((Dialog) dialog);
                                }
                                saveImage();

                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
        // For example, forced=false with ignore=true shows three buttons, and forced=false with
        // ignore=false shows two. forced=true shows only the positive button, whatever ignore
        // says.
        if (!shareContent.isForced() && shareContent.isIgnore()) {
            builder.setNeutralButton("",
                    new DialogInterface.OnClickListener() {

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            notifyFinished();
                            DialogUtils.dismissDialog((Dialog) dialog);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });

        }
        if (!shareContent.isForced()) {
            builder.setNegativeButton(
                    "",
                    new DialogInterface.OnClickListener() {

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            notifyStarted();
                            DialogUtils.dismissDialog((Dialog) dialog);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
        }
        AlertDialog alertDialog = builder.create(); // 从 builder 创建 alertDialog。
        // With back and outside touches disabled, and no negative button for a forced update, the
        // positive button is the only way to respond to a forced dialog.
        alertDialog.setCancelable(false); // 设置返回键是否可以取消弹窗。
        alertDialog.setCanceledOnTouchOutside(false); // 设置点击弹窗之外是否可以取消弹窗。
        return alertDialog;
    }
}
