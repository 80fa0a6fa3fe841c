/*
 * Forwards each incoming push message onto the shared event bus as a PushMessageEvent, where
 * subscribers such as IdiomWebInterface.handlePushEvent pick it up; init does nothing and
 * isEnabled reports false.
 */
package com.syvetor.idiom.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.push.IPushBusinessService;

import unnamed.EventBus;
import unnamed.PushMessageEvent;

@Route(path = "/push_business/service/push")
public class IdiomPushBusinessService implements IPushBusinessService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onPushMessage(String message) {
        EventBus.getInstance().post(new PushMessageEvent(message));
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
