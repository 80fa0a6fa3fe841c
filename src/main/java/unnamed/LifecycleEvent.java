/*
 * An immutable event holding one int state. The constructor does not check that the state is 1 or
 * 2.
 */
package unnamed;

/** Posted on the event bus when the app comes to the foreground (1) or goes to the background (2). */
public class LifecycleEvent {
    public final int state;

    public LifecycleEvent(int state) {
        this.state = state;
    }
}
