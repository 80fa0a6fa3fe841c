/*
 * Two callbacks, one per dialog choice, each given a GdtApkType.Type value.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told what the user chose in GDT's open-or-install dialog. */
public interface ApkActionListener {
    void onOpenClick(GdtApkType.Type type);

    void onInstallClick(GdtApkType.Type type);
}
