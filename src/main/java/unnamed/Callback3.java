/*
 * A function-like callback that maps one argument of type P to a result of type R.
 */
package unnamed;

/**
 * A callback of one argument that hands back a result (the one-argument function type the code passes around).
 */
public interface Callback3<P, R> {
    R invoke(P p);
}
