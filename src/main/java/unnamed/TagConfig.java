/*
 * Loader that only carries a tag: it supports and blocks no ad type, load does nothing, and
 * resolveUnitId returns the constructor's tag.
 */
package unnamed;

import android.content.Context;

public class TagConfig extends AbstractAdLoader {
    private String tag;

    public TagConfig(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isSupported(int adTypeId) {
        return false;
    }

    @Override
    public void load(Context context, AdConfig7 adConfig) {

    }

    @Override
    public boolean isBlocked(int adType) {
        return false;
    }

    @Override
    public String resolveUnitId() {
        return tag;
    }
}
