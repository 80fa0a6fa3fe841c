/*
 * Registers the ad source with target code 30002 with AdManager at app startup, following the same
 * androidx.startup path as B and C. create calls registerAdSource, which takes a fully filled
 * AdSourceInfo from newAdSourceInfo (config class GdtSdkInitializer, loader AdLoaderCreator2) and
 * passes it to AdManager.registerConfig. Returning an empty dependency list means startup may run
 * this initializer without first running any other.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator2;
import unnamed.AdManager;
import unnamed.AdSourceInfo;
import unnamed.GdtSdkInitializer;
import unnamed.StringDecoder;

/**
 * 广点通广告对接，继承Initializer
 */
public class G
        implements Initializer {

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long adm_tm = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = newAdSourceInfo();
        // Returns true as soon as registerConfig returns; a thrown exception propagates out of
        // create instead.
        AdManager.registerConfig(adSourceInfo);

        long cost = System.currentTimeMillis() - adm_tm;
        // Timing covers both building and registering. Output happens only when elapsed
        // milliseconds exceed this constant, which differs from the constants in B and C.
        if (cost > 1708420016067L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * 返回一个依赖关系List，这里返回Empty，无别的依赖
     *
     * @return 依赖关系List
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long adm_tm = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016067L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return list;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long adm_tm = System.currentTimeMillis();
        Boolean o = registerAdSource(context);

        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016067L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return o;
    }

    /**
     * 创建AdSourceInfo并返回
     *
     * @return 实例化的AdSourceInfo
     */
    private AdSourceInfo newAdSourceInfo() {
        long adm_tm = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.key = StringDecoder.decode(new byte[] {}, new byte[] {});
        adSourceInfo.configClass = GdtSdkInitializer.class;
        adSourceInfo.loaderClass = AdLoaderCreator2.class;
        // Target code 30002 differs from B and C, which both register 30001.
        adSourceInfo.targetCode = 30002;
        adSourceInfo.targetName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016067L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adSourceInfo;
    }
}
