/*
 * Every constant reports target code 0 and its own constant name as target name, for example TopOn
 * gives "TopOn", so renaming a constant changes that name.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * The ad sources the framework knows by name. The target code/name here is the built-in default
 * (0 = no particular version); the version a source really targets is the one its initializer
 * registers with AdManager (AdSourceInfo.targetCode / targetName).
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO,
    TANX, ZJ;

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return name();
    }
}
