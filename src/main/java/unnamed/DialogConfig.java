package unnamed;

/** The dialog settings the main service may give (IdiomMainBusinessService gives none). */
public class DialogConfig {
}
