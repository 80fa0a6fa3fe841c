/*
 * Plain data holder with public fields and no constructor, so a reader fills each field in turn.
 */
package com.talratra.guang.pack.bean;

/** One entry of the privacy protocol file in assets: the category asked for, the category shown and its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
