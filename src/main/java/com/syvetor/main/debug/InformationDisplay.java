/*
 * Builds a read-only debug page whose four items show, in order, the version, the channel, the
 * current device id and the cached OAID, none with an action.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppBootstrap;
import unnamed.ChannelUtils;
import unnamed.StringDecoder;

/** Debug page: the app's version, channel, device id and OAID. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        // The values are read once here, so the page shows them as they were when it was built;
        // the version reads like "1.2.0 (120)".
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugItem(AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")", null))
                .appendItem(new DebugItem(ChannelUtils.getChannel(activity), null))
                .appendItem(new DebugItem(AppBootstrap.getCurrentDeviceId(), null))
                .appendItem(new DebugItem(AppBootstrap.getCache().getOaid(), null));
    }
}
