package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an ad's picture is fitted into its container: 1 a landscape picture (kept at its ratio, 16:9 when it
 * is upright), 2 an upright picture or video (9:16 when it is landscape).
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
