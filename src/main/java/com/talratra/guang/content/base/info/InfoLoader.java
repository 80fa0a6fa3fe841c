/*
 * Pairs fixed params with a page counter that starts at 0 and grows only through nextPage.
 */
package com.talratra.guang.content.base.info;

/** The loader of one info-feed channel, kept to load the channel's next page with the same parameters. */
public class InfoLoader {
    private final InfoParams params;
    private int page;

    public InfoLoader(InfoParams params) {
        this.params = params;
    }

    public InfoParams getParams() {
        return params;
    }

    public int getPage() {
        return page;
    }

    /**
     * There is no upper bound and no reset.
     */
    public void nextPage() {
        page++;
    }
}
