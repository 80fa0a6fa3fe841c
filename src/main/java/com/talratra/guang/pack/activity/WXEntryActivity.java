/*
 * Adds one static field to the base entry screen; being a single shared slot, a newer request
 * overwrites it before WeChat answers.
 */
package com.talratra.guang.pack.activity;

/**
 * WeChat's entry screen of the framework; tempFrom is the login source (1 broadcast, 2 the main login) of the
 * request WeChat answers next.
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
    public static int tempFrom;
}
