/*
 * Ad loader that reports an empty unit id and whose load does nothing, so a request through it
 * reaches no ad network.
 */
package unnamed;

import android.content.Context;

/** The ad platform stand-in of a source whose platform is not in the app: no id, nothing to set up. */
public class DefaultAdConfig extends AbstractAdLoader {
    @Override
    public String resolveUnitId() {
        return "";
    }

    @Override
    public void load(Context context, AdConfig7 params) {
    }
}
