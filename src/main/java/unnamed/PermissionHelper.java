/*
 * Requests one permission group and, once it is granted, adds an edit item built for the held
 * Activity to a debug panel and shows it. On denial it toasts, and it also opens a settings dialog
 * when the denial is permanent. getChannel maps the current app id to a channel string by
 * comparing it with fixed ids, returning an empty string when none match.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {

    /**
     * Used by the callbacks to build the edit item, host the dialog and show the toast.
     */
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }


    public void requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> {
                    // again(true) carries on with the request straight away instead of stopping at
                    // the rationale.
                    shouldRequest.again(true);
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        CacheProvider.create(AppHelper.getApplication()).addDebugModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createEditItem(activity))).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The system will not prompt again after a permanent denial, so only then
                        // is the user sent to the dialog.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showPermissionDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    public static String getChannel() {
        String appId = DeviceInfoHelper.getAppId(true);
        // appId is always the argument of equals, so a null appId fails every test and ends in the
        // empty string.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants.CHANNEL_APP_ID.equals(appId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }
}
