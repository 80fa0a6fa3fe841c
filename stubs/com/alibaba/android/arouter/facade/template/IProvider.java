/*
 * Stand-in for ARouter (com.alibaba:arouter-api), see launcher/ARouter.java for why: a service a route hands out.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
