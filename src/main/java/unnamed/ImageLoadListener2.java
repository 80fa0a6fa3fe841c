/*
 * Callback for image loads identified by a string and a target view, with one method for each
 * outcome: started, completed with a Bitmap, failed with a FailReason, or cancelled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener2 {

    void onLoadingFailed(String str, View view, FailReason failReason);

    void onLoadingCancelled(String str, View view);

    void onLoadingComplete(String str, View view, Bitmap bitmap);

    void onLoadingStarted(String str, View view);
}
