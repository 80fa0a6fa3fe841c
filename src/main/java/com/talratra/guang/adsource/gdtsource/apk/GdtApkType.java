/*
 * Holder of the Type enum for GDT's open-or-install dialog outcomes; the private constructor stops
 * instances.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/** What GDT's open-or-install dialog led to. */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        /** the app is not there: nothing to open */
        NO_APP,
        /** the app is to be installed */
        INSTALL,
        /** the app is to be opened */
        OPEN
    }
}
