/*
 * Extends NativeAdHolder with a header text view and progress setter.
 */
package unnamed;

import android.widget.TextView;

public interface AdViewHolder extends NativeAdHolder {
    TextView getHeaderView();

    void setProgress(int percent);
}
