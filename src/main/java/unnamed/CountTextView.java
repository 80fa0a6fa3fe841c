/*
 * Shows a countdown number in a wrapped TextView through a decoded format pattern, and passes the
 * view to ViewUtils2.hide once the value goes below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountTextView extends TextViewHolder {

    public CountTextView(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int value) {
        long startTime = System.currentTimeMillis();
        TextView textView = this.getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{value}));
        }

        // The text is written before this check, so a negative value is still formatted into the
        // view; zero stays visible. hide receives the view even when getTextView() returned null.
        if (value < 0) {
            ViewUtils2.hide(textView);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
