/*
 * A singleton cache of a string list stored as a JSON array in private preferences. requestData
 * reloads the list and the selected item, then passes the raw stored text to the listener. Reads
 * go through getItems, which copies the list under the same lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The saved list of config items reported with device info (ReportManager, ReportClient): requestData loads
 * the list from its preference file and answers with the raw data; the selected item is saved beside it.
 */
public final class ConfigLoader {
    private static final String PREFS = "config_loader";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_SELECTED = "selected";
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private final List<String> items = new ArrayList<>();
    private String selectedItem;

    public interface OnDataLoadedListener {
        void onDataLoaded(String data);
    }

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public synchronized List<String> getItems() {
        return new ArrayList<>(items);
    }

    public void requestData(Context context, OnDataLoadedListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as an empty array, so a first run loads no items.
        String data = prefs.getString(KEY_ITEMS, "[]");
        synchronized (this) {
            items.clear();
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    items.add(array.optString(i));
                }
            } catch (JSONException e) {
                LogUtil.logException(null, e);
            }
            selectedItem = prefs.getString(KEY_SELECTED, null);
        }
        // The listener is called outside the lock, on the caller's thread.
        listener.onDataLoaded(data);
    }
}
