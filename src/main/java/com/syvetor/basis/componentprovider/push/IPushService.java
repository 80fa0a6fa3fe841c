/*
 * Contract for reading the push info most recently held by the push module.
 */
package com.syvetor.basis.componentprovider.push;

/**
 * The push module as the component manager hands it out: the push info the H5 page asks for.
 */
public interface IPushService {
    String getPushInfo();
}
