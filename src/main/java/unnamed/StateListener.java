/*
 * Receives only the new state's int code, not the previous state.
 */
package unnamed;

/** Told by StatHandler when the statistics cache changes state (EventBatcher then schedules its flush). */
public interface StateListener {
    void onStateChanged(int state);
}
