// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: multi-process flag, which the stand-in ignores.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}
