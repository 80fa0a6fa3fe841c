/*
 * A Dialog subclass that holds one OnItemSelectedListener for reporting an ExpandItem choice.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(ExpandItem item);
    }

    public ExpandItemDialog(
            Context context,
            String title,
            List<ExpandItem> items) {
        // Only the context reaches Dialog, and title and items are accepted but neither stored nor
        // shown by this constructor.
        super(context);
    }

    public void setListener(OnItemSelectedListener listener) {
        long debugStart = System.currentTimeMillis();
        // Replaces any earlier listener, and a null argument is simply stored.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420017274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
