/*
 * Same title and action as DebugItem; the subclass adds nothing beyond its type.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.DebugItem;

/** A choice of an expandable debug line (ExpandItemDialog lists them). */
public class ExpandItem extends DebugItem {
    public ExpandItem(String title, Runnable action) {
        super(title, action);
    }
}
