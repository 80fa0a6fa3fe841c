/*
 * Builds a one-entry debug model; tapping the entry asks for a path through DebugInput and
 * navigates to it with RouteNavigator, using this activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugItem;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.RouteNavigator;
import unnamed.StringDecoder;

/** Debug page: opens the route path typed in. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        // The label and the model title are both decoded when the model is built.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        () -> DebugInput.ask(activity, null, path -> RouteNavigator.navigateTo(path, activity))));
    }
}
