/*
 * Keeps a list of HistoryItem records as one JSON string under a single key in an MMKV store.
 * addHistoryAsync hands the work to TaskExecutor2, and addHistory then loads the whole list, puts
 * the new item at the front and writes the whole list back, so each add rewrites the full list.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    //存放的MMKV的标识
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    //存放历史的key
    private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 添加历史，默认加到最前面
     */
    private static void addHistory(HistoryItem item) {
        // loadHistory returns null for a missing store, an empty value or a parse failure; in each
        // case the stored list is replaced by one holding only the new item.
        List<HistoryItem> itemList = loadHistory();
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        //默认加到最前面
        itemList.add(0, item);
        saveHistory(itemList);
    }

    /**
     * 保存历史
     */
    private static void saveHistory(List<HistoryItem> itemList) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        if(mmkv == null){
            return;
        }
        // Overwrites the previous value under historyKey; there is no length cap here, so the list
        // grows by one per add.
        mmkv.encode(historyKey, JSON.toJSONString(itemList));
    }

    /**
     * 加载历史
     */
    private static List<HistoryItem> loadHistory() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        if (mmkv != null) {
            try {
                // The empty default makes a missing key take the same path as an empty stored
                // value.
                String data = mmkv.decodeString(historyKey, "");
                if (!TextUtils.isEmpty(data)) {
                    // Parse errors are caught below, so malformed data makes the method return
                    // null.
                    return JSON.parseArray(data, HistoryItem.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, and Java class initialization creates
         * it exactly once.
         */
        private static final HistoryStore instance = new HistoryStore();

        private InstanceHolder() {
        }

        public static HistoryStore getInstance() {
            return instance;
        }
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addHistoryAsync(HistoryItem item) {
        TaskExecutor2.getInstance().execute(() -> addHistory(item));
    }

    private HistoryStore() {
        // The returned store is not kept; saving and loading fetch it again each time.
        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
