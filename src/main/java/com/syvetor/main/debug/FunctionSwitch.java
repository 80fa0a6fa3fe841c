/*
 * Builds a debug page with one item whose action flips a static flag and pushes the new value to
 * AdManager's debug mode.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AdManager;
import unnamed.AppBootstrap;
import unnamed.StringDecoder;

/** Debug page: switches the ad SDKs' debug mode on and off. */
public final class FunctionSwitch {

    /**
     * Kept only in memory and starts false, so the first tap turns debug mode on and a new process
     * starts with it off again.
     */
    private static boolean adDebug;

    private FunctionSwitch() {
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugItem(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    adDebug = !adDebug;
                    AdManager.getInstance().setDebugMode(adDebug);
                }));
    }
}
