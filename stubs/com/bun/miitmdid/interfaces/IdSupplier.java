// Stand-in for the MSA (MIIT mdid) OAID SDK (not served): the id holder its listener receives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
