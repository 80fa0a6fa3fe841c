package unnamed;

/** Decides, for the refresh layout, whether its content is scrolled to an edge (RefreshContent.setScrollBoundaryDecider). */
public interface ScrollBoundaryDecider {
}
