/*
 * Base class for share tasks. Callers supply the output file, the UpdateInfo content and a
 * RequestBuilder2 config through the setters. Subclasses build the dialog, and the final methods
 * save the image and report start and finish to the config's listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

/**
 * 分享任务抽象类
 */
public abstract class ShareTask {

    public File outputFile;

    public UpdateInfo shareContent;

    public RequestBuilder2 shareConfig;


    public final void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public final void setShareContent(UpdateInfo shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * 保存到相册
     */
    public final void saveImage() {
        // setShareConfig and setOutputFile must be called first; otherwise this throws a
        // NullPointerException.
        shareConfig.getStorage().save(ActivityStackManager.getInstance().getAppContext(), outputFile.getAbsolutePath(), shareContent);
    }

    /**
     * 产品分享 分享开始回调
     */
    public final void notifyStarted() {
        if (shareConfig.getListener() != null) {
            shareConfig.getListener().onAdClosed();
        }
    }

    /**
     * 产品分享 分享结束回调
     */
    public final void notifyFinished() {
        if (shareConfig.getListener() != null) {
            shareConfig.getListener().onAdReady(shareContent);
        }
        // Runs even when there is no listener and records shareContent's version code, so
        // shareContent must already be set.
        IgnoredUpdateVersions.addIgnoredVersion(shareContent.getVersionCode());
    }

    public final void setShareConfig(RequestBuilder2 shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * 创建分享Dialog
     */
    public abstract Dialog createDialog(Activity activity);
}
