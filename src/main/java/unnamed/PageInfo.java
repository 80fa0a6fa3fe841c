/*
 * Mutable holder of a page's remote and local addresses; the no-argument constructor leaves both
 * null until they are assigned.
 */
package unnamed;

/** A web page of the app: its address on the server and the one bundled with the app. */
public class PageInfo {
    public String remoteUrl;
    public String localUrl;

    public PageInfo() {
    }

    public PageInfo(String remoteUrl, String localUrl) {
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
    }
}
