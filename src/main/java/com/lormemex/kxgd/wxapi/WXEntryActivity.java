/*
 * Empty subclass that exposes the inherited entry activity, unchanged, from this package.
 */
package com.lormemex.kxgd.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
