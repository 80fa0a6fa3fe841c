/*
 * Holds the current inventory in a volatile static field. saveRecord replaces it whole, while
 * updateMessage merges one group into it by label, either directly or on the async executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略表（{@link Inventory}）的当前内容：整表替换，或按策略 id 更新其中一组。
 */
final class RecordCache {
    /**
     * Null until the first save or update; volatile, so a replacement is seen by all threads.
     */
    private static volatile Inventory record;

    private RecordCache() {
    }

    static Inventory getRecord() {
        return record;
    }

    static boolean hasRecord() {
        return record != null;
    }

    static void saveRecord(Inventory inventory) {
        record = inventory;
    }

    /** 用新下载的一组替换表中同 id 的那组（没有就加上）。 */
    static synchronized void updateMessage(Inventory.Group group) {
        if (group == null) {
            return;
        }
        // Creates an empty inventory when none exists, so an update that arrives before any save
        // still takes effect.
        Inventory inventory = record;
        if (inventory == null) {
            inventory = new Inventory();
            record = inventory;
        }
        // The groups are copied into a new list that is then set back, so a list already handed
        // out is never changed in place.
        ArrayList<Inventory.Group> groups = inventory.getArchivedGroups() == null
                ? new ArrayList<>() : new ArrayList<>(inventory.getArchivedGroups());
        for (int i = 0; i < groups.size(); i++) {
            Inventory.Group old = groups.get(i);
            // Groups match by label, and one with a null label never matches. For example,
            // updating label A in [A, B] gives [new A, B], while label C gives [A, B, C].
            if (old != null && old.getLabel() != null && old.getLabel().equals(group.getLabel())) {
                groups.set(i, group);
                inventory.setArchivedGroups(groups);
                return;
            }
        }
        groups.add(group);
        inventory.setArchivedGroups(groups);
    }

    static void appendMessageAsync(Inventory.Group group) {
        // Runs the same merge on AsyncExecutor, so the caller returns before the group is in the
        // table.
        AsyncExecutor.execute(() -> updateMessage(group));
    }
}
