/*
 * FrameLayout that holds at most one meaningful child and returns it when asked.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around an ad network's media (video) view, so the media can be sized apart from its frame.
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The media view this frame holds, or the frame itself while it holds none. */
    public View getMediaView() {
        // Only the first child is returned; any further children are ignored.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
