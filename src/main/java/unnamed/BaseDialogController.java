package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseDialogController {

    public UpdateInfo config;

    public void setConfig(UpdateInfo config) {
        this.config = config;
    }

    public abstract Dialog createDialog(Activity activity);

    private AdCallback2 controller;
    public RequestBuilder2 presenter;

    public final void close() {
        if (controller != null) {
            controller.onAdClosed();
        }
    }

    public final void show() {
        if (controller != null) {
            controller.onAdReady(config);
        }
        IgnoredUpdateVersions.addIgnoredVersion(config.getVersionCode());
    }

    public final void registerDialog() {
        AdTaskLauncher.getInstance().executeRequest(config, presenter);
    }

    public final void setPresenter(RequestBuilder2 presenter) {
        this.presenter = presenter;
        this.controller = presenter.getListener();
    }
}
