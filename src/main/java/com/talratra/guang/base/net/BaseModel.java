/*
 * Reply base with a success flag and a numeric code, both written through setters; defaults are
 * false and 0.
 */
package com.talratra.guang.base.net;

/**
 * Base of the models a reply's data is read into: whether the request succeeded, and the server's code.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
