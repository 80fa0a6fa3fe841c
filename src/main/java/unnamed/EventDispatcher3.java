/*
 * Forwards an event to the ComponentManager event component only when its topic is in a fixed
 * allow-list; any other topic is dropped with no error.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventDispatcher3 implements AdSdk {
    private static final List<String> allowedEvents = Arrays.asList(new String[0]);

    @Override
    public void dispatch(Context context, String topic, JSONObject params) {
        if (allowedEvents.contains(topic)) {
            ComponentManager.Companion.getInstance().getEventComponent().onEvent(topic, params);
        }
    }
}
