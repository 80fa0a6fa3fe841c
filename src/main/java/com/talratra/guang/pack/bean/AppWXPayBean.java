/*
 * Fastjson fills these public fields by name; package, a Java keyword, maps to replacePackage
 * through @JSONField.
 */
package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A WeChat payment order as the server sends it (the fields of WeChat's PayReq).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
