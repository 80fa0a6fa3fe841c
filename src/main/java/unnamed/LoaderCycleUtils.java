/*
 * Detects a loop in a chain of loaders linked through getNextLoader, using a slow and a fast
 * pointer.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleUtils {
    /* 检查所有可能的广告加载器优化链条里面，是否出现环路 */
    /**
     * 使用弗洛伊德环判断法，检查链表是否有环形，以及环路的起始和终止节点位置。
     * 如果没有环形，则返回 null
     *
     * @param start 从哪个节点开始遍历，这个节点应该是一个加载器优化链条的头
     * @return AdLoader[] = [ A, B ]
     * A : 构成环里面的一个组成元素
     * B : A 的父元素，即环路里面形成 A → B 这条单向关联关系
     */
    public static AdLoader[] findLoaderCycle(AdLoader start) {
        // A missing start or a single unlinked node cannot loop.
        if (start == null || start.getNextLoader() == null) {
            return null;
        }

        AdLoader slow = start.getNextLoader();
        AdLoader slowParent = start;
        AdLoader fast = start.getNextLoader().getNextLoader();

        while (fast != null) {
            // Stopping here keeps the two-step advance below from dereferencing null.
            if (fast.getNextLoader() == null) {
                return null;
            }

            // Returns an edge on the loop: the first element's next is slow. For A→B→C→B, slow is
            // B and fast is C, whose next is B, so the result is [C, B].
            if (fast.getNextLoader() == slow || fast == slow) {
                // 出现环链了，找到了环路上到起始和终止节点

                return new AdLoader[]{
                        fast.getNextLoader() == slow ? fast : slowParent,
                        slow
                };
            }

            slowParent = slow;
            slow = slow.getNextLoader();

            fast = fast.getNextLoader().getNextLoader();
        }

        return null;
    }
}
