/*
 * Builds the app-update prompt as a non-cancelable AlertDialog whose message is the update content
 * followed by the version name. The positive button is always present. The neutral button appears
 * only when ignoring the update is allowed and it is not forced, and the negative button appears
 * only when the update is not forced. Each click handler runs its action, dismisses the dialog and
 * reports the click to the Sensors Data tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseDialogController {

    @Override
    public Dialog createDialog(final Activity activity) {
        // The leading "" forces string concatenation, so a null update content becomes the text
        // "null" rather than throwing. Three newlines separate the content from the version name.
        String content = "" + config.getUpdateContent() + "\n\n\n" + config.getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                // 更新按钮
                .setPositiveButton("",
                        // 点击更新按钮，执行更新逻辑
                        new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // 执行更新逻辑
                        UpdateDialog.this.registerDialog();
                        DialogUtils.dismissDialog((Dialog) dialogInterface);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                    }
                });

        // The neutral button is offered only when config allows ignoring and the update is not
        // forced.
        if(config.isIgnore() && !config.isForced()){
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The neutral action runs before the dismiss, then the click is reported.
                    runNeutralAction(UpdateDialog.this);
                    DialogUtils.dismissDialog((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });
        }

        // 非强制更新时才可关闭
        if (!config.isForced()) {
            builder.setNegativeButton("",
                    new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int which) {
                    runNegativeAction(UpdateDialog.this);
                    DialogUtils.dismissDialog((Dialog) dialogInterface);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }
            });
        }
        // Back presses and outside touches cannot dismiss the dialog. For a forced update, the
        // positive button is therefore the only way out.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * These static helpers let the anonymous click listeners call the instance's close and show
     * through the outer reference.
     */
    public static void runNegativeAction(UpdateDialog updateDialog) {
        updateDialog.close();
    }

    public static void runNeutralAction(UpdateDialog updateDialog) {
        updateDialog.show();
    }
}
