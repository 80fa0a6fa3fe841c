/*
 * Keeps a process-wide checklist of three items and, in debug builds, shows their status once in a
 * CheckStandardDialog. markItemDone and isItemDone find items by order and change or read their
 * done flag. showIfNeeded only records the time on its first call. A later call made more than 20
 * seconds after that reads a persisted flag, shows the dialog when some item is still unfinished,
 * and stores the flag so later runs skip it. dumpItems builds the dialog text from each item's
 * toString, and all state lives in the single instance with no locking after construction.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StandardChecklist {
    /** 首次检查时间 */
    private long firstCheckTime = -1;
    /** 弹窗已显示 */
    private boolean dialogShown = false;

    /** 检测清单项目集合 */
    private List<ChecklistItem> items = null;

    private StandardChecklist() {
        // There are three items, with ids 1 to 3 and orders 0 to 2, and all start not done; the
        // lookups below match on order, so markItemDone(0) marks the item with id 1.
        items = new ArrayList<ChecklistItem>();
        items.add(new ChecklistItem(1, 0, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new ChecklistItem(2, 1, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new ChecklistItem(3, 2, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /**
     * volatile lets the unlocked read in getInstance see a fully constructed object once another
     * thread has published it.
     */
    private static volatile StandardChecklist instance;

    public static StandardChecklist getInstance() {
        long debugStart = System.currentTimeMillis();
        // The outer check skips the lock after creation, and the inner check, made under the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (StandardChecklist.class) {
                try {
                    if (instance == null) {
                        instance = new StandardChecklist();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - debugStart;
                    if (elapsed > 1708420016631L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    // The Throwable is rethrown unchanged and instance stays null, so the next
                    // call tries construction again.
                    throw e;
                }
            }
        }
        StandardChecklist result = instance;
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 展示检测清单弹窗， 满足条件时只弹一次
     */
    public static void showIfNeeded(Activity activity) {
        long debugStart = System.currentTimeMillis();
        // Outside debug mode nothing is recorded, so the 20-second window only starts at the first
        // call made in debug mode.
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        StandardChecklist checklist = getInstance();
        if (checklist.dialogShown) {
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // 首次调用时记录时间
        if (checklist.firstCheckTime <= 0) {
            // elapsedRealtime counts from boot and is not affected by wall-clock changes, so
            // setting the clock back cannot shorten or stretch the 20-second wait.
            checklist.firstCheckTime = SystemClock.elapsedRealtime();
        } else {
            long cTime = SystemClock.elapsedRealtime();
            // 间隔大于20s
            if (cTime - checklist.firstCheckTime > 20_000L) {
                PrefsStore2 prefsStore = new PrefsStore2(activity.getApplicationContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A flag persisted by an earlier run sets dialogShown to true here, which ends the
                // check for this process without showing anything.
                checklist.dialogShown = prefsStore.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));

                // 第1次展示弹窗
                if (!checklist.dialogShown) {
                    // This is set before the completeness test, so the one chance is used up even
                    // when all items are done and no dialog appears.
                    checklist.dialogShown = true;
                    if (!checklist.allItemsDone()) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.showContent(dumpItems());
                    }

                    // The flag is written whether or not the dialog appeared, so later launches
                    // read true at the getBoolean above.
                    prefsStore.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 调用此方法标记项目已达标。
     *
     * @param order
     */
    public static void markItemDone(int order) {
        long debugStart = System.currentTimeMillis();
        StandardChecklist checklist = getInstance();
        // This is a linear search by order, so only the first match is marked and an order with no
        // item is ignored without error.
        Iterator<ChecklistItem> iterator = checklist.items.iterator();
        while (iterator.hasNext()) {
            ChecklistItem item = iterator.next();
            if (ChecklistItem.getOrder(item) == order) {
                item.markDone();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 查询项目是否达标
     *
     * @param order
     */
    public static boolean isItemDone(int order) {
        long debugStart = System.currentTimeMillis();
        StandardChecklist checklist = getInstance();
        Iterator<ChecklistItem> iterator = checklist.items.iterator();
        while (iterator.hasNext()) {
            ChecklistItem item = iterator.next();
            if (ChecklistItem.getOrder(item) == order) {
                boolean bRet = ChecklistItem.isDone(item);
                long elapsed = System.currentTimeMillis() - debugStart;
                if (elapsed > 1708420016631L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return bRet;
            }
        }
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // An order with no matching item reports done.
        return true;
    }

    /**
     * 全部完成
     */
    public boolean allItemsDone() {
        long debugStart = System.currentTimeMillis();
        // Reads the static instance rather than this, and every item must be done for a true
        // result; an empty list would also give true.
        Iterator<ChecklistItem> iterator = instance.items.iterator();
        while (iterator.hasNext()) {
            if (!ChecklistItem.isDone(iterator.next())) {
                long elapsed = System.currentTimeMillis() - debugStart;
                if (elapsed > 1708420016631L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * 清单项目状态
     */
    public static interface ItemStatus {
        static final int STATUS_PENDING = 0;
        static final int STATUS_DONE = 1;
        static final int STATUS_FAILED = 2;
    }

    /**
     * 清单项目
     */
    public static class ChecklistItem {
        private int id;
        private int order;
        private String title;
        private String description;
        /**
         * done is the only field changed after construction, and markDone only moves it from false
         * to true; no method here resets it.
         */
        private boolean done;

        public ChecklistItem(
                int id, int order, String title, String description, boolean done) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.description = description;
            this.done = done;
        }

        /**
         * These static accessors take the item as a parameter, so a null item throws
         * NullPointerException.
         */
        public static boolean isDone(ChecklistItem item) {
            long debugStart = System.currentTimeMillis();
            boolean result = item.done;
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public static int getOrder(ChecklistItem item) {
            long debugStart = System.currentTimeMillis();
            int result = item.order;
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public void markDone() {
            long debugStart = System.currentTimeMillis();
            done = true;
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public String toString() {
            long debugStart = System.currentTimeMillis();
            // The output is the id, a separator, the title, a separator and one of two labels
            // chosen by done. For an unfinished item a newline, a space and the description
            // follow, so only open items show their description.
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(title);
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(done ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!done) {
                sb.append("\n ");
                sb.append(description);
            }
            String result = sb.toString();
            long elapsed = System.currentTimeMillis() - debugStart;
            if (elapsed > 1708420016631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * 获取清单项目文本
     *
     * @return 各项目文本，以换行分隔
     */
    public static String dumpItems() {
        long debugStart = System.currentTimeMillis();
        StandardChecklist checklist = getInstance();
        // n counts items so that a newline goes before every item except the first, and an empty
        // list gives an empty string. For example, three items give two separating newlines, plus
        // one more inside the text of each unfinished item.
        int n = 0;
        StringBuffer sb = new StringBuffer();
        Iterator<ChecklistItem> iterator = checklist.items.iterator();
        while (iterator.hasNext()) {
            ChecklistItem item = iterator.next();
            if (n++ != 0) {
                sb.append("\n");
            }
            sb.append(item.toString());
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - debugStart;
        if (elapsed > 1708420016631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

}
