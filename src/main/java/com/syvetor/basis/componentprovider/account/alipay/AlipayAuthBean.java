/*
 * Holds the two values an Alipay authorisation returns, as public mutable strings set in the
 * constructor.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * What an Alipay authorisation gives: the auth code (sent to the server as the Alipay open id) and the user id.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String authCode, String userId) {
        this.aliOpenId = authCode;
        this.aliUserId = userId;
    }
}
