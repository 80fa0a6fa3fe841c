package unnamed;

/** The refresh layout whose state changes RefreshStateListener is told of. */
public interface iilI1iiIi {
}
