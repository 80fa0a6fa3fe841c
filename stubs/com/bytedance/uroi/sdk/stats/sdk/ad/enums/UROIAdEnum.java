// Stand-in for the UROI ad statistics part of the CSJ SDK, which is not served: the ad networks it names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
