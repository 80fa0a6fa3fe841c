/*
 * The three ways a crash can be brought to the user.
 */
package com.syvetor.basis.crashreport;

/** How CrashReporter deals with a crash: silently, with a toast, or with a notification. */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
