/*
 * A page built by chaining appendItem calls; items keep insertion order and duplicates are
 * allowed.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One page of the debug panel: a title and its lines. */
public class DebugModel {
    private final String title;
    private final List<DebugItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    public DebugModel appendItem(DebugItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A read-only view backed by the live list, so later appendItem calls show through it.
     */
    public List<DebugItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
