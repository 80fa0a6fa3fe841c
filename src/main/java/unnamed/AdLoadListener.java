/*
 * Adds one no-argument callback, onLoadReady, to everything BaseListener declares.
 */
package unnamed;

public interface AdLoadListener extends BaseListener {
    void onLoadReady();
}
