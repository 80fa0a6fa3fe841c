/*
 * Builds the debug panel as chained dialogs: show lists every page title over the topmost
 * activity, choosing one opens a dialog of that page's items, and choosing an item calls its
 * onClick. Pages must be added with addDebugModel before show, and they appear in the order added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/** The debug panel: a list of pages (DebugModel); a page lists its lines, a tap on a line runs it. */
public class CacheManager {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    CacheManager(Context context) {
        this.context = context;
    }

    public CacheManager addDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /** Shows the pages over the top activity. */
    public void show() {
        Activity top = ActivityUtils.getTopActivity();
        // With no activity on screen there is nothing to attach a dialog to, so show does nothing.
        if (top == null) {
            return;
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        new AlertDialog.Builder(top)
                .setItems(titles, (d, which) -> showPage(top, models.get(which)))
                .show();
    }

    private static void showPage(Activity activity, DebugModel model) {
        List<DebugItem> items = model.getItems();
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            // String.valueOf turns a null item title into the text "null" instead of failing.
            titles[i] = String.valueOf(items.get(i).getTitle());
        }
        new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setItems(titles, (d, which) -> items.get(which).onClick())
                .show();
    }
}
