/*
 * Receives every event of the high-price pool through a single method, with the event typed by T.
 */
package unnamed;

/**
 * 高价池的事件（加载成功、失败与重试）。
 */
public interface HighEcpmListener<T> {
    void onEvent(T event);
}
