/*
 * Collects web plugins in insertion order, duplicates and nulls included, and gives callers only a
 * read-only view of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The JS plugins injected into one web page, in the order they were added. */
public class JsInjectContainer {
    private final List<WebPluginInterface> plugins = new ArrayList<>();

    public void add(WebPluginInterface plugin) {
        plugins.add(plugin);
    }

    public List<WebPluginInterface> getPlugins() {
        // The returned view reflects later add calls, but callers cannot change the list through
        // it.
        return Collections.unmodifiableList(plugins);
    }
}
