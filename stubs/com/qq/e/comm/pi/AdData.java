// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: the price data of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
