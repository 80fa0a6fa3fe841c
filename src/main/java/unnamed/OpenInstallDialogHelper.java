/*
 * Shows the GDT SDK open-or-install dialog, keeps the SDK's integer result in a static field and
 * sends it to the listener and to an event tracker. Button clicks come back through the anonymous
 * GDTAppDialogClickListener and are sent to handleInstallClick or handleOpenClick. Those handlers
 * read the stored result to choose between the INSTALL and OPEN types. Every path ends in
 * reportAction, which posts an action code and a click code. showDialog must have stored its
 * result before a click is handled, otherwise the initial -100 steers both handlers to OPEN.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for open or install app dialog
 */
public class OpenInstallDialogHelper {

    /**
     * The dialog result
     */
    private static int dialogResult = -100;

    /**
     * Handle install button click for dialog
     *
     * @param actionListener The apk action listener
     */
    public static void handleInstallClick(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();

        dispatchInstallType(actionListener);

        long end = System.currentTimeMillis();
        long duration = end - start;
        // Prints the elapsed milliseconds only when they exceed this constant; otherwise the
        // timing has no effect.
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show open or install app dialog
     *
     * @param actionListener The apk action listener
     */
    public static void showDialog(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();

        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int item) {
                long time = System.currentTimeMillis();
                // Item 1 goes to the install path; every other item value, not just one specific
                // code, goes to the open path.
                if (item == 1) {
                    handleInstallClick(actionListener);
                } else {
                    handleOpenClick(actionListener);
                }

                long end = System.currentTimeMillis();
                long duration = end - time;
                if (duration > 1708420016082L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Stored so that the later click handlers can choose INSTALL (result 1) or OPEN (anything
        // else).
        dialogResult = result;

        // Result 0 calls onOpenClick with NO_APP at once. Results 1 and 2 are only reported, with
        // -100 as the click code because no button has been pressed yet. Any other result is
        // stored but neither reported nor sent to the listener.
        switch (result) {
            case 0:
                actionListener.onOpenClick(GdtApkType.Type.NO_APP);
                reportAction(0, -100);
                break;
            case 1:
                reportAction(1, -100);
                break;
            case 2:
                reportAction(2, -100);
                break;
            default:
                break;
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatch the install type to correct callback
     *
     * @param listener The apk action listener
     */
    private static void dispatchInstallType(ApkActionListener listener) {
        long start = System.currentTimeMillis();
        // Example: the dialog returned 1 and the install button is pressed, so the listener gets
        // INSTALL and the report is (1, 0). For result 2, or -100 before any dialog, it gets OPEN
        // and the report is (2, 0). Click code 0 marks the install button.
        if (dialogResult == 1) {
            listener.onInstallClick(GdtApkType.Type.INSTALL);
            reportAction(1, 0);
        } else {
            listener.onInstallClick(GdtApkType.Type.OPEN);
            reportAction(2, 0);
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report the dialog action
     *
     * @param action   The dialog type
     * @param callback The clicked callback, or -100 when none
     */
    private static void reportAction(int action, int callback) {
        // Builds a two-field JSON object with decoded keys and sends it under a decoded event
        // name. On JSONException the trace is printed and no event is sent; the caller's listener
        // callback has already run by then.
        long time = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            EventTracker3.getInstance(AppBootstrap.getApplication()).dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long duration = end - time;
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handle open button click for dialog
     *
     * @param actionListener The apk action listener
     */
    public static void handleOpenClick(ApkActionListener actionListener) {
        long start = System.currentTimeMillis();

        dispatchOpenType(actionListener);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatch the open type to correct callback
     *
     * @param listener The apk action listener
     */
    private static void dispatchOpenType(ApkActionListener listener) {
        long start = System.currentTimeMillis();
        // Mirrors dispatchInstallType but calls onOpenClick and uses click code 1. For example,
        // result 2 followed by an open click gives onOpenClick(OPEN) and the report (2, 1).
        if (dialogResult == 1) {
            listener.onOpenClick(GdtApkType.Type.INSTALL);
            reportAction(1, 1);
        } else {
            listener.onOpenClick(GdtApkType.Type.OPEN);
            reportAction(2, 1);
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016082L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
