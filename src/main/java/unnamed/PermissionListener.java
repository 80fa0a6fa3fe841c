/*
 * Implementers are told onRequestStart first and onPermissionReady afterwards.
 */
package unnamed;

/** Told by the main service's permission step: the request screen opens, then the app may go on. */
public interface PermissionListener {
    void onRequestStart();

    void onPermissionReady();
}
