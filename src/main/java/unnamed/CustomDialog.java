/*
 * A Dialog whose content view is inflated from a layout id at construction, so callers can reach
 * its views through contentView before the dialog is shown; onCreate then installs that same view.
 * show and dismiss swallow exceptions, and onStop raises a flag that isStopped reports.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 自定义 dialog
 */
public class CustomDialog extends Dialog {
    public  View    contentView; // 对话框的 view。
    private int     layoutResId; // 对话框的布局资源 id。
    private boolean stopped;

    public CustomDialog(Activity activity, int layoutResId) {
        // The shorter form applies the shared customDialog style.
        this( // 自定义对话框。
                activity,
                R.style.customDialog,
                layoutResId); // 自定义对话框。
    }

    public View getContentView() {
        return this.contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {

        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the view inflated in the constructor rather than inflating again, so view
        // references taken earlier are the ones on screen.
        this.setContentView(this.contentView);
    }

    @Override
    public void onStop() {
        // This flag is only ever set to true, so a dialog that was stopped keeps reporting stopped
        // even if it is shown again.
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (AppConfig2.isDebug()) {
                // The failure is logged only in debug builds; otherwise it is dropped silently.
                Logger3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public CustomDialog(Activity activity, int style, int layoutResId) {
        super(activity, style);
        this.layoutResId = layoutResId;
        // Inflated with a null parent, so the layout root's own layout_ attributes have no parent
        // to apply them.
        this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
    }
}
