// Stand-in for the MSA (MIIT mdid) OAID SDK (not served): the device is reported as not supported
// (ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) and the listener is told so, with no id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
