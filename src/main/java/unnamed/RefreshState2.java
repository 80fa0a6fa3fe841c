package unnamed;

/** The refresh layout's kernel handed to its content view (RefreshContent.setupRefresh). */
public interface RefreshState2 {
}
