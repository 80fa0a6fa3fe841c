package com.talratra.guang.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
    }
}
