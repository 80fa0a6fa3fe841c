/*
 * Immutable holder of the two device ids, fixed in the constructor and read through getters;
 * either may be null.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The MSA (mdid) ids the mdid provider holds: OAID and CDID (null when the SDK gave none). */
public class MdidInfoBean {
    private final String oaid;
    private final String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
