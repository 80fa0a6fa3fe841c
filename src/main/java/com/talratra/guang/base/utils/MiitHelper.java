/*
 * Reports one OAID outcome to a Callback: a non-empty id on success, or an int error code.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Fetches the OAID through the MIIT (MSA) SDK: InitSdk either fails at once with its error code, or answers
 * through its listener with the id supplier.
 */
public class MiitHelper {
    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        // Inside the listener, a null supplier, isSupport false or an empty id are all reported as
        // INIT_ERROR_DEVICE_NOSUPPORT.
        int code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
            String oaid = supplier == null ? null : supplier.getOAID();
            if (isSupport && !TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid);
            } else {
                callback.onError(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
            }
        });
        // Only these three immediate codes are passed on; any other return code, success included,
        // leaves the outcome to the listener.
        if (code == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT || code == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE
                || code == ErrorCode.INIT_HELPER_CALL_ERROR) {
            callback.onError(code);
        }
    }

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }
}
