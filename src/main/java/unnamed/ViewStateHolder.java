/*
 * Mutable holder for one view's state: a set of flags, a title and a label, a container ViewGroup,
 * a sizes array, a position, an AdViewFactory2 reference and a JSONObject of extra data. Most
 * methods read or write a single field. markSeen, mergeData and clearData are the exceptions; they
 * work on the JSON data, which stays null until markSeen creates it or mergeData adopts one. Like
 * the animation helpers, each method times itself and prints only past a fixed threshold. No
 * method is synchronized, so threads sharing an instance must coordinate their own access.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStateHolder {


    private AdViewFactory2 state;

    private boolean ready;

    private String title;

    private String label;

    private ViewGroup container;

    /**
     * May be null. It is created by markSeen, adopted by mergeData and dropped by clearData.
     */
    private JSONObject data;

    private boolean active;

    private boolean locked;

    /**
     * expanded and pinned start false explicitly. The other booleans also start false, as Java
     * field defaults.
     */
    private boolean expanded = false;

    /**
     * Held by reference. setSizes stores the caller's array without copying, so later changes to
     * that array show through getSizes.
     */
    private int[] sizes;

    private int position;

    private boolean pinned = false;


    /**
     * Returns the title string stored by setTitle, not the ViewGroup; that one is returned by
     * getContainer2.
     */
    public String getContainer () {

        long started = System.currentTimeMillis();
        String result = title;

        // The elapsed time is compared with a fixed threshold, and a message is printed only when
        // it is exceeded. Every accessor below ends the same way.
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public JSONObject getData () {

        long started = System.currentTimeMillis();
        JSONObject result = data;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean getLocked () {

        long started = System.currentTimeMillis();
        boolean result = locked;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getLabel () {

        long started = System.currentTimeMillis();
        String result = label;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Puts true under a key from StringDecoder.decode into the data, first creating an empty
     * JSONObject if data is null. Calling it again only overwrites the same key with the same
     * value.
     */
    public void markSeen () {

        long started = System.currentTimeMillis();
        if (data == null)
            data = new JSONObject();

        // A JSONException is printed and swallowed, so the caller is never told that the value was
        // not stored.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setExpanded (boolean expanded) {

        long started = System.currentTimeMillis();
        this.expanded = expanded;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdViewFactory2 getState () {

        long started = System.currentTimeMillis();
        AdViewFactory2 result = state;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLabel (String label) {

        long started = System.currentTimeMillis();
        this.label = label;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPosition (int position) {

        long started = System.currentTimeMillis();
        this.position = position;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getActive () {

        long started = System.currentTimeMillis();
        boolean result = active;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setActive (boolean active) {

        long started = System.currentTimeMillis();
        this.active = active;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setContainer (ViewGroup container) {

        long started = System.currentTimeMillis();
        this.container = container;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * When no data is held yet, the given object itself is adopted, so later changes made through
     * either reference are shared. Otherwise the work is handed to ReportUtils.copyJson, with the
     * incoming object first and the held one second. If data is null and null is passed, data
     * stays null.
     */
    public void mergeData (JSONObject data) {

        long started = System.currentTimeMillis();
        if (this.data == null) this.data = data;
        else {
            ReportUtils.copyJson(data, this.data);
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int[] getSizes () {

        long started = System.currentTimeMillis();
        int[] result = sizes;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the ViewGroup stored by setContainer.
     */
    public ViewGroup getContainer2 () {

        long started = System.currentTimeMillis();
        ViewGroup result = container;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLocked (boolean locked) {

        long started = System.currentTimeMillis();
        this.locked = locked;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSizes (int[] sizes) {

        long started = System.currentTimeMillis();
        this.sizes = sizes;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTitle (String title) {

        long started = System.currentTimeMillis();
        this.title = title;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setState (AdViewFactory2 state) {

        long started = System.currentTimeMillis();
        this.state = state;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getExpanded () {

        long started = System.currentTimeMillis();
        boolean result = expanded;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPinned (boolean pinned) {

        long started = System.currentTimeMillis();
        this.pinned = pinned;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getReady () {

        long started = System.currentTimeMillis();
        boolean result = ready;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean getPinned () {

        long started = System.currentTimeMillis();
        boolean result = pinned;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getPosition () {

        long started = System.currentTimeMillis();
        int result = position;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setReady (boolean ready) {

        long started = System.currentTimeMillis();
        this.ready = ready;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Drops the reference to the held data. A following markSeen starts from a new empty object,
     * and a following mergeData adopts its argument outright.
     */
    public void clearData () {

        long started = System.currentTimeMillis();
        data = null;

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1708420016507l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
