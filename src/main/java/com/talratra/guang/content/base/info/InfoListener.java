package com.talratra.guang.content.base.info;

import java.util.List;

/** Told how an info-feed (news content) load ended. */
public interface InfoListener {
    /** Loaded: the loader that can page on, and the feed items. */
    void onLoaded(InfoLoader loader, List<String> feeds);

    /** Failed, with the reason. */
    void onFailed(String msg);
}
