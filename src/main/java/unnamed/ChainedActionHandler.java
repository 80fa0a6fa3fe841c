/*
 * An event filter that checks the blocked names first and otherwise defers to the delegating base,
 * which consults the next filter.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * The statistics filter EventTracker2 applies (made by LoaderFactory): drops the events whose name is on the
 * filter list the server's ad configuration gives (SdkConfig2.getEventLogs), then asks the next filter.
 */
public class ChainedActionHandler extends DelegatingFilter {

    public ChainedActionHandler(JsonFilter next) {
        super(next);
    }

    @Override
    public boolean accept(String eventName, JSONObject json) {
        List<String> filtered = ModuleRegistry.getModule(SdkConfig2.class).getEventLogs();
        // A null list blocks nothing; a name on the list returns true at once, so later filters
        // are skipped.
        if (filtered != null && filtered.contains(eventName)) {
            return true;
        }
        return super.accept(eventName, json);
    }
}
