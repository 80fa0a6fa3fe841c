// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: multi-process flag, kept and otherwise unused.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multiProcess) {
        MultiProcessFlag.multiProcess = multiProcess;
    }
}
