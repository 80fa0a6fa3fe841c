package unnamed;

/**
 * Defaults of the locally stored settings.
 */
public class AppDefaults {
    /** The stored int when nothing (0) was stored. */
    public static final int defaultStoredInt = 0;
}
