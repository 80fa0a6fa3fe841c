// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: the size asked of an express ad (the stand-in reads none).
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
