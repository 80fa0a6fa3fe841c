package unnamed;

/** The base of the refresh layout's header/footer parts (LoadMoreFooter extends it). */
public interface LoadMoreBase {
}
