/*
 * Shows the app's debug panel only after a runtime permission request made through PermissionUtils
 * succeeds. When a rationale is needed it always re-requests at once. On grant it builds debug
 * models from several providers, registers them on a CacheManager created from the application,
 * adds an optional model from the component manager's debug provider, and then shows the panel. On
 * denial it shows a toast, preceded by a permission dialog when some permission was denied
 * forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    /**
     * 展示调试面板
     */
    public static void showDebugPanel(Activity hostActivity) {

        PermissionUtils.permission(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // again(true) continues the request immediately, so no explanation step
                        // comes before the system prompt.
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The models are built only inside the grant callback, so none is created
                        // when the request is denied.
                        DebugModel debugModel = InformationDisplay.getDebugModel(hostActivity);
                        DebugModel debugRouteNavigateModel = new DebugCreateRoute().getDebugModel(hostActivity);
                        DebugModel debugRouteListModel = new DebugCreateJump().getDebugModel(hostActivity);
                        DebugModel debugRouteListModel1 = new DebugCreateJumpAd().getDebugModel(hostActivity);
                        DebugModel informationEditModel = InformationEdit.getDebugModel(hostActivity);

                        // addDebugModel returns the manager, so the chain registers models in this
                        // order: a new model holding only the edit item from InformationEdit, then
                        // the jump-ad, information display, route, jump, information edit and
                        // function switch models.
                        CacheManager cacheManager = CacheProvider.create(AppHelper.getApplication())
                                .addDebugModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(hostActivity)))
                                .addDebugModel(debugRouteListModel1)
                                .addDebugModel(debugModel)
                                .addDebugModel(debugRouteNavigateModel)
                                .addDebugModel(debugRouteListModel)
                                .addDebugModel(informationEditModel)
                                .addDebugModel(FunctionSwitch.getDebugModel());
                        // This model is optional: a null result is skipped rather than registered.
                        DebugModel debugTalkingDataModel = ComponentManager.Companion.getInstance().getDebugProvider().getDebugModel();
                        if (debugTalkingDataModel != null) {
                            cacheManager.addDebugModel(debugTalkingDataModel);
                        }
                        // The panel is shown last, so every model, including the optional one, is
                        // already registered.
                        cacheManager.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty forever-denied list means the system prompt will not appear
                        // again, so a permission dialog is shown first.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showPermissionDialog(hostActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                        }
                        // The toast appears on every denial, whether or not the dialog was shown.
                        ToastHelper.showToast(hostActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();

    }

}
