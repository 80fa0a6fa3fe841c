/*
 * Immutable row: title and action are fixed at construction, and onClick runs the action on the
 * caller's thread.
 */
package com.talratra.guang.debugtools.model;

/** One line of a debug panel page: its title, and what tapping it does (nothing for a plain line). */
public class DebugItem {
    private final String title;
    private final Runnable action;

    public DebugItem(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void onClick() {
        if (action != null) {
            action.run();
        }
    }
}
