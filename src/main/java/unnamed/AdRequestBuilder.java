/*
 * Plain bean of private fields with matching getters and setters. There is no validation and no
 * defaults beyond Java's, so the caller must set context, slot and container itself.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** What a page asks the ad provider for (IAdProvider.createAd): the ad position (slot), its container and placement. */
public class AdRequestBuilder {
    private Context context;
    private String slotId;
    private ViewGroup container;
    /**
     * Stays false until setAutoLoad(true) is called.
     */
    private boolean autoLoad;
    private String placement;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
