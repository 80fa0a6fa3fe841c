/*
 * Keeps a debug amount under the key "amount" in a store named "debug_panel" and builds a page
 * with one item that shows it and opens DebugInput to change it.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppBootstrap;
import unnamed.PrefsStore2;
import unnamed.StringDecoder;

/** Debug page: the reward amount a debug build uses instead of an ad's (RewardAdManager), edited here. */
public final class InformationEdit {

    private InformationEdit() {
    }

    private static final String AMOUNT = "amount";

    private static PrefsStore2 store() {
        return new PrefsStore2(AppBootstrap.getApplication(), "debug_panel");
    }

    public static String getDebugAmount() {
        return store().getString(AMOUNT);
    }

    public static DebugItem createEditItem(Activity activity) {
        // The label is read once when the item is built, so after a save it shows the old amount
        // until the page is rebuilt, while the dialog's prefill is read again on each tap.
        return new DebugItem(getDebugAmount(), () -> DebugInput.ask(activity, getDebugAmount(),
                text -> store().putString(AMOUNT, text)));
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createEditItem(activity));
    }
}
