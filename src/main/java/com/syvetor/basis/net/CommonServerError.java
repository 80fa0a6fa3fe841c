/*
 * A Volley error carrying the server's status, error code, message and raw reply, all filled in
 * through setters after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * Error reply of the account server: a failed status, an unreadable reply or a failed connection.
 */
public class CommonServerError extends VolleyError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Prefers a message set through setMessage; otherwise falls back to the detail given to the
     * constructor, which is null for the no-argument one.
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
