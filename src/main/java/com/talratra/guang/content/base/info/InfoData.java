/*
 * Feed item contract: its source via getType and its kind via getInfoType.
 */
package com.talratra.guang.content.base.info;

import com.talratra.guang.content.base.ContentType;

/** An item of a content feed. */
public interface InfoData {
    ContentType getType();

    InfoType getInfoType();
}
