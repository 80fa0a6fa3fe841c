package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * Helper class for creating progress dialogs
 */
public class ProgressDialogHelper {

    /**
     * Create a non-cancelable progress dialog
     *
     * @param dialogContext context for the dialog
     * @return Configured AlertDialog
     */
    public static AlertDialog createProgressDialog(Context dialogContext) {
        long startTime = System.currentTimeMillis();
        // Create progress dialog
        AlertDialog progressDialog = new ProgressDialog(dialogContext);
        progressDialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016056L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return progressDialog;
    }
}
