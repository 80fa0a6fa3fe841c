/*
 * Stores a slot configuration and a listener through bind, then show2 passes both to the shared
 * AdTaskLauncher. Subclasses only supply createView. bind must run before show2, or the launcher
 * receives null fields.
 */
package unnamed;

import android.app.Activity;

public abstract class AdShowTask {
    public UpdateInfo slotConfig;
    public RequestBuilder2 listener;

    public abstract DownloadListener createView(UpdateInfo config, Activity activity);

    public final AdShowTask bind(RequestBuilder2 listener, UpdateInfo config) {
        this.slotConfig = config;
        this.listener = listener;
        return this;
    }

    public final void show2() {
        AdTaskLauncher launcher = AdTaskLauncher.getInstance();
        UpdateInfo updateInfo = this.slotConfig;
        launcher.executeRequest(updateInfo, this.listener);
    }
}
