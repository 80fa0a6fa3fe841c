/*
 * A one-method interface, so a lambda can supply the main page.
 */
package unnamed;

/** Hands out the app's main web page. */
public interface PageProvider {
    PageInfo getMainPage();
}
