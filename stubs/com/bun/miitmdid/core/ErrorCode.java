// Stand-in for the MSA (MIIT mdid) OAID SDK (not served): its InitSdk result codes.
package com.bun.miitmdid.core;

public final class ErrorCode {
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_LOAD_CONFIGFILE = 1008613;
    public static final int INIT_HELPER_CALL_ERROR = 1008615;
}
