/*
 * Describes one ad's lifecycle steps plus two read-only views of it: Config for its identity and
 * load price, and Info for the loaded content's title.
 */
package unnamed;

import android.app.Activity;

/**
 * One ad the provider made for a page (IAdProvider.createAd): prepared and loaded at once, shown later into its
 * container. getConfig() tells its ad position id and the price it was loaded at, getInfo() what was loaded.
 */
public interface AdInstance {
    /** Gets ready to load (binds the listener). */
    void prepare();

    /** Starts loading. */
    void play();

    /** Marks the ad as the one to show. */
    void activate();

    /** Shows the loaded ad on the activity (into the container it was made with). */
    void attach(Activity activity);

    void close();

    void destroy();

    Config getConfig();

    Info getInfo();

    interface Config {
        String getId();

        double getPrice();
    }

    interface Info {
        String getTitle();
    }
}
