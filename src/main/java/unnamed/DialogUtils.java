/*
 * Shows and dismisses dialogs only while the Activity behind them can take them, finding that
 * Activity by unwrapping the dialog's context. Both public methods ignore a null dialog and do
 * nothing when the dialog is already in the target state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * 关于dailog的一些处理工具类
 */
public class DialogUtils {

    /**
     * 通过传入的Dialog对象获取其所属的Activity
     *
     * @param dialog dialog对象
     * @return 返回dialog对象内部的Activity，如果无法获取，返回null
     */
    private static Activity getActivity(Dialog dialog) {
        Context context = dialog.getContext();
        // Walks down through ContextThemeWrapper layers, since a dialog's context may be a themed
        // wrapper around the Activity; any other non-Activity context ends the search with null.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            }else{
                return null;
            }
        }
        return (Activity) context;
    }

    /**
     * 显示dialog，所属的Activity已被回收或结束时不显示
     *
     * @param dialog 需要被弹出的弹框对象
     */
    public static void showDialog(Dialog dialog) {
        if (null != dialog) {
            //执行dialog对象如果已经在显示中，就不进一步处理了
            if (!dialog.isShowing()) {
                Activity activity = getActivity(dialog);
                if (!UiUtils.isActivityAlive(activity)) {
                    PluginLog.logDebug("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
                    return;
                }
                dialog.show();
            }
        }
    }

    /**
     * 关闭dialog，无法获取所属的Activity或其正在结束时不处理
     *
     * @param dialog 需要关闭的dialog对象
     */
    public static void dismissDialog(Dialog dialog) {
        if (null != dialog) {
            if (dialog.isShowing()) {
                Activity activity = getActivity(dialog);
                // Unlike showDialog, this checks only for a missing or finishing Activity, not the
                // UiUtils liveness check.
                if (null == activity || activity.isFinishing()) {
                    return;
                }
                dialog.dismiss();
            }
        }
    }
}
