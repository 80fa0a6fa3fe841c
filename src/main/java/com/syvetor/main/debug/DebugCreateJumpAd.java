/*
 * Builds a one-entry debug model whose entry asks for JSON text through DebugInput and passes it,
 * with the activity, to WebSchemeHandler.checkLocal.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.StringDecoder;
import unnamed.WebSchemeHandler;

/** Debug page: runs an ad's landing jump (the JSON scheme typed in) as an ad click would. */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        // A new WebSchemeHandler is created for each text that is submitted.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        () -> DebugInput.ask(activity, null, json -> new WebSchemeHandler().checkLocal(activity, json))));
    }
}
