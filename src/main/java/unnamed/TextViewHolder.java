/*
 * Base for BannerRenderer implementations that hold one TextView weakly; getTextView returns null
 * when none was given or the view has been collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements BannerRenderer {
    private WeakReference<TextView> textViewRef;

    public TextViewHolder(TextView textView) {
        if (textView != null) {
            textViewRef = new WeakReference<>(textView);
        }
    }

    public TextView getTextView() {
        return textViewRef == null ? null : textViewRef.get();
    }
}
