package unnamed;

/** The common type of the load listeners pages hand to the ad framework (e.g. AdLoadListener). */
public interface BaseListener {
}
