/*
 * Registers one ad source with AdManager during app startup through androidx.startup. create calls
 * registerAdSource, which builds the AdSourceInfo in createAdSourceInfo with config class
 * AdInitializer, loader AdLoaderFactory3 and target code 30001, then hands it to
 * AdManager.registerConfig. dependencies is empty, so no other initializer has to run first. Every
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdInitializer;
import unnamed.AdLoaderFactory3;
import unnamed.AdManager;
import unnamed.AdSourceInfo;
import unnamed.StringDecoder;

public class B
implements Initializer {

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long adm_tm = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = createAdSourceInfo();
        AdManager.registerConfig(adSourceInfo);

        long cost = System.currentTimeMillis() - adm_tm;
        // Output happens only when elapsed time is above this constant; C and G use their own
        // threshold constants.
        if (cost > 1708420016033L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long adm_tm = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016033L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return list;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long adm_tm = System.currentTimeMillis();
        Boolean sourceInfo = registerAdSource(context);

        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016033L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sourceInfo;
    }

    private AdSourceInfo createAdSourceInfo() {
        long adm_tm = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.key = StringDecoder.decode(new byte[] {}, new byte[] {});
        adSourceInfo.configClass = AdInitializer.class;
        adSourceInfo.loaderClass = AdLoaderFactory3.class;
        // Shares target code 30001 with the source registered by C, while G uses 30002.
        adSourceInfo.targetCode = 30001;
        adSourceInfo.targetName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - adm_tm;
        if (cost > 1708420016033L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adSourceInfo;
    }
}
