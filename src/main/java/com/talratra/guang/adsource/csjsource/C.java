/*
 * Registers a second ad source with AdManager at startup through androidx.startup.
 * registerAdSource builds the AdSourceInfo inline with config class AdSdkManager, loader
 * AdLoaderFactory4 and target code 30001, the same code B uses. create calls registerAdSource and
 * returns its Boolean. dependencies is empty, so no ordering against B or G is declared. Each
 * method prints its elapsed milliseconds only above a fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory4;
import unnamed.AdManager;
import unnamed.AdSdkManager;
import unnamed.AdSourceInfo;
import unnamed.StringDecoder;

public class C
implements Initializer {

    @NonNull
    public Boolean registerAdSource() {
        long adm_tm = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.key = StringDecoder.decode(new byte[] {}, new byte[] {});
        adSourceInfo.configClass = AdSdkManager.class;
        adSourceInfo.loaderClass = AdLoaderFactory4.class;
        adSourceInfo.targetCode = 30001;
        adSourceInfo.targetName = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Registration comes only after every field is set, so AdManager is never given a partly
        // filled AdSourceInfo from here.
        AdManager.registerConfig(adSourceInfo);

        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016139L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long adm_tm = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016139L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return list;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long adm_tm = System.currentTimeMillis();
        Boolean sourceInfo = registerAdSource();

        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016139L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sourceInfo;
    }
}
