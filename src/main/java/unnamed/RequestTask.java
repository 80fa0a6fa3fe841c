/*
 * Subclasses answer true to show the update; execute may throw.
 */
package unnamed;

/**
 * Decides whether an update the server offers is to be shown.
 */
public abstract class RequestTask {

    public abstract boolean execute(UpdateInfo info) throws Exception;
}
