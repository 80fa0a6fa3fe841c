package unnamed;

/**
 * 关闭的监听
 */
public interface OnCloseListener {
    /**
     * 关闭
     */
    void onClose();
}
