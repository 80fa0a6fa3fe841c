/*
 * send calls onEvent, which calls dispatch, whose default does nothing. An implementation that
 * overrides one of them receives calls made to it and to the methods above it in this chain.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 统计事件的发送者。三个名字指同一件事：发送一个带参数的事件；实现类实现其中之一。
 */
public interface AdSdk {
    default void send(Context context, String name, JSONObject params) {
        onEvent(context, name, params);
    }

    default void onEvent(Context context, String name, JSONObject params) {
        dispatch(context, name, params);
    }

    default void dispatch(Context context, String name, JSONObject params) {
    }
}
