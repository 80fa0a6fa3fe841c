/*
 * Provider contract, reached through ARouter, for what a push message does in the app and for
 * whether push is enabled.
 */
package com.syvetor.basis.componentprovider.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's push business (route "/push_business/service/push"): what a push message does in the app. */
public interface IPushBusinessService extends IProvider {
    @Override
    void init(Context context);

    void onPushMessage(String message);

    boolean isEnabled();
}
