/*
 * A VolleyError carrying the server's error code and an optional message.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * Error reply of the ad framework's server: the reply's code was not the expected one.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Falls back to VolleyError's own message when none was set, so this returns null only if both
     * are unset.
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
