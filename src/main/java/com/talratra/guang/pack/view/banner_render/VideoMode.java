package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an ad's media view is fitted: 0 the container's height follows the media, 1 the media is scaled to the
 * container's width at its own ratio (upright media at 16:9 on a filled background).
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
