// Stand-in for the MSA (MIIT mdid) OAID SDK (not served): the listener InitSdk answers through.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
