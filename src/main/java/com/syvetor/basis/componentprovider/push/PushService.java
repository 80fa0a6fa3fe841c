/*
 * Keeps the latest push message as the push info and forwards each message to the push business
 * provider looked up through ARouter. onMessage writes the shared field and getPushInfo reads it,
 * possibly from different threads.
 */
package com.syvetor.basis.componentprovider.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The push module: a message that arrives is kept as the push info the page asks for and handed to the app's
 * push business service. (No push SDK is in the app: onMessage is where its receiver would hand messages in.)
 */
@Route(path = "/basis/push")
public class PushService implements IPushService, IProvider {

    /**
     * Volatile so a message stored on one thread is seen by getPushInfo on another; null until the
     * first message.
     */
    private volatile String pushInfo;

    @Override
    public void init(Context context) {
    }

    /** A push message arrived (its JSON text). */
    public void onMessage(String message) {
        pushInfo = message;
        IPushBusinessService business = ARouter.getInstance().navigation(IPushBusinessService.class);
        // With no business provider registered, the message is only stored.
        if (business != null) {
            business.onPushMessage(message);
        }
    }

    @Override
    public String getPushInfo() {
        return pushInfo;
    }
}
