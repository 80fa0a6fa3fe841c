package unnamed;

/** An event of the app's business that the main service may react to. */
public class BusinessEvent {
}
